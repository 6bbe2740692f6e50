/*
 * Lays out three stacked texts built in code and fills them from a goods detail in setData.
 */
package com.garrora.xes.business.course.mvvm.detail.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.garrora.xes.app.common.ktx.widget.CommonKtxCourseLabel
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsDetailBean

/** The goods' title with its label, its class times and its subject and class type. */
class DetailGoodsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val courseLabelView = CommonKtxCourseLabel(context).apply {
        textSize = 18f
        setTypeface(typeface, Typeface.BOLD)
    }
    val timeView = TextView(context)
    val categoryView = TextView(context)

    init {
        orientation = VERTICAL
        // 16 dp converted to pixels; at a density of 2.0 this is 32 px on each side.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        // The order of the addView calls sets the order from top to bottom.
        addView(courseLabelView)
        addView(timeView)
        addView(categoryView)
    }

    fun setData(detail: GoodsDetailBean) {
        courseLabelView.setLableInfo(detail.tagName, detail.goodsName)
        timeView.text = detail.goodsTimeDisplay
        // Missing parts are dropped; with neither part present, the text is empty.
        categoryView.text = listOfNotNull(detail.subjectName, detail.productCategoryTypeName).joinToString(" · ")
    }
}
