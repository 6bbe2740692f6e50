/*
 * Opens the web address from its extra, but loads it only after the base activity reports that
 * getWebViewHead has ended.
 */
package com.garrora.xes.app.web

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.garrora.xes.app.R

/** The app's plain web page: loads the page of its `url` extra. */
@Route(path = "/xes/app/AppWebViewActivity")
class AppWebViewActivity : BaseWebViewActivity() {
    /**
     * Empty when the extra is missing; read once, on first use.
     */
    private val url by lazy { intent.getStringExtra("url").orEmpty() }

    override fun getLayout() = R.layout.app_activity_web_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWebViewHead(url)
    }

    override fun getWebViewHeadEnd() {
        super.getWebViewHeadEnd()
        // Loading here rather than in onCreate makes the page wait for that step.
        loadUrl(url)
    }
}
