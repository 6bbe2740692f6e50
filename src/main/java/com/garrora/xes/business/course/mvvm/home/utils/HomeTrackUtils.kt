/*
 * Wraps the tracker SDK's track call for the home floors. Each public method names an event and
 * its type, and the two private builders turn the arguments into a string map. Numbers are sent as
 * text, so a null floor id arrives as the text "null", while null titles and links are sent as
 * null.
 */
package com.garrora.xes.business.course.mvvm.home.utils

import com.garrora.xes.app.trackersdk.TrackAgent

/** The home page's floor events: a floor, a source (card, banner, icon) in it, and its more button, seen or tapped. */
object HomeTrackUtils {
    /**
     * All four floor events share one map shape: floor_id, floor_title and floor_index.
     */
    fun trackFloorView(floorId: Int?, floorTitle: String?, floorIndex: Int) =
        floor("view", "home_floor_view", floorId, floorTitle, floorIndex)

    fun trackFloorLoadMoreView(floorId: Int?, floorTitle: String?, floorIndex: Int) =
        floor("view", "home_floor_more_view", floorId, floorTitle, floorIndex)

    fun trackFloorLoadMoreClick(floorId: Int?, floorTitle: String?, floorIndex: Int) =
        floor("click", "home_floor_more_click", floorId, floorTitle, floorIndex)

    fun trackFloorCourseSeeMore(floorId: Int?, floorTitle: String?, floorIndex: Int) =
        floor("click", "home_floor_see_more_click", floorId, floorTitle, floorIndex)

    /** [resLoc] is the source's slot in a banner floor (0 the banner, 1 and 2 the sides), -1 elsewhere. */
    fun trackFloorSourceView(
        sourceCode: String?, floorId: Int?, floorTitle: String?, sourceIndex: Int,
        resLoc: Int = -1, linkAddress: String? = null
    ) = source("view", "home_source_view", sourceCode, floorId, floorTitle, sourceIndex, resLoc, linkAddress)

    /**
     * For example, ("c1", 5, "Hot", 2) sends home_source_click with floor_id "5", source_index
     * "2", res_loc "-1" and a null link_address.
     */
    fun trackFloorSourceClick(
        sourceCode: String?, floorId: Int?, floorTitle: String?, sourceIndex: Int,
        resLoc: Int = -1, linkAddress: String? = null
    ) = source("click", "home_source_click", sourceCode, floorId, floorTitle, sourceIndex, resLoc, linkAddress)

    private fun floor(type: String, eventId: String, floorId: Int?, floorTitle: String?, floorIndex: Int) =
        TrackAgent.getInstance().track(
            type, eventId, mapOf("floor_id" to "$floorId", "floor_title" to floorTitle, "floor_index" to "$floorIndex")
        )

    /**
     * source_index and res_loc are always sent as text, so the default -1 arrives as "-1".
     */
    private fun source(
        type: String, eventId: String, sourceCode: String?, floorId: Int?, floorTitle: String?,
        sourceIndex: Int, resLoc: Int, linkAddress: String?
    ) = TrackAgent.getInstance().track(
        type, eventId, mapOf(
            "source_code" to sourceCode, "floor_id" to "$floorId", "floor_title" to floorTitle,
            "source_index" to "$sourceIndex", "res_loc" to "$resLoc", "link_address" to linkAddress
        )
    )
}
