/*
 * Runs the home screen's life cycle. onCreate builds the header and subject tabs, attaches the
 * observers and clicks, registers for events and makes the first load. onResume refreshes the cart
 * count, and onDestroy unregisters. Every request's grade id comes from gradeId, which is read
 * afresh each time, so a newly chosen grade takes effect on the next load.
 */
package com.garrora.xes.business.course.mvvm.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.event.HomeChangeGradeCityEvent
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.utils.XesHomeGradeInfo
import com.garrora.xes.business.course.mvvm.home.HomeSubjectsViewModel
import com.garrora.xes.business.course.mvvm.home.HomeViewModel
import com.garrora.xes.business.course.mvvm.home.dialog.HomeGradeDialog
import com.garrora.xes.business.course.mvvm.home.fragment.HomeFragment
import com.garrora.xes.business.course.mvvm.home.utils.HomeUtils
import com.garrora.xes.business.course.mvvm.home.view.HomeContainerView
import com.garrora.xes.business.course.mvvm.home.view.HomeSubjectTabs
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The app's start (the launcher): the home header (HomeContainerView: grade, search, cart with its count, pull to
 * refresh) over a pager whose first page is the floors' list (HomeFragment), then a page per subject of the grade
 * (HomeSubjectTabs). A pull reloads the floors and subjects; the cart opens the cart page; the grade opens the grade
 * picker (HomeGradeDialog), and a change of grade (HomeChangeGradeCityEvent) shows the grade and reloads.
 */
class HomeActivity : AppCompatActivity() {
    /**
     * Set first thing in onCreate; every other member reaches the header through it, so none may
     * run before that.
     */
    lateinit var container: HomeContainerView
    /**
     * ViewModelProvider(this) returns the same view model for this activity across recreation.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }
    private val subjectsViewModel by lazy { ViewModelProvider(this).get(HomeSubjectsViewModel::class.java) }
    lateinit var subjectTabs: HomeSubjectTabs
    /**
     * Kept so a grade change can close the picker that is open; each successful grades answer
     * opens a new one.
     */
    var gradeDialog: HomeGradeDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header view takes the action bar's place.
        supportActionBar?.hide()
        container = HomeContainerView(this)
        setContentView(container)
        container.refresh2ShowCityInfo()
        subjectTabs = HomeSubjectTabs(this, container) { HomeFragment() }
        // A failed reload keeps the tabs (and the pages) shown; the first load shows the first page even so
        observe(subjectsViewModel.subjects) {
            if (it.isSuccess || subjectTabs.tabs.childCount == 0) subjectTabs.show(it.data.orEmpty(), gradeId())
        }
        container.getGradeLayout().setOnClickListener { subjectsViewModel.loadGrades() }
        // A failed grades request opens nothing.
        observe(subjectsViewModel.grades) { state ->
            if (state.isSuccess) gradeDialog = HomeGradeDialog(this, state.data, gradeId()).apply { show() }
        }
        container.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) = load()
        })
        container.getShopCartView().setOnClickListener {
            ARouter.getInstance().build("/xes/course/CartActivity").navigation(this)
        }
        // Only the floors' answer ends the pull spinner; the subjects' answer does not.
        observe(viewModel.homeBean) { container.getRefreshLayout().finishRefresh(it.isSuccess) }
        observe(viewModel.cartCount) { count ->
            container.getShopCartNumView().visibleOrGone(count > 0)
            container.getShopCartNumView().text = count.toString()
        }
        // Registered before the first load and unregistered in onDestroy, so events reach only a
        // live activity.
        EventBus.getDefault().register(this)
        load()
    }

    /** The floors of the grade chosen on the home page, else of the user's grade. */
    private fun load() {
        // The header's grade name is set before the requests go out, so it changes at once.
        container.setGradeName(HomeUtils.PYSelectCourseGradeName ?: XesHomeGradeInfo.getGradeName())
        viewModel.loadHome(gradeId())
        subjectsViewModel.loadSubjects(gradeId())
    }

    private fun gradeId() = HomeUtils.PYSelectCourseGradeId ?: XesHomeGradeInfo.getGradeId()

    @Subscribe
    fun onGradeCityChange(event: HomeChangeGradeCityEvent) {
        // Closes the picker if it is open, then reloads for the new grade.
        gradeDialog?.dismiss()
        load()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this page, for example after the cart, so the badge follows the
        // cart.
        viewModel.requestCartNum()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
