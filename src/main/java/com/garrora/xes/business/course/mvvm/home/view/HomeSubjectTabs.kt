/*
 * Builds a row of text tabs above the home's refresh layout, and a ViewPager2 whose positions
 * match the tabs one for one. Position 0 is the first page, and position n is the subject at index
 * n − 1. A tap sets the pager's current item, and the pager's page callback runs select, so both
 * tapping and swiping recolour the tabs and set the header's source data.
 */
package com.garrora.xes.business.course.mvvm.home.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.entity.SubjectBean
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean
import com.garrora.xes.business.course.mvvm.home.fragment.HomeSubjectsFragment

/**
 * The home's subject tabs, a row between the header and the pages of [container]: the first page ([firstPage]), then
 * a subject page (HomeSubjectsFragment) per subject. A tab's tap shows its page; the header takes the page's
 * subject look (HomeContainerView.setSourceData).
 */
class HomeSubjectTabs(
    private val activity: FragmentActivity,
    private val container: HomeContainerView,
    private val firstPage: () -> Fragment
) {
    /**
     * Gets a generated id so the refresh layout can be constrained below it.
     */
    val tabs = LinearLayout(activity).apply {
        id = View.generateViewId()
        setBackgroundResource(R.color.COURSE_COLOR_FFFFFF)
    }
    /**
     * The subjects of the last show call, which select reads to map a position back to a subject.
     */
    private var subjects: List<SubjectBean> = emptyList()

    init {
        // Places the tabs under tvDefaultCity and moves the refresh layout's top to the tabs, so
        // the pages start below the row.
        container.addView(tabs, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { topToBottom = R.id.tvDefaultCity })
        (container.getRefreshLayout().layoutParams as ConstraintLayout.LayoutParams).topToBottom = tabs.id
        container.getViewPager2().registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    /** Tabs and pages for [subjects], their pages of grade [gradeId]; the first page is shown. */
    fun show(subjects: List<SubjectBean>, gradeId: String?) {
        this.subjects = subjects
        tabs.removeAllViews()
        val padding = ScreenUtil.dip2px(activity, 12f)
        (listOf(activity.getString(R.string.course_home_tab_first)) + subjects.map { it.subjectName }).forEachIndexed { i, name ->
            tabs.addView(TextView(activity).apply {
                text = name
                textSize = 15f
                setPadding(padding, padding / 2, padding, padding / 2)
                // A tab's index equals its pager position because the titles are built in the same
                // order as the pages.
                setOnClickListener { container.getViewPager2().currentItem = i }
            })
        }
        container.initViewPager2(object : FragmentStateAdapter(activity) {
            override fun getItemCount() = subjects.size + 1

            // firstPage is called each time position 0 needs a fragment; a subject page gets the
            // subject's id, the given grade and a second argument of 0.
            override fun createFragment(position: Int) = if (position == 0) firstPage() else
                HomeSubjectsFragment.newInstance(SubjectDataParamBean(subjects[position - 1].subjectId, gradeId = gradeId), 0)
        })
        // Run directly, so the tabs and header are set without waiting for a page callback.
        select(0)
    }

    private fun select(position: Int) {
        // Position 0 gives index −1, so getOrNull yields null and the header gets a default
        // SubjectBean; position 2 gives subjects[1].
        container.setSourceData(subjects.getOrNull(position - 1) ?: SubjectBean())
        for (i in 0 until tabs.childCount) {
            (tabs.getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(activity,
                if (i == position) R.color.COLOR_TEXT_BRAND else R.color.COLOR_TEXT_MAJOR))
        }
    }
}
