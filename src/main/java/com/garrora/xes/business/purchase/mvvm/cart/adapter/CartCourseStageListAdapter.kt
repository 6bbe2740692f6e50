/*
 * Shows the installment stages of one cart class as rows, each row a CartStageMultiListItemView
 * holding one or more stages, a payable flag and a tick state. setData must be called first: it
 * stores the class, the tick cache and the listener, splits the stages into payable and unpayable
 * lists, builds merged groups for STATE_STAGE_MERGE, and refreshes the list. getItemCount and
 * getItemByPosition map row positions onto those lists according to the show state; outside merge
 * mode, payable rows always come before unpayable ones. On bind, a row's tick is read from
 * CartCourseLocalTickManager by class id, and a tick change is written back there before
 * CartClassCheckChangeListener is notified.
 */
package com.garrora.xes.business.purchase.mvvm.cart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.purchase.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.purchase.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.purchase.mvvm.cart.view.CartStageMultiListItemView

class CartCourseStageListAdapter : RecyclerView.Adapter<CartCourseStageListAdapter.StageVHolder>() {

    /**
     * The class whose stages are shown; it also supplies the classId and stagingStyle used to read
     * and write ticks.
     */
    private var stageParent: CartOrderListItemBean.OrderClassItem? = null
    /**
     * When this is null, every row binds unchecked and tick changes are only reported to the
     * listener.
     */
    private var tickManager: CartCourseLocalTickManager? = null
    private var checkChangeListener: CartClassCheckChangeListener? = null

    /**
     * 根据分期类型的不同去切换展示规则
     */
    enum class ShowStatus {
        /**
         * 无分期
         */
        STATE_NONE,

        /**
         * 分期分开
         */
        STATE_SPLIT,

        /**
         * 分期合并，没有可以分开的分期
         */
        STATE_NO_SPLIT,

        /**
         * 分期合并绑定组显示
         */
        STATE_STAGE_MERGE
    }

    /**
     * Filled in stage order by setData using isStageEnable; in STATE_NONE and STATE_SPLIT the rows
     * index these two lists back to back, payable first.
     */
    private val ablePayStagesList = ArrayList<CartOrderListItemBean.StageItem>()
    private val disablePayStagesList = ArrayList<CartOrderListItemBean.StageItem>()


    /**
     * Both lists start empty, so getItemCount returns 0 under this default until setData runs.
     */
    private var currentShowState = ShowStatus.STATE_SPLIT


    fun setData(
        tm: CartCourseLocalTickManager?,
        listener: CartClassCheckChangeListener?,
        itemClass: CartOrderListItemBean.OrderClassItem?,
        showStatus: ShowStatus,
    ) {
        tickManager = tm
        checkChangeListener = listener
        // The run block just yields showStatus, so the passed state alone decides the layout.
        currentShowState = itemClass.run {
            showStatus
        }
        stageParent = itemClass
        // Both lists are cleared on each call, so a null itemClass, or one without stages, leaves
        // zero rows in every show state.
        ablePayStagesList.clear()
        disablePayStagesList.clear()
        itemClass?.stages?.forEach { item ->
            if (itemClass.isStageEnable(item)) {
                ablePayStagesList.add(item)
            } else {
                disablePayStagesList.add(item)
            }
        }
        // Groups are rebuilt only in merge mode; in other states mergeData keeps any earlier
        // value, but nothing reads it.
        if (currentShowState == ShowStatus.STATE_STAGE_MERGE) {
            mergeData = mergeData(itemClass?.stages, itemClass?.bindingStages)
        }
        // Rebinds every row, because the show state, and with it the row count, may have changed.
        notifyDataSetChanged()

    }


