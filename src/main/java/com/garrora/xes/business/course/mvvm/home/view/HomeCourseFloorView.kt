/*
 * Shows one home-page floor of course cards in a grid, with a "more" button that pages in further
 * cards. bindData sets the row, page and cards. A tap on "more" hides the button, shows a spinning
 * loader and hands the row and current page to itemMoreClick. The host is expected to answer
 * through addData, which stops the spinner, appends the cards and shows the button again unless
 * the wrapper reports noMore. serialNumber and row feed only the tracking calls.
 */
package com.garrora.xes.business.course.mvvm.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewHomeCourseFloorBinding
import com.garrora.xes.business.course.mvvm.home.adapter.HomeCourseCardAdapter
import com.garrora.xes.business.course.mvvm.home.adapter.HomeVerticalItemDecoration
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseFloorCardWrapper
import com.garrora.xes.business.course.mvvm.home.entity.HomeMoreCardWrapper
import com.garrora.xes.business.course.mvvm.home.entity.Row
import com.garrora.xes.business.course.mvvm.home.utils.HomeTrackUtils

class HomeCourseFloorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), HomeLoadMoreView {

    /**
     * Floor position supplied by the host; it is passed to every tracking event.
     */
    var serialNumber = 0
    private val mBinding: CourseViewHomeCourseFloorBinding by ViewCustomizeBinding(
        CourseViewHomeCourseFloorBinding::class.java
    )

    private var adapter: HomeCourseCardAdapter? = null

    /**
     * Receives the row and currentPage, which is the page of the data last bound or added. The
     * next page number is left to the listener.
     */
    var itemMoreClick: ((row: Row?, page: Int) -> Unit)? = null

    private var row: Row? = null
    /**
     * Copied from each incoming wrapper, never incremented here.
     */
    private var currentPage = 1

    /**
     * Spacings are converted from dp to pixels once, so the same decoration instance can be
     * checked and reused on rebinds.
     */
    private val itemDecoration =
        HomeVerticalItemDecoration(2, ScreenUtil.dip2px(context, 8f), ScreenUtil.dip2px(context, 4f))

    // Endless spin around the view's center, shown while more cards are loading
    private var rotateAnimation = RotateAnimation(
        0f,
        360f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
    ).also {
        it.repeatCount = Animation.INFINITE
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.course_view_home_course_floor, this, true)
        // Linear timing with a 1000 ms duration gives one full turn per second at constant speed.
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 1000
        // Both controls start hidden until bindData decides whether more pages exist.
        mBinding.tvMore.visibility = View.GONE
        mBinding.llLoading.visibility = View.GONE
        mBinding.tvMore.setOnClickListener {
            mBinding.llLoading.visibility = View.VISIBLE
            mBinding.ivLoading.startAnimation(rotateAnimation)
            itemMoreClick?.invoke(row, currentPage)
            // The button stays hidden until addData or bindData shows it again, which blocks a
            // second request while one is loading.
            mBinding.tvMore.visibility = View.GONE
            HomeTrackUtils.trackFloorLoadMoreClick(row?.floorId, row?.name, serialNumber)
        }
    }

    fun bindData(wrapper: HomeCourseFloorCardWrapper, row: Row?) {
        this.row = row
        currentPage = wrapper.page
        mBinding.llLoading.visibility = View.GONE
        if (!wrapper.noMore) {
            trackAndVisible()
        } else {
            mBinding.tvMore.gone()
        }
        // With a null card list only the button state changes, and the adapter and layout keep
        // their old content.
        wrapper.cardList?.apply {
            if (adapter == null) {
                adapter =
                    HomeCourseCardAdapter(context, this, row)
            } else {
                adapter!!.courseItems = this
                adapter!!.row = row
            }
            // One card fills a single column (type 1). Two or more cards use two columns (type 2).
            if (this.size == 1) {
                mBinding.rvCourse.layoutManager = GridLayoutManager(context, 1)
                adapter!!.type = 1
            } else {
                mBinding.rvCourse.layoutManager = GridLayoutManager(context, 2)
                adapter!!.type = 2
                // Rebinding would otherwise stack another copy of the spacing on each call.
                if (mBinding.rvCourse.itemDecorationCount == 0) {
                    mBinding.rvCourse.addItemDecoration(itemDecoration)
                }
            }
            mBinding.rvCourse.adapter = adapter
        }
    }

    override fun addData(wrapper: HomeMoreCardWrapper) {
        // Wrappers of any other type are ignored, so the loader keeps spinning.
        if (wrapper is HomeCourseFloorCardWrapper) {
            currentPage = wrapper.page

            mBinding.ivLoading.clearAnimation()
            mBinding.llLoading.visibility = View.GONE
            if (!wrapper.noMore) {
                trackAndVisible()
            } else {
                mBinding.tvMore.gone()
            }

            wrapper.cardList?.let {
                adapter?.addData(it, row)
            }
        }
    }

    fun trackAndVisible() {
        mBinding.tvMore.visible()
        // A view event is logged each time the button is shown, including on every rebind.
        HomeTrackUtils.trackFloorLoadMoreView(row?.floorId, row?.name, serialNumber)
    }
}
