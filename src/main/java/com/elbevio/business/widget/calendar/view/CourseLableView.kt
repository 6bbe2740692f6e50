package com.elbevio.business.widget.calendar.view

import android.content.Context
import android.util.AttributeSet
import com.garrora.xes.app.common.ktx.widget.CommonKtxCourseLabel

/** A class's name led by its label, as the app's course labels show it. */
class CourseLableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CommonKtxCourseLabel(context, attrs)
