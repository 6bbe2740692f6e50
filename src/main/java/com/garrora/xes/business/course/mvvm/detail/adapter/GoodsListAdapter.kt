/*
 * Lists goods in rows built from CourseItemGoodsBinding. setData replaces the rows and addData
 * appends a further page. Each row's button reports its goods through the block that was set last.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.databinding.CourseItemGoodsBinding
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsBean

/** Goods rows: cover, name, class times and price, and a button that hands the goods to [setItemClick]'s block. */
class GoodsListAdapter(private val context: Context) : RecyclerView.Adapter<GoodsListAdapter.Holder>() {
    class Holder(val binding: CourseItemGoodsBinding) : RecyclerView.ViewHolder(binding.root)

    private val data = mutableListOf<GoodsBean>()
    /**
     * Read when a button is tapped, so a block set after binding still applies; with none set,
     * taps do nothing.
     */
    private var itemClick: ((goodsId: String, goodsName: String, productCategoryTypeName: String) -> Unit)? = null

    fun setItemClick(click: (String, String, String) -> Unit) {
        itemClick = click
    }

    fun setData(list: List<GoodsBean>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(list: List<GoodsBean>) {
        val start = data.size
        data.addAll(list)
        // Only the new range is announced. For example, 10 rows plus 10 more inserts positions 10
        // to 19 and leaves the rows already shown untouched.
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CourseItemGoodsBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val goods = data[position]
        with(holder.binding) {
            ImageLoaderManager.getInstance().loadImage(goods.coverImgUrl, ivImg)
            tvTitle.text = goods.goodsName
            // A missing time or price is dropped; a price of 99 with no time reads ¥99.
            tvDesc.text = listOfNotNull(goods.goodsTimeDisplay, goods.finalPrice?.let { "¥$it" }).joinToString("  ")
            tvButton.setOnClickListener {
                // Missing values go out as empty strings, so the block always gets three non-null
                // arguments.
                itemClick?.invoke(goods.goodsId.orEmpty(), goods.goodsName.orEmpty(), goods.productCategoryTypeName.orEmpty())
            }
        }
    }
}
