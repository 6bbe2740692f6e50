/*
 * Shows a bottom-anchored dialog that sums up a coupon choice: a headline price, a total title and
 * price, and two optional sections, actual and overflow. Each section fills its own copy of one
 * item layout with a title, an optional subtitle, a price and an optional detail list. showDialog
 * builds the dialog with the detail and the listener, then shows it; initView fills every view
 * from couponDetail and then wires the buttons. When the dialog is re-created through the
 * no-argument constructor, couponDetail is never set, so initView dismisses at once. The confirm
 * button dismisses first and then calls onSelectOk.
 */
package com.garrora.xes.business.ucenter.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.ktx.utils.XesCommonUtil
import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.business.ucenter.model.PYCouponDetail
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.CouponDetailAdapter

/**
 * Works only when built through the three-argument constructor or showDialog, since both lateinit
 * fields must be set before initView reads them.
 */
class CouponDetailDialog : MVVMBottomAnimDialog<BaseViewModel> {
    /**
     * Set by the constructor and set again by showDialog; getLayoutHeight returns 0 whatever this
     * holds.
     */
    var dialogHeight = 0f
    /**
     * Reading this before it is set throws, which is why initView returns before initListener when
     * the dialog has no data.
     */
    lateinit var onSelect: OnSelectClickListener
    /**
     * The only field initView checks with isInitialized; its absence decides between filling the
     * dialog and dismissing it.
     */
    lateinit var couponDetail: PYCouponDetail

    /** For the fragment manager's re-creation (rotation, process restore), which has no detail to show. */
    constructor() : super()

    /**
     * dialogHeight defaults to 0, so callers can pass only the detail and the listener.
     */
    constructor(
        dialogHeight: Float = 0f,
        couponDetail: PYCouponDetail,
        onSelect: OnSelectClickListener
    ) : super() {
        this.dialogHeight = dialogHeight
        this.onSelect = onSelect
        this.couponDetail = couponDetail
    }


    override fun getAnimations(): Int {
        return R.style.dialogBottomAnimation200
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The two-argument inflate attaches the new view to container when container is non-null.
        return inflater.inflate(R.layout.dialog_coupon_detail, container)
    }

    override fun getLayoutHeight(): Float {
        return 0f
    }

    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        super.initView()
        // Re-created without its detail and listener, the dialog closes.
        if (!::couponDetail.isInitialized) return dismiss()
        // The same maxLL view is looked up three times: first the minimum ratio 0.5 is set, then
        // the maximum 0.8, then resetView is called. The safe call skips each step if the layout
        // has no view with that id.
        requireView().findViewById<MaxAndMinLinearLayout?>(R.id.maxLL)?.apply {
            setMinRatio(0.5f)
        }
        requireView().findViewById<MaxAndMinLinearLayout?>(R.id.maxLL)?.apply {
            setMaxRatio(0.8f)
        }
        requireView().findViewById<MaxAndMinLinearLayout?>(R.id.maxLL)?.apply {
            resetView()
        }
        requireView().findViewById<TextView>(R.id.tv_select_coupon_price).text =
            (SymbolUtils.priceLabel() + couponDetail.actualPrice.toString())
        // A null total gives an empty title, and the price below falls back to "0", so the label
        // and "0" are shown.
        requireView().findViewById<TextView>(R.id.tv_coupon_detail_title).text =
            (couponDetail.getTotalData()?.title ?: "")
        requireView().findViewById<TextView>(R.id.tv_coupon_detail_price).text =
            (SymbolUtils.priceLabel() + (couponDetail.getTotalData()?.price ?: "0"))

        if (couponDetail.actualData != null) {
            // When the section is highlighted, both title and price use the brand color. Otherwise
            // the title uses the minor color and the price uses the hint color. The overflow
            // section repeats the same rule.
            val titleColor =
                if (couponDetail.actualData!!.isIsHighLighted) XesCommonUtil.getInstance().applicationInstance.resources.getColor(
                    R.color.COLOR_TEXT_BRAND
                ) else XesCommonUtil.getInstance().applicationInstance.resources.getColor(R.color.COLOR_TEXT_MINOR)
            val priceColor =
                if (couponDetail.actualData!!.isIsHighLighted) XesCommonUtil.getInstance().applicationInstance.resources.getColor(
                    R.color.COLOR_TEXT_BRAND
                ) else XesCommonUtil.getInstance().applicationInstance.resources.getColor(R.color.COLOR_TEXT_HINT)
            // Both sections include the same item layout, so the item ids repeat. Each lookup
            // therefore goes through the section container first, to reach the right copy.
            requireView().findViewById<View>(R.id.lay_coupon_detail_actual)
                .findViewById<AppCompatTextView>(R.id.item_coupon_type1_title).apply {
                    setTextColor(titleColor)
                    text = couponDetail.actualData!!.title
                }
            requireView().findViewById<View>(R.id.lay_coupon_detail_actual)
                .findViewById<AppCompatTextView?>(R.id.item_coupon_type1_tips).apply {
                    // A null or empty subtitle hides the tips view entirely rather than leaving a
                    // blank line.
                    if (couponDetail.actualData!!.subTitle.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        text = couponDetail.actualData!!.subTitle
                    }
                }
            requireView().findViewById<View>(R.id.lay_coupon_detail_actual)
                .findViewById<AppCompatTextView>(R.id.item_coupon_type1_price).apply {
                    setTextColor(priceColor)
                    text = SymbolUtils.priceLabel() + couponDetail.actualData!!.price
                }
            // This section needs only a non-null detail list. An empty list still reveals the
            // triangle and an empty list view. The overflow section also requires the list to be
            // non-empty.
            if (couponDetail.actualData != null && couponDetail.actualData!!.detail != null) {
                initRecycleView(
                    requireView().findViewById<View>(R.id.lay_coupon_detail_actual)
                        .findViewById<ImageView>(R.id.item_coupon_type1_triangle),
                    requireView().findViewById<View>(R.id.lay_coupon_detail_actual)
                        .findViewById<RecyclerView>(R.id.rc_coupon_detail),
                    couponDetail.actualData!!.detail)
            }

        }

