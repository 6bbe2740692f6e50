/*
 * Lays out the entrance floor's icons on a fixed five-column grid and replaces the whole adapter
 * each time data arrives.
 */
package com.garrora.xes.business.course.mvvm.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.course.mvvm.home.adapter.HomeEntranceNewAdapter
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceItemBean
import com.garrora.xes.business.course.mvvm.home.entity.Row

/** The entrance floor's icons, [SPAN] to a row. */
class HomeEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    /**
     * Passed to each new adapter, so setModelName must be called before setData to take effect.
     */
    private var modelName = ""

    init {
        layoutManager = GridLayoutManager(context, SPAN)
    }

    fun setModelName(modelName: String) {
        this.modelName = modelName
    }

    fun setData(items: List<HomeEntranceItemBean>, row: Row?, serialNumber: Int) {
        // A fresh adapter per call carries the items, model name, row and serial number as they
        // are at that moment.
        adapter = HomeEntranceNewAdapter(context, items, modelName, row, serialNumber)
    }

    companion object {
        const val SPAN = 5
    }
}
