/*
 * Shows home-page subject groups as rows of three kinds: a long-term group with a nested card
 * list, a short-course group with a nested list and an optional "more" link, or a closing bottom
 * area. setData copies request metadata onto each group and stores the groups. It also adds a
 * bottom-area row when the groups hold more than five cards in total. getItemViewType gives each
 * row -1, 0 or 1, and onCreateViewHolder and onBindViewHolder build and fill that row. Exposure
 * tracking is tied to the outer recyclerView, and long-term card taps go to onClickLongTermCard.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectCoursePatternActivity
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.LongTermCardClickListener
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.LongTermClassSecondAdapterNew
import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseCard
import com.garrora.xes.business.course.mvvm.detail.GoodsListActivity
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeGroupBean

/**
 * recyclerView is the outer list that shows this adapter's rows; each bind passes it to
 * RecyclerTrackHelper with a nested list.
 */
class HomeSubjectModeAdapter(
    val context: Context,
    val recyclerView: RecyclerView,
    val type: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the rows in display order, including the bottom-area row that setData may add at the
     * end; onBindViewHolder reads it by position.
     */
    val data: MutableList<HomeSubjectModeGroupBean> = mutableListOf()

    /**
     * Read once when the adapter is built; every tracking event sends this city code and name.
     */
    val city: XesCityUtils.City = XesCityUtils.getUserCity()

    var mTempAlp = 1.0f

    /**
     * getItemViewType only returns -1, 0 or 1, so one of the three branches always assigns
     * itemView before it is used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var itemView: View
        when (viewType) {
            -1 -> {
                // Inflating with a null parent gives no layout params from the XML root, which is
                // why params are set after the when block.
                itemView = View.inflate(context, R.layout.course_home_bottom_area, null)
            }
            0 -> {
                itemView = View.inflate(context, R.layout.course_home_subject_mode_long_new, null)
            }
            1 -> {
                itemView = View.inflate(context, R.layout.course_home_subject_short, null)
            }
        }
        // RecyclerView.LayoutParams extends MarginLayoutParams, so the bottomMargin casts in
        // onBindViewHolder depend on these params being set here.
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        itemView.layoutParams = layoutParams
        // The holder keeps no view references; onBindViewHolder looks up each child view with
        // findViewById.
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    /**
     * A null bean or null courseGroups leaves the list empty, but notifyDataSetChanged still runs,
     * so the list is shown empty.
     */
    fun setData(subjectModeBean: HomeSubjectModeBean?) {
        // Clearing first means old groups and an old bottom-area row never carry over into the new
        // data.
        data.clear()
        subjectModeBean?.courseGroups?.let { courseGroups ->
            courseGroups.forEach { bean ->
                bean.requestId = subjectModeBean.requestId
                // Each group gets the parent's requestId and strategyInfo, so binding can read
                // them from the group alone; the nested adapters get groupBean.requestId from
                // here.
                bean.strategyInfo = subjectModeBean.strategyInfo
            }

            data.addAll(courseGroups)

            //统计数量
            var countSize = 0
            // Adds up both card lists of every group; a null list counts as zero.
            data.forEach {
                countSize += it.modeCards?.size ?: 0
                countSize += it.courseCards?.size ?: 0
            }

            // more than five cards: append the bottom area item once
            if (countSize > 5) {
                // Example: groups with 2 mode cards and 4 course cards give 6, so a row with
                // viewType -1 is added; exactly 5 cards adds none. data is never empty here,
                // because at least six cards means at least one group.
                val viewType = data[data.lastIndex].viewType
                // The row is added only when the last group is not already a bottom-area row.
                if (viewType == null || viewType != -1) {
                    data.add(data.size, HomeSubjectModeGroupBean(viewType = -1))
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Empties the list without calling notifyDataSetChanged; setData both clears and notifies.
     */
    fun clearData() {
        data.clear()
    }

    override fun getItemCount(): Int = data.size

    /**
     * The bottom-area check comes first. Otherwise groupType "2" gives the long-term layout (0),
     * and any other value, including null, gives the short layout (1).
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position].viewType == -1) -1
        else {
            if (data[position].groupType == "2") 0 else 1
        }
    }

    /**
     * Rows of type -1 fall through the when block and get no binding, so the bottom area shows its
     * inflated layout as is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val groupBean = data[position]
                // Title and description are shown only when their text is non-empty and the group
                // has at least one mode card; the text is set either way.
                holder.itemView.findViewById<TextView>(R.id.tvModeLongTitle)
                    .visibleOrGone(!groupBean.groupName.isNullOrEmpty() && !groupBean.modeCards.isNullOrEmpty())
                holder.itemView.findViewById<TextView>(R.id.tvModeLongDesc)
                    .visibleOrGone(!groupBean.groupDesc.isNullOrEmpty() && !groupBean.modeCards.isNullOrEmpty())
                holder.itemView.findViewById<TextView>(R.id.tvModeLongTitle).text =
                    groupBean.groupName
                holder.itemView.findViewById<TextView>(R.id.tvModeLongDesc).text =
                    groupBean.groupDesc
                // Every bind creates a new layout manager and nested adapter for this row's mode
                // cards.
                holder.itemView.findViewById<RecyclerView>(R.id.rvModeLong).layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val modeLongTermClassSecondAdapterNew = LongTermClassSecondAdapterNew(context, false)
                // Card taps in the nested list are sent to onClickLongTermCard, which tracks the
                // click and navigates.
                modeLongTermClassSecondAdapterNew.setLongTermCardClickListener(object :
                    LongTermCardClickListener {
                    override fun onClick(courseCard: CourseCard) {
                        onClickLongTermCard(courseCard)
                    }
                })
                modeLongTermClassSecondAdapterNew.setData(groupBean.modeCards, groupBean.requestId)
                // Nested scrolling is turned off and item animations are removed, so the outer
                // list handles all scrolling.
                holder.itemView.findViewById<RecyclerView>(R.id.rvModeLong).itemAnimator = null
                holder.itemView.findViewById<RecyclerView>(R.id.rvModeLong).adapter =
                    modeLongTermClassSecondAdapterNew
                holder.itemView.findViewById<RecyclerView>(R.id.rvModeLong).isNestedScrollingEnabled =
                    false
                //长期课卡片展示埋点
                RecyclerTrackHelper.addRecyclerShowListener(
                    recyclerView,
                    holder.itemView.findViewById<RecyclerView>(R.id.rvModeLong),
                    object : RecyclerTrackHelper.OnRecyclerShowListener {
                        // list holds positions in the nested list; positions at or past the size
                        // of modeCards are skipped, so a stale position cannot index out of range.
                        override fun onShow(list: MutableList<Int>) {
                            list.forEach {
                                if (it < (groupBean.modeCards?.size ?: 0)) {
                                    val courseCard = groupBean.modeCards!![it]
                                    // Fields that are missing on the card are sent as empty
                                    // strings; course_type is goodsFlag as text.
                                    CommonTrackUtil.track(
                                        "view",
                                        "view_bYIKb6mi",
                                        mapOf(
                                            "citycode" to city.cityCode,
                                            "city_name" to city.cityName,
                                            "gradeid" to (courseCard.grade?.id ?: ""),
                                            "grade_name" to (courseCard.grade?.name ?: ""),
                                            "subject_id" to (courseCard.subject?.id ?: ""),
                                            "subject" to (courseCard.subject?.name ?: ""),
                                            "term_id" to (courseCard.term?.id ?: ""),
                                            "term" to (courseCard.term?.name ?: ""),
                                            "category" to (courseCard.cardName ?: ""),
                                            "course_type" to (courseCard.goodsFlag.toString())
                                        )
                                    )
                                }
                            }
                        }
                    }
                )

                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    if (position == itemCount - 1) ScreenUtil.dip2px(context, 48f) else 0
            }

            1 -> {
                val groupBean = data[position]
                holder.itemView.findViewById<TextView>(R.id.tvSubjectShortTitle).text =
                    groupBean.groupName
                // The "more" link shows only when hasMorePage is exactly 1 and morePageRoute is
                // non-empty; otherwise it is hidden.
                if (groupBean.hasMorePage == 1 && !TextUtils.isEmpty(groupBean.morePageRoute)) {
                    holder.itemView.findViewById<TextView>(R.id.tvSubjectShortMore).visibility =
                        View.VISIBLE

                    // The exposure event for the "more" link fires on every bind of this row. It
                    // takes grade and subject from the first course card, or empty strings when
                    // there is none.
                    val courseCard = groupBean.courseCards?.firstOrNull()
                    CommonTrackUtil.track(
                        "view",
                        "view_3IVkOKW2",
                        mapOf(
                            "citycode" to city.cityCode,
                            "city_name" to city.cityName,
                            "gradeid" to (courseCard?.grade?.id ?: ""),
                            "grade_name" to (courseCard?.grade?.name ?: ""),
                            "subject_id" to (courseCard?.subject?.id ?: ""),
                            "subject" to (courseCard?.subject?.name ?: ""),
                            "module_name" to (groupBean.groupName ?: "")
                        )
                    )
                    //点击更多
                    holder.itemView.findViewById<TextView>(R.id.tvSubjectShortMore)
                        .setOnClickListener {
                            // The first card is read again when the tap happens, so the click
                            // event uses the group's cards at that moment.
                            val courseCard = groupBean.courseCards?.firstOrNull()
                            CommonTrackUtil.track(
                                "click",
                                "click_ML3n8CPg",
                                mapOf(
                                    "citycode" to city.cityCode,
                                    "city_name" to city.cityName,
                                    "gradeid" to (courseCard?.grade?.id ?: ""),
                                    "grade_name" to (courseCard?.grade?.name ?: ""),
                                    "subject_id" to (courseCard?.subject?.id ?: ""),
                                    "subject" to (courseCard?.subject?.name ?: ""),
                                    "module_name" to (groupBean.groupName ?: "")
                                )
                            )
                            // The route string goes as the xes_url extra to the scheme-handling
                            // activity, opened from context.
                            ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                                .withString("xes_url", groupBean.morePageRoute)
                                .navigation(context)
                        }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvSubjectShortMore).visibility =
                        View.GONE
                }

                // As in the long-term branch, each bind creates a new layout manager and a new
                // HomeSubjectShortAdapter with the group's course cards, city and group name.
                holder.itemView.findViewById<RecyclerView>(R.id.rvSubjectShort).layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                holder.itemView.findViewById<RecyclerView>(R.id.rvSubjectShort).itemAnimator = null
                holder.itemView.findViewById<RecyclerView>(R.id.rvSubjectShort)
                    .isNestedScrollingEnabled = false
                holder.itemView.findViewById<RecyclerView>(R.id.rvSubjectShort).adapter =
                    HomeSubjectShortAdapter(
                        context,
                        groupBean.requestId ?: "",
                        groupBean.courseCards,
                        city.cityCode,
                        city.cityName,
                        groupBean.groupName
                    )
                //短课程曝光数据
                RecyclerTrackHelper.addRecyclerShowListener(
                    recyclerView,
                    holder.itemView.findViewById<RecyclerView>(R.id.rvSubjectShort),
                    object : RecyclerTrackHelper.OnRecyclerShowListener {
                        override fun onShow(list: MutableList<Int>) {
                            list.forEach {
                                // Positions at or past the course card count are skipped, as are
                                // all positions when courseCards is null.
                                if (groupBean != null && groupBean.courseCards != null && it < groupBean.courseCards!!.size) {
                                    val courseCard = groupBean.courseCards!![it]

                                    // Unlike the long-term event, this one also sends module_name
                                    // (the group name) and uses classModeName as category.
                                    CommonTrackUtil.track(
                                        "view",
                                        "view_s0btR9SH",
                                        mapOf(
                                            "citycode" to city.cityCode,
                                            "city_name" to city.cityName,
                                            "gradeid" to (courseCard?.grade?.id ?: ""),
                                            "grade_name" to (courseCard?.grade?.name ?: ""),
                                            "subject_id" to (courseCard?.subject?.id ?: ""),
                                            "subject" to (courseCard?.subject?.name ?: ""),
                                            "term_id" to (courseCard?.term?.id ?: ""),
                                            "term" to (courseCard?.term?.name ?: ""),
                                            "module_name" to (groupBean.groupName ?: ""),
                                            "course_type" to (courseCard.goodsFlag.toString()),
                                            "category" to (courseCard.classModeName ?: "")
                                        )
                                    )
                                }
                            }
                        }
                    }
                )

                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    if (position == itemCount - 1) ScreenUtil.dip2px(context, 48f) else 0
            }
        }
    }


    /**
     * A card with no jumpUrl opens an activity directly with its filters as extras. A card with a
     * jumpUrl is sent to the scheme router instead.
     */
    private fun onClickLongTermCard(courseCard: CourseCard) {
        // This track call takes only the event id and the map, with no separate event type as in
        // the other calls.
        CommonTrackUtil.track(
            "click_fgQcQ3tY",
            mapOf(
                "citycode" to city.cityCode,
                "city_name" to city.cityName,
                "gradeid" to (courseCard.grade?.id ?: ""),
                "grade_name" to (courseCard.grade?.name ?: ""),
                "subject_id" to (courseCard.subject?.id ?: ""),
                "subject" to (courseCard.subject?.name ?: ""),
                "term_id" to (courseCard.term?.id ?: ""),
                "term" to (courseCard.term?.name ?: ""),
                "category" to courseCard.cardName,
                "course_type" to (courseCard.goodsFlag.toString())
            )
        )

        if (courseCard.jumpUrl.isNullOrEmpty())
            context.apply {
                // goodsFlag 1 opens GoodsListActivity, which also gets contentClassifyLvFirst; any
                // other value opens SelectCoursePatternActivity. Both get the same extras below.
                val intent = if (courseCard.goodsFlag == 1) {
                    Intent(
                        this,
                        GoodsListActivity::class.java
                    ).apply {
                        putExtra(
                            "content_classify_lv_first",
                            courseCard.contentClassifyLvFirst
                        )
                    }
                } else {
                    Intent(
                        this,
                        SelectCoursePatternActivity::class.java
                    )
                }

                // Term, subject, class mode and year each go as a one-element list, and that
                // element may be null when the card lacks the field.
                val terms = ArrayList<String?>().apply {
                    add(courseCard.term?.id)
                }
                intent.putStringArrayListExtra("terms", terms)
                val subjectIDs = ArrayList<String?>().apply {
                    add(courseCard.subject?.id)
                }
                intent.putStringArrayListExtra("subject_id", subjectIDs)
                intent.putExtra("grade_name", courseCard.grade?.name)
                intent.putExtra("grade_id", courseCard.grade?.id)
                // group_type is always "2" here, the same groupType value that picks the long-term
                // layout in getItemViewType.
                intent.putExtra("group_type", "2")
                intent.putExtra("subject_name", courseCard.subject?.name)
                val classStates = ArrayList<String?>().apply {
                    add(courseCard.classModeId)
                }
                intent.putStringArrayListExtra("class_states", classStates)
                intent.putExtra("class_states_name", courseCard.classModeName)
                intent.putExtra("class_diffs_name", courseCard.classModelLevelName)
                intent.putExtra("term_name", courseCard.term?.name)
                intent.putExtra("bookVersionName", courseCard.bookVersionName)
                intent.putStringArrayListExtra(
                    "contentClassifys",
                    courseCard.contentClassifys
                )
                intent.putExtra("curriculum_name", courseCard.curriculumName)
                val years = ArrayList<String?>().apply {
                    add(courseCard.year)
                }
                intent.putStringArrayListExtra("year", years)
                // icon_type is added, as text, only when iconType is non-null, and
                // service_center_id only when it is non-empty; otherwise the target activity gets
                // no such extra.
                if (null != courseCard.iconType) {
                    intent.putExtra("icon_type", courseCard.iconType.toString())
                }
                if (!TextUtils.isEmpty(courseCard.serviceCenterId)) {
                    intent.putExtra("service_center_id", courseCard.serviceCenterId)
                }
                startActivity(intent)
            } else {
            // navigation is called without a context here, unlike the "more" link route, which
            // passes context.
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                .withString("xes_url", courseCard.jumpUrl).navigation()
        }
    }


}
