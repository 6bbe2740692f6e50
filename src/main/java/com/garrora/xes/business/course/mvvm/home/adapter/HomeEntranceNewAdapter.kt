/*
 * Shows a row's entrance items, each with an icon, an optional corner label and a name, and sends
 * taps to SchemeManagerActivity through ARouter with the item's link. Every bind reports a
 * floor-source view to HomeTrackUtils with the row's floorId and name. Every completed navigation
 * reports a matching click. A link containing "current/openMiniProgram" first opens a
 * CommonDialog. That route is taken only when the user confirms. Other links are opened at once.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.dynamic.skin.utils.ContextUtils
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemHomeEntranceNewBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceItemBean
import com.garrora.xes.business.course.mvvm.home.entity.Row
import com.garrora.xes.business.course.mvvm.home.utils.HomeTrackUtils
import com.elbevio.basedatasupport.asm.MethodAgent

class HomeEntranceNewAdapter(
    val context: Context,
    var entranceItems: List<HomeEntranceItemBean>,
    var modelName: String,
    var row: Row?,
    var serialNumber: Int
) : RecyclerView.Adapter<HomeEntranceNewAdapter.ViewHolderEntrance>() {

    override fun getItemCount(): Int {
        return entranceItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderEntrance {
        // The view is inflated with a null parent, so layout_ attributes on the XML root are not
        // applied against the RecyclerView.
        val itemView: View =
            View.inflate(context, R.layout.course_item_home_entrance_new, null)
        return ViewHolderEntrance(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolderEntrance, position: Int) {
       // The label is hidden first because a recycled holder may still show the previous item's
       // label; it becomes visible again only when labelUrl is not empty.
       holder.binding.ivLabel.visibility = View.GONE
       val beanItem = entranceItems[position]
        ImageLoaderManager.getInstance().loadImage(beanItem.iconUrl,R.mipmap.ns_course_home_entrance_default,holder.binding.ivItemHomeEntrance)
        if (!TextUtils.isEmpty(beanItem.labelUrl)) {
            holder.binding.ivLabel.visibility = View.VISIBLE
            ImageLoaderManager.getInstance().loadImage(beanItem.labelUrl,holder.binding.ivLabel)
        }
        holder.binding.tvItemHomeEntrance.text = beanItem.name

        // The view is reported on every bind, not once per item, so an entrance that scrolls out
        // and back is reported again.
        HomeTrackUtils.trackFloorSourceView(sourceCode = beanItem.id,floorId = row?.floorId,floorTitle = row?.name,sourceIndex = position,linkAddress = beanItem.link)
        holder.itemView.onNoDoubleClick {
            val link = beanItem.link
            // Mini-program links leave the app, so ask for confirmation first
            if (link != null && link.contains("current/openMiniProgram")) {
                // A new dialog is built on every tap; the cancel and confirm listeners capture
                // this instance.
                var dialog = CommonDialog(context)
                dialog.setMessageTextSize(16f)
                dialog.setContent(ContextUtils.getResources(context).getString(R.string.jump_to_another_app))
                dialog.setMessageTextGravity(Gravity.CENTER_HORIZONTAL)
                dialog.setNegativeButton(
                    ContextUtils.getResources(context)
                        .getString(R.string.course_detail_button_cancel),
                    View.OnClickListener { view ->
                        MethodAgent.onViewClicked(view)
                        MethodAgent.visualizedOnViewClicked(view)
                        if (MethodAgent.trackSwitch) {
                            return@OnClickListener
                        }
                        dialog.dismiss()
                    })
                dialog.setPositiveButton(
                    ContextUtils.getResources(context)
                        .getString(R.string.course_detail_button_confirm),
                    View.OnClickListener { view ->
                        MethodAgent.onViewClicked(view)
                        MethodAgent.visualizedOnViewClicked(view)
                        if (MethodAgent.trackSwitch) {
                            return@OnClickListener
                        }
                        // Confirming goes through the same navigation and click tracking as a
                        // plain link, with the position from this bind.
                        jumpToScheme(beanItem, position)
                    })
                dialog.show()
            } else {
                jumpToScheme(beanItem, position)
            }

        }
    }

    /**
     * Navigation comes first and the click is reported afterwards, so the report goes out only on
     * a path that actually navigates; cancelling the dialog reports nothing.
     */
    private fun jumpToScheme(beanItem: HomeEntranceItemBean, position: Int) {
        ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
            .withString("xes_url", beanItem.link)
            .navigation(context)
        HomeTrackUtils.trackFloorSourceClick(sourceCode = beanItem.id,floorId = row?.floorId,floorTitle = row?.name,sourceIndex = position,linkAddress = beanItem.link)
    }


    class ViewHolderEntrance(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * ViewHolderViewBinding supplies the CourseItemHomeEntranceNewBinding that
         * onBindViewHolder uses to reach the icon, label and name views.
         */
        val binding by ViewHolderViewBinding(CourseItemHomeEntranceNewBinding::class.java)
    }

}
