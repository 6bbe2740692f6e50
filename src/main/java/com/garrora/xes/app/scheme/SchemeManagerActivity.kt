/*
 * Only passes the link on: onCreate hands the extra to open and finishes right away, so the
 * activity never stays on screen, and a missing extra simply closes it. open tries its cases in a
 * fixed order and stops at the first that applies: web scheme, then the mini-program marker
 * anywhere in the link, then the link's path as a route.
 */
package com.garrora.xes.app.scheme

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's link router: opens the page of its `xes_url` extra and closes. A web link opens in the web page; a link
 * naming one of the app's routes (e.g. xes://app/xes/course/CartActivity?a=1) opens that route with the link's query
 * values as String extras. A mini-program link leaves the app: the app that owns its scheme opens it, if one is
 * installed. A link whose path is no route of the app opens nothing.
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
        // Checked first, so a web link that happens to contain the mini-program marker still opens
        // in the web page.
        if (uri.scheme == "http" || uri.scheme == "https") {
            ARouter.getInstance().build("/xes/app/AppWebViewActivity").withString("url", link).navigation(this)
            return
        }
        if (link.contains("current/openMiniProgram")) {
            try {
                // With no installed app for the link's scheme, this throws
                // ActivityNotFoundException, which is caught, and the link is dropped.
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
            }
            return
        }
        val path = uri.path
        if (path.isNullOrEmpty()) return
        // build() throws for a path that can't be a route (one without a group, e.g. /openMiniProgram)
        val postcard = try {
            ARouter.getInstance().build(path)
        } catch (e: HandlerException) {
            return
        }
        // getQueryParameter decodes each value; a name that appears twice passes on only its first
        // value.
        uri.queryParameterNames.forEach { postcard.withString(it, uri.getQueryParameter(it)) }
        postcard.navigation(this)
    }
}