        // Skipped entirely when overflowData is null, leaving that section's views as the layout
        // defines them.
        if(couponDetail.overflowData != null){
            val titleColor =
                if (couponDetail.overflowData!!.isIsHighLighted) XesCommonUtil.getInstance().applicationInstance.resources.getColor(R.color.COLOR_TEXT_BRAND) else XesCommonUtil.getInstance().applicationInstance.resources.getColor(R.color.COLOR_TEXT_MINOR)
            val priceColor =
                if (couponDetail.overflowData!!.isIsHighLighted) XesCommonUtil.getInstance().applicationInstance.resources.getColor(R.color.COLOR_TEXT_BRAND) else XesCommonUtil.getInstance().applicationInstance.resources.getColor(R.color.COLOR_TEXT_HINT)
            requireView().findViewById<View>(R.id.lay_coupon_detail_overflow)
                .findViewById<AppCompatTextView>(R.id.item_coupon_type1_title).apply {
                    text = couponDetail.overflowData!!.title
                    setTextColor(titleColor)
                }
            requireView().findViewById<View>(R.id.lay_coupon_detail_overflow)
                .findViewById<AppCompatTextView?>(R.id.item_coupon_type1_tips).apply {
                    if (couponDetail.overflowData!!.subTitle.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        text = couponDetail.overflowData!!.subTitle
                    }
                }
            requireView().findViewById<View>(R.id.lay_coupon_detail_overflow)
                .findViewById<AppCompatTextView>(R.id.item_coupon_type1_price).apply {
                    text = SymbolUtils.priceLabel() + couponDetail.overflowData!!.price
                    setTextColor(priceColor)
                }

            if (couponDetail.overflowData != null && couponDetail.overflowData!!.detail != null && couponDetail.overflowData!!.detail!!.isNotEmpty()) {
                initRecycleView(
                    requireView().findViewById<View>(R.id.lay_coupon_detail_overflow)
                        .findViewById<ImageView>(R.id.item_coupon_type1_triangle),
                    requireView().findViewById<View>(R.id.lay_coupon_detail_overflow)
                        .findViewById<RecyclerView>(R.id.rc_coupon_detail),
                    couponDetail.overflowData!!.detail
                )
            }
        }

        requireView().findViewById<Button>(R.id.select_ok).apply {
            // Uses the default locale. For example, if the ok string reads "OK" and couponSize is
            // 3, the button shows "OK(3)".
            text = String.format("%s(%d)", getString(R.string.ok), couponDetail.couponSize)
        }

        // Runs last, and only after the isInitialized check has passed, so onSelect is set by the
        // time the click lambdas can run.
        initListener()
    }

    private fun initListener() {
        // The down arrow and the close button both only dismiss, without calling the listener.
        requireView().findViewById<ImageView>(R.id.iv_coupon_detail_down).onNoDoubleClick {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.select_ok).onNoDoubleClick {
            // The dialog is dismissed before the callback runs, so the listener acts after this
            // dialog has started closing.
            dismiss()
            onSelect.onSelectOk()
        }
        requireView().findViewById<ImageView>(R.id.dialog_coupon_close_btn).onNoDoubleClick {
            dismiss()
        }
    }

    /**
     * Reveals the triangle and the list, then gives the list a vertical layout, 12dp item spacing
     * and a new adapter. Each section calls this at most once per initView, so each RecyclerView
     * gets one decoration. A second call on the same view would add another.
     */
    private fun initRecycleView(
        iv: ImageView,
        recycleView: RecyclerView,
        list: List<PYCouponDetail.DetailBean>?
    ) {
        iv.visibility = View.VISIBLE

        val adapter = CouponDetailAdapter()
        recycleView.visibility = View.VISIBLE
        recycleView.layoutManager =
            LinearLayoutManager(context)
        recycleView.addItemDecoration(SpacesItemDecoration(dp2px(context, 12f)))
        recycleView.adapter = adapter
        adapter.setData(list)
    }

    private fun dp2px(context: Context?, dp: Float): Int {
        // Returns 0 when context is null, which gives the list no spacing if the dialog is
        // detached.
        return context?.let { ScreenUtil.dip2px(it, dp) } ?: 0
    }

    companion object{
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, dialogHeight: Float = 0f, couponDetail: PYCouponDetail, onSelect: OnSelectClickListener): CouponDetailDialog {
            // An empty Bundle is set as arguments, so the detail and the listener exist only in
            // fields and are lost when the dialog is re-created.
            val bundle = Bundle()
            // Built with 0f and then given the caller's dialogHeight. couponDetail is assigned
            // again with the same object.
            val dialog = CouponDetailDialog(0f, couponDetail, onSelect)
            dialog.setArguments(bundle)
            dialog.dialogHeight = dialogHeight
            dialog.couponDetail = couponDetail
            // Shown under the fixed tag "CouponDetailDialog", and the instance is returned so the
            // caller can keep a reference.
            dialog.show(fragmentManager, "CouponDetailDialog")
            return dialog
        }
    }

}
