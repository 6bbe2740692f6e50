/*
 * Renders one stage of a cart class as a row. It is created by the stage list's nested adapter,
 * and a recycled row is rebound through setData for each stage.
 */
package com.garrora.xes.business.purchase.mvvm.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xes.business.purchase.R
import com.garrora.xes.business.purchase.databinding.CourseViewCartStageItemBinding
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartOrderListItemBean

/** One stage: its name, time and price; greyed when it can't be paid. */
class CartStageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * The generated binding attaches the layout's views to this view as it is constructed.
     */
    val binding = CourseViewCartStageItemBinding.inflate(LayoutInflater.from(context), this)

    fun setData(stage: CartOrderListItemBean.StageItem, payable: Boolean) {
        binding.tvStageName.text = stage.stageName
        binding.tvStageTime.text = stage.stageTime
        // The price goes through a string resource instead of being set as raw text.
        binding.tvStagePrice.text = context.getString(R.string.purchase_cart_price, stage.price)
        // Alpha dims the whole row, text included. A payable stage resets it to 1, because a
        // recycled row may still carry 0.4 from an earlier stage.
        alpha = if (payable) 1f else 0.4f
    }
}
