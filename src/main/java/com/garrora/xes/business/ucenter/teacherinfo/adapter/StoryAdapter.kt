/*
 * Shows each teacher showcase item as a rounded picture and opens PicAndVideoActivity when it is
 * tapped. A tap sends the tapped position and the adapter's whole item list to that activity, then
 * records a click event tagged with the teacher id and city code given to the constructor.
 */
package com.garrora.xes.business.ucenter.teacherinfo.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo.TeacherElegant
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.widget.RoundImageView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.business.ucenter.teacherinfo.activity.PicAndVideoActivity
import com.elbevio.basedatasupport.asm.MethodAgent
import java.util.ArrayList
import java.util.HashMap

/**
 * Desc : 老师风采Adapter
 */
class StoryAdapter(
    val context: Context,
    data: ArrayList<TeacherElegant>,
    private val teacherID: String?,
    private val cityCode: String?
) : BaseQuickAdapter<TeacherElegant, BaseViewHolder>(R.layout.item_teacher_story, data) {

    override fun convert(helper: BaseViewHolder, item: TeacherElegant) {
        val imgStory = helper.getView<RoundImageView>(R.id.img_story)
        ImageLoaderManager.getInstance().loadImage(item.pictureUrl, 0, imgStory)
        imgStory.setOnClickListener { view ->
            MethodAgent.onViewClicked(view)
            MethodAgent.visualizedOnViewClicked(view)
            // While MethodAgent.trackSwitch is on, the tap is only reported to the agent: nothing
            // opens and no event is tracked.
            if (MethodAgent.trackSwitch) {
                return@setOnClickListener
            }
            val intent = Intent(context, PicAndVideoActivity::class.java)
            // adapterPosition is read at click time rather than bind time, so the index still
            // matches the list if rows moved after binding.
            intent.putExtra("position", helper.adapterPosition)
            // The cast relies on data still being an ArrayList, and every item must be
            // Serializable to fit in the Intent.
            intent.putExtra("elegantList", data as ArrayList<TeacherElegant>)
            context.startActivity(intent)
            val map = HashMap<String, Any?>()
            map["teacher_id"] = teacherID
            map["citycode"] = cityCode
            map["button_name"] = "家长表扬：点击图片/视频"
            TrackAgent.getInstance().track("click", "click_PtzRQ0yf", map)
        }
    }
}
