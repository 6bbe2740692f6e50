/*
 * Lists a group of stages in a nested RecyclerView, with one check icon for the whole group.
 * setData stores the stages and builds a new nested adapter on every bind. A tap flips the icon
 * and reports the stored stages, with the new state, to whatever listener was registered last. The
 * row never decides what is checked: the caller keeps that state and passes it back in on the next
 * bind.
 */
package com.garrora.xes.business.purchase.mvvm.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.business.purchase.databinding.CourseViewCartStageListItemBinding
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartOrderListItemBean

/**
 * One row of a class's stage list: the stages ticked together and their tick. The tick shows only when the
 * row has a payable flag; it is disabled for stages that can't be paid.
 */
class CartStageMultiListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Receives the group's stages, possibly null, together with the icon's state after the tap.
     */
    interface ChangeListener {
        fun onCheckStateChanged(showStageList: List<CartOrderListItemBean.StageItem>?, checkState: Boolean)
    }

    val binding = CourseViewCartStageListItemBinding.inflate(LayoutInflater.from(context), this)
    private var stages: List<CartOrderListItemBean.StageItem>? = null
    private var listener: ChangeListener? = null

    /**
     * The layout manager and click handler are set once, and later setData calls reuse them.
     */
    init {
        binding.rvStages.layoutManager = LinearLayoutManager(context)
        binding.ivCheckStatus.setOnClickListener {
            // The icon's selected flag is the check state, so the listener hears the flipped
            // value.
            it.isSelected = !it.isSelected
            // Nothing is reported until a listener is set. The stages are those from the last
            // setData.
            listener?.onCheckStateChanged(stages, it.isSelected)
        }
    }

    fun setData(
        parent: CartOrderListItemBean.OrderClassItem?,
        stages: MutableList<CartOrderListItemBean.StageItem>?,
        payable: Boolean?,
        payableOrTrue: Boolean,
        checked: Boolean
    ) {
        this.stages = stages
        // payable is tri-state: null hides the icon, false shows it disabled, and true shows it
        // enabled. payableOrTrue is passed separately, so a null payable still draws the stages at
        // full opacity.
        binding.ivCheckStatus.visibleOrGone(payable != null)
        binding.ivCheckStatus.isEnabled = payableOrTrue
        // Overwrites any state left by an earlier tap, since the row may be reused for another
        // group.
        binding.ivCheckStatus.isSelected = checked
        // A null stage list gives an empty adapter, so no stages are shown.
        binding.rvStages.adapter = StagesAdapter(stages.orEmpty(), payableOrTrue)
    }

    fun setOnCheckChangeListener(listener: ChangeListener) {
        this.listener = listener
    }

    private class StagesAdapter(val stages: List<CartOrderListItemBean.StageItem>, val payable: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(CartStageItemView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        /**
         * The cast holds because onCreateViewHolder only ever creates CartStageItemView rows.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder.itemView as CartStageItemView).setData(stages[position], payable)

        override fun getItemCount() = stages.size
    }
}
