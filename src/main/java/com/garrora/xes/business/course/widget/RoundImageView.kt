package com.garrora.xes.business.course.widget

import android.content.Context
import android.util.AttributeSet

/** An image with corners rounded by 4dp. */
class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.garrora.xes.app.resource.widget.RoundImageView(context, attrs, 4f)
