/*
 * Base dialog fragment that drops the title bar and hands view setup to initView after each view
 * creation. On every start it reshapes its window from the subclass's hooks for height, gravity
 * and animation; dismissLoading is an empty hook for subclasses.
 */
package com.garrora.xes.app.common.ktx.widget.dialogfragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.garrora.xes.app.common.ktx.base.BaseViewModel

/**
 * A dialog fragment whose window spans the screen's width at [getLayoutPosition], slides with [getAnimations]
 * and is [getLayoutHeight] px high (its content's height for 0); subclasses set up their views in [initView].
 */
open class MVVMBottomAnimDialog<VM : BaseViewModel> : DialogFragment() {

    open fun getAnimations(): Int = 0

    open fun getLayoutHeight(): Float = 0f

    open fun getLayoutPosition(): Int = Gravity.BOTTOM

    /** Called once the view exists. */
    open fun initView() {}

    open fun dismissLoading() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent window background lets the content's own background and shape show at
            // the edges.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val height = getLayoutHeight().toInt()
            // The height is truncated to whole pixels, so 320.9 gives 320; 0 or less gives wrap
            // content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(getLayoutPosition())
            // A resource id of 0 keeps the window's default animation.
            if (getAnimations() != 0) setWindowAnimations(getAnimations())
        }
    }
}
