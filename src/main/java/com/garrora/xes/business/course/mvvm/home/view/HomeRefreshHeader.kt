package com.garrora.xes.business.course.mvvm.home.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.header.ClassicsHeader

/** The home page's pull-to-refresh header (inside the two-level header): the classic arrow, texts and spinner. */
class HomeRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ClassicsHeader(context, attrs)
