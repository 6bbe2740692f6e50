/*
 * The base class for the gallery activities.
 */
package com.garrora.xes.business.ucenter.teacherinfo.base

import com.garrora.xes.app.resource.base.BaseMvpActivity
import com.garrora.xes.app.resource.base.BasePresenter

/**
 * The gallery's screen: [BaseMvpActivity] without a presenter, so the layout of [getLayout] with an error
 * state over it, then [initEventAndData] and [setListener].
 */
abstract class BasePicAndVideoActivity : BaseMvpActivity<BasePresenter<*>>() {

    /**
     * Returning null leaves the base activity without a presenter.
     */
    override fun initInject(): BasePresenter<*>? = null

    /**
     * Lets callers switch to the main content through stateMain.
     */
    fun showContent() {
        stateMain()
    }
}
