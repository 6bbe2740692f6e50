/*
 * Shows a list of strings as small rounded tags in one horizontal row, dropping any that do not
 * fit. addTags replaces all children with freshly styled TextViews. onMeasure takes the full
 * offered width and the tallest visible child's height. onLayout then places the children left to
 * right, with a 4dp gap between them.
 */
package com.garrora.xes.business.course.mvvm.home.view

import android.content.Context
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R

class HomeCourseCardTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private val itemSpacing: Int
    private val tagCornerRadius: Float
    private val tagPaddingVertical: Int
    private val tagPaddingHorizontal: Int

    init {
        itemSpacing = ScreenUtil.dip2px(getContext(), 4f)
        tagCornerRadius = ScreenUtil.dip2px(getContext(), 2f).toFloat()
        tagPaddingVertical = ScreenUtil.dip2px(getContext(), 1.5f)
        tagPaddingHorizontal = ScreenUtil.dip2px(getContext(), 4f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        if (childCount < 1) {
            // a measure pass must always set the measured dimension
            setMeasuredDimension(widthSpecSize, 0)
            return
        }
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                // Each child is measured against the parent's full specs, so its width is its
                // natural text width, limited only by the whole row.
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                maxHeight = Math.max(maxHeight, child.measuredHeight)
            }

        }
        // The height is the tallest child's height, so tags with different heights share one row,
        // each aligned to the top.
        setMeasuredDimension(widthSpecSize, maxHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount < 1) {
            return
        }
        var startX = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Placement stops at the first tag whose right edge would pass the row's width, so
            // later tags are not placed even if they are shorter. For example, at 300px with a
            // 12px gap and widths 120, 100 and 90, the third tag would end at 334, so only two
            // tags show.
            if (startX + child.measuredWidth > measuredWidth) {
                break
            }
            child.layout(startX, 0, startX + child.measuredWidth, child.measuredHeight)
            startX = startX + child.measuredWidth + itemSpacing

        }
    }

    fun addTags(list: List<String>?) {
        // Old tags are removed first, so repeated calls replace the tags rather than append to
        // them.
        removeAllViews()
        if (list.isNullOrEmpty()) {
            // A null or empty list hides the whole view and frees its space.
            visibility = GONE
        } else {
            visibility = VISIBLE
            for (s in list) {
                val tv = TextView(context)
                tv.setTextColor(context.getColor(R.color.COURSE_COLOR_FF552D))
                // Text size is in dip rather than sp, so it does not follow the user's font-scale
                // setting.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                val drawable = PaintDrawable(context.getColor(R.color.COURSE_COLOR_14FF552D))
                drawable.setCornerRadius(tagCornerRadius)
                tv.background = drawable
                tv.setPadding(tagPaddingHorizontal, tagPaddingVertical, tagPaddingHorizontal, tagPaddingVertical)
                tv.text = s
                addView(tv)
            }
        }
    }
}
