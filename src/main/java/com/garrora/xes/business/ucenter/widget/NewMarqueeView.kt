package com.garrora.xes.business.ucenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The user centre's notice line. */
class NewMarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
