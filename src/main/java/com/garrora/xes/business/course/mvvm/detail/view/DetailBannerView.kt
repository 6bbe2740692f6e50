/*
 * Shows the goods' media in a full-size ViewPager2. showBanner builds the page list from the
 * detail and hides the whole view when that list is empty. It installs a fresh adapter on every
 * call, so the latest detail replaces the old pages.
 */
package com.garrora.xes.business.course.mvvm.detail.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.mvvm.detail.entity.GoodsDetailBean

/** The goods' pictures at the top of its page, one per swipe; a video comes first as its cover, tap to play. */
class DetailBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val pager = ViewPager2(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    fun showBanner(activity: Activity, detail: GoodsDetailBean?) {
        val video = detail?.topVideo
        // The cover joins only when there is a video. For example, video v, cover c and images a
        // and b give c, a, b; with no video they give a, b.
        val pages = listOfNotNull(detail?.videoCoverImage.takeIf { !video.isNullOrEmpty() }) + detail?.topImages.orEmpty()
        visibleOrGone(pages.isNotEmpty())
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pages.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val image = holder.itemView as ImageView
                ImageLoaderManager.getInstance().loadImage(pages[position], image)
                // Other pages get null, so a recycled page that once held the cover stops starting
                // the video.
                image.setOnClickListener(if (position == 0 && !video.isNullOrEmpty()) ({
                    activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(video), "video/*"))
                }) else null)
            }
        }
    }
}
