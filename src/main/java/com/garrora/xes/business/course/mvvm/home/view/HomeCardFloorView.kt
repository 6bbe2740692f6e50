/*
 * Shows one home floor of cards in a two-column grid and loads more cards into it on request.
 * bindData sets the floor's row and its first cards. The more button swaps itself for the loading
 * strip and hands the row and current page to the host, which answers through addData. Both paths
 * go through showPage, which records the page and shows the button again unless the wrapper says
 * nothing more is left.
 */
package com.garrora.xes.business.course.mvvm.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewHomeCourseFloorBinding
import com.garrora.xes.business.course.mvvm.home.adapter.HomeMaterialCardAdapter
import com.garrora.xes.business.course.mvvm.home.adapter.HomeVerticalItemDecoration
import com.garrora.xes.business.course.mvvm.home.entity.HomeMaterialCardWrapper
import com.garrora.xes.business.course.mvvm.home.entity.HomeMoreCardWrapper
import com.garrora.xes.business.course.mvvm.home.entity.Row
import com.garrora.xes.business.course.mvvm.home.utils.HomeTrackUtils

/**
 * A paged floor of goods or video cards in two columns; its more button asks the host for the page after the last
 * one shown ([setItemMoreClick]) and [addData] appends it. A card's tap hands its link to [itemClick].
 */
class HomeCardFloorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), HomeLoadMoreView {
    private val mBinding by ViewCustomizeBinding(CourseViewHomeCourseFloorBinding::class.java)
    private val adapter = HomeMaterialCardAdapter(context)
    /**
     * The host's callback for the more button, given the floor's row and currentPage.
     */
    private var itemMoreClick: ((row: Row?, page: Int) -> Unit)? = null
    private var row: Row? = null
    /**
     * The page number of the last cards shown, copied from each wrapper; it is 1 until the first
     * bindData.
     */
    private var currentPage = 1
    var itemClick: (String) -> Unit = { }
    var serialNumber = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.course_view_home_course_floor, this, true)
        mBinding.llLoading.gone()
        mBinding.rvCourse.layoutManager = GridLayoutManager(context, 2)
        mBinding.rvCourse.addItemDecoration(
            HomeVerticalItemDecoration(2, ScreenUtil.dip2px(context, 8f), ScreenUtil.dip2px(context, 4f))
        )
        mBinding.rvCourse.adapter = adapter
        // Reads itemClick when a card is tapped, so a handler assigned after construction still
        // gets the card's link.
        adapter.itemClick = { itemClick(it) }
        mBinding.tvMore.setOnClickListener {
            mBinding.tvMore.gone()
            mBinding.llLoading.visibleOrGone(true)
            itemMoreClick?.invoke(row, currentPage)
            HomeTrackUtils.trackFloorLoadMoreClick(row?.floorId, row?.name, serialNumber)
        }
    }

    fun setItemMoreClick(click: ((row: Row?, page: Int) -> Unit)?) {
        itemMoreClick = click
    }

    fun bindData(wrapper: HomeMaterialCardWrapper, row: Row?) {
        this.row = row
        // The adapter gets the row before its cards are set.
        adapter.row = row
        showPage(wrapper)
        adapter.setData(wrapper.cardList.orEmpty())
    }

    override fun addData(wrapper: HomeMoreCardWrapper) {
        // Cards of another wrapper type arrive as an empty list, but that wrapper's page and
        // noMore still update the floor.
        val cards = (wrapper as? HomeMaterialCardWrapper)?.cardList
        showPage(wrapper)
        adapter.addData(cards.orEmpty())
    }

    private fun showPage(wrapper: HomeMoreCardWrapper) {
        currentPage = wrapper.page
        mBinding.llLoading.gone()
        // Example: a wrapper with page 2 and noMore false leaves currentPage at 2, shows the
        // button and logs its view; noMore true keeps the button hidden.
        mBinding.tvMore.visibleOrGone(!wrapper.noMore)
        if (!wrapper.noMore) HomeTrackUtils.trackFloorLoadMoreView(row?.floorId, row?.name, serialNumber)
    }
}
