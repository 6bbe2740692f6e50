package com.garrora.xes.app.scheme

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's link router: opens the page of its `xes_url` extra and closes. A web link opens in the web page; a link
 * naming one of the app's routes (e.g. xes://app/xes/course/CartActivity?a=1) opens that route with the link's query
 * values as String extras.
 */
@Route(path = "/xes/app/SchemeManagerActivity")
class SchemeManagerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("xes_url")?.let { open(it) }
        finish()
    }

    private fun open(link: String) {
        val uri = Uri.parse(link)
        if (uri.scheme == "http" || uri.scheme == "https") {
            ARouter.getInstance().build("/xes/app/AppWebViewActivity").withString("url", link).navigation(this)
            return
        }
        val path = uri.path
        if (path.isNullOrEmpty()) return
        val postcard = ARouter.getInstance().build(path)
        uri.queryParameterNames.forEach { postcard.withString(it, uri.getQueryParameter(it)) }
        postcard.navigation(this)
    }
}