    /**
     * Each inner list is one row: the stage numbers shown together.
     */
    private var mergeData: List<List<Int?>>? = null
    /**
     * Counts payable stages, not rows; in STATE_NO_SPLIT they all share one row.
     */
    fun getAbleStageCount(): Int {
        return ablePayStagesList.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StageVHolder {
        val item = CartStageMultiListItemView(parent.context)
        item.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return StageVHolder(item)
    }

    override fun onBindViewHolder(holder: StageVHolder, position: Int) {
        getItemByPosition(position) { list, payable ->
            val checkState = tickManager?.run {
                val cacheInfo = this.getCacheInfo(stageParent?.classId)
                cacheInfo?.run {
                    when (stageParent?.stagingStyle) {
                        // A single-split row is ticked only when it holds exactly one stage and
                        // that stage number is ticked in the cache; a null list or a multi-stage
                        // row is unticked.
                        CartOrderListItemBean.StagingStyle.STYLE_SPLIT_SINGLE -> {
                            list?.run {
                                if (list.size == 1) {
                                    getSplitState(list[0].stagesNum)
                                } else {
                                    false
                                }
                            } ?: let {
                                false
                            }
                        }
                        CartOrderListItemBean.StagingStyle.STYLE_STAGES_MERGE -> {
                            // A merged row is ticked only when every stage in it is ticked; a null
                            // or empty list leaves allCheck true.
                            var allCheck = true
                            list?.forEach {
                                if (!this.getSplitState(it.stagesNum)) {
                                    allCheck = false
                                }
                            }
                            allCheck
                        }
                        else -> {
                            // Any other style uses one class-wide tick.
                            this.noSplitSelectState
                        }
                    }
                }
            } ?: let {
                false
            }

            // payable is null only when the row lookup failed. The payable flag is hidden as null in
            // STATE_NONE, and an unknown flag is passed as true in the fourth argument.
            holder.multiListItemView.setData(
                stageParent,
                list,
                if (currentShowState == ShowStatus.STATE_NONE) null else payable,
                payable ?: true,
                checkState
            )
            // The listener is replaced on each bind because holders are recycled across positions.
            // The callback reads stageParent when it fires, so it reflects the latest setData.
            holder.multiListItemView.setOnCheckChangeListener(object :
                CartStageMultiListItemView.ChangeListener {
                override fun onCheckStateChanged(
                    showStageList: List<CartOrderListItemBean.StageItem>?,
                    checkState: Boolean
                ) {
                    when (stageParent?.stagingStyle) {
                        // The row's single stage number is saved and reported, or -1 when the row
                        // does not hold exactly one stage; the replay course count goes with it,
                        // otherwise 0.
                        CartOrderListItemBean.StagingStyle.STYLE_SPLIT_SINGLE -> {
                            tickManager?.saveSplitChange(
                                stageParent?.classId,
                                if (showStageList != null && showStageList.size == 1) showStageList[0].stagesNum else -1,
                                checkState
                            )
                            checkChangeListener?.onClassCheckChanged(
                                stageParent,
                                checkState,
                                if (showStageList != null && showStageList.size == 1) showStageList[0].stagesNum else -1,
                                false,
                                showStageList,
                                if (showStageList != null && showStageList.size == 1) showStageList[0].replayCourseCount else 0
                            )
                            // Returning here skips the class-wide notification below, so each
                            // branch reports only once.
                            return
                        }
                        CartOrderListItemBean.StagingStyle.STYLE_STAGES_MERGE -> {
                            // Every stage in the merged row gets the same tick, so a later bind
                            // reads the row as all checked or all unchecked.
                            showStageList?.forEach {
                                tickManager?.saveSplitChange(
                                    stageParent?.classId,
                                    it.stagesNum,
                                    checkState
                                )
                            }
                            checkChangeListener?.onClassCheckChanged(
                                stageParent,
                                checkState,
                                if (showStageList != null && showStageList.size == 1) showStageList[0].stagesNum else -1,
                                false,
                                showStageList,
                                if (showStageList != null && showStageList.size == 1) showStageList[0].replayCourseCount else 0
                            )
                            return
                        }
                        else -> {
                            // Falls through to the notification below, which carries no stage
                            // number and a zero replay count.
                            tickManager?.saveNoSplitChange(stageParent?.classId, checkState)
                        }
                    }
                    checkChangeListener?.onClassCheckChanged(
                        stageParent,
                        checkState,
                        null,
                        false,
                        showStageList,
                        0
                    )
                }
            })
        }
    }

    /**
     * Example: 3 payable and 2 unpayable stages give 5 rows in STATE_NONE or STATE_SPLIT, and 1 +
     * 2 = 3 rows in STATE_NO_SPLIT.
     */
    override fun getItemCount(): Int =
        when (currentShowState) {
            ShowStatus.STATE_NONE -> {
                ablePayStagesList.size + disablePayStagesList.size
            }
            ShowStatus.STATE_SPLIT -> {
                ablePayStagesList.size + disablePayStagesList.size
            }
            ShowStatus.STATE_NO_SPLIT -> {
                //可支付的分期 大于0 就只显示一组可支付的控件，再加上全部不可支付的分期
                (if (ablePayStagesList.size > 0) 1 else 0) + disablePayStagesList.size
            }
            ShowStatus.STATE_STAGE_MERGE -> {
                // setData assigns mergeData whenever it sets this state, so the value is present
                // here once setData has run.
                mergeData!!.size
            }
        }

    /**
     * 根据位置取出该行展示的分期列表，以及这些分期是否可支付
     * 出错时回调 (null, null)
     */
    private fun getItemByPosition(
        position: Int,
        result: (MutableList<CartOrderListItemBean.StageItem>?, Boolean?) -> Unit
    ) {
        try {
            // Positions past the payable part fall out of the when and reach the unpayable lookup
            // below.
            when (currentShowState) {
                ShowStatus.STATE_NONE, ShowStatus.STATE_SPLIT -> {
                    if (position <= ablePayStagesList.size - 1) {
                        result.invoke(arrayListOf(ablePayStagesList[position]), true)
                        return
                    }
                }
                ShowStatus.STATE_NO_SPLIT -> {
                    // Only position 0 takes the payable row, and only when a payable stage exists;
                    // that row gets a copy of the whole payable list.
                    if ((if (ablePayStagesList.size > 0) 1 else 0) > position) {
                        result.invoke(
                            ArrayList<CartOrderListItemBean.StageItem>().apply {
                                addAll(ablePayStagesList)
                            }, true)
                        return
                    }
                }
                ShowStatus.STATE_STAGE_MERGE -> {
                    // Each id in the group is matched against the class's stages, so group members
                    // the class lacks are dropped; the row is payable only when every matched
                    // stage is.
                    ArrayList<CartOrderListItemBean.StageItem>().apply {
                        (mergeData?.get(position))?.forEach { id ->
                            stageParent?.stages?.forEach {
                                if (it.stagesNum == id) {
                                    add(it)
                                }
                            }
                        }
                    }.apply {
                        result.invoke(this, checkMergeAble(this))
                        return
                    }
                }
            }
            // Example: in STATE_SPLIT with 2 payable stages, position 3 maps to unpayable index 1;
            // in STATE_NO_SPLIT with payable stages, position 1 maps to index 0.
            val disableIndex = if (currentShowState == ShowStatus.STATE_NO_SPLIT) {
                position - (if (ablePayStagesList.size > 0) 1 else 0)
            } else {
                position - ablePayStagesList.size
            }
            result.invoke(arrayListOf(disablePayStagesList[disableIndex]), false)
            return
        } catch (e: Exception) {
            e.printStackTrace()
            result.invoke(null, null)
        }
    }

    /**
     * 计算合并分期的展示分组：
     * 不在任何绑定组中的分期单独成组，
     * 属于绑定组的分期使用其所在的绑定组（最后匹配到的一组），同一组内的分期只添加一次
     */
    private fun mergeData(
        stagesList: List<CartOrderListItemBean.StageItem>?,
        bindingStages: List<List<Int?>>?
    ): List<List<Int?>> = ArrayList<List<Int?>>().apply {
        // Holds the stage numbers already emitted as part of a bound group, so the group's later
        // members are not added again.
        val removeIndexList = ArrayList<Int?>()
        stagesList?.forEach {
            val currentNum = it.stagesNum
            var isTarget = false
            var bindGroup: List<Int?>? = null
            bindingStages?.forEach { group ->
                group.forEach {
                    // A null stage number never matches, so it always gets a singleton group.
                    if (currentNum != null && currentNum == it) {
                        isTarget = true
                        bindGroup = group
                    }
                }
            }
            if (!isTarget) {
                add(
                    mutableListOf(
                        currentNum
                    )
                )
            } else {
                // Example: stages 1, 2, 3, 4 with bindingStages [[2, 3]] give [[1], [2, 3], [4]];
                // stage 3 is skipped because stage 2 already emitted its group.
                if (!removeIndexList.isRemoved(currentNum)) {
                    if (bindGroup != null) {
                        add(bindGroup!!)
                        // The whole group is marked, including numbers the class does not have.
                        removeIndexList.addAll(bindGroup!!.toMutableList())
                    }
                }

            }

        }
    }

    /**
     * 判断是否该数据已被拆分到之前的绑定组中
     */
    private fun List<Int?>.isRemoved(index: Int?): Boolean {
        // A null index is never reported as removed.
        forEach {
            if (index != null && it == index) {
                return true
            }
        }
        return false
    }

    /**
     * 组内的分期需全部可支付
     */
    private fun checkMergeAble(itemList: MutableList<CartOrderListItemBean.StageItem>?): Boolean {
        itemList?.forEach {
            // A null stageParent makes this comparison false, so such a list counts as payable, as
            // an empty one does.
            if (stageParent?.isStageEnable(it) == false) {
                return false
            }
        }
        return true
    }


    /**
     * Keeps the item view typed, so binding can call its setData and listener methods without a
     * cast.
     */
    class StageVHolder(v: CartStageMultiListItemView) : RecyclerView.ViewHolder(v) {
        val multiListItemView: CartStageMultiListItemView = v
    }

}
