/*
 * Data classes filled from the server for the banner floor, plus the page item that lets one pager
 * mix a live lesson with banners.
 */
package com.garrora.xes.business.course.mvvm.home.entity

/** Floor type 1: the banners and the two resource slots beside them. */
class BannerNewBean(var bannerList: List<BannerBean>? = null, var resourceLocList: List<ResourceLocBean>? = null) {
    /**
     * Every field is nullable with a null default, so a missing key leaves null.
     */
    class BannerBean(var bannerId: String? = null, var imageUrl: String? = null, var materialUrl: String? = null)

    class ResourceLocBean(
        var id: String? = null,
        var title: String? = null,
        var subTitle: String? = null,
        var imageUrl: String? = null,
        var materialUrl: String? = null
    )
}

/** A page of the banner: [type] 1 the live lesson, 0 a banner. */
class HomeBannerBean(val type: Int, val banner: BannerNewBean.BannerBean?, val live: HomeLiveBean?)
