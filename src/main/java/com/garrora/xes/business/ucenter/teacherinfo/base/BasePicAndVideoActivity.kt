package com.garrora.xes.business.ucenter.teacherinfo.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garrora.xes.app.resource.widget.MultipleStatusLayout

/**
 * The gallery's screen: shows the layout of [getLayout] (with an error state over it), then runs
 * [initEventAndData] and [setListener].
 */
abstract class BasePicAndVideoActivity : AppCompatActivity() {
    private lateinit var statusLayout: MultipleStatusLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusLayout = MultipleStatusLayout.wrap(layoutInflater.inflate(getLayout(), null))
        setContentView(statusLayout)
        initEventAndData()
        setListener()
    }

    abstract fun getLayout(): Int

    abstract fun initEventAndData()

    open fun setListener() {}

    fun showError(message: String, imageRes: Int, button: String, retry: View.OnClickListener) {
        statusLayout.showError(message, imageRes, button, retry)
    }

    fun showContent() {
        statusLayout.showContent()
    }
}
