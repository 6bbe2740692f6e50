package com.garrora.vod_play.interact.restclass.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.garrora.xol.newclass.interact.base.BaseInteractFragment

/** The AI lesson's break: its bound layout with a line to drink some water and the countdown of its seconds left. */
abstract class AbstractRestClassFragment<VB : ViewBinding> : BaseInteractFragment() {
    protected lateinit var binding: VB
    protected lateinit var txtTimer: TextView
    protected lateinit var txtDrink: TextView

    abstract override fun noAnswerSkip()

    abstract fun initWidthHeight()

    abstract fun bindBaseClassVM()

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun initView() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = getViewBinding(inflater, container)
        bindBaseClassVM()
        initWidthHeight()
        initView()
        countDown(txtTimer)
        return binding.root
    }
}
