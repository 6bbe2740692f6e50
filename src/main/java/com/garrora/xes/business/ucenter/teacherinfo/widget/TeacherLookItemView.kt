/*
 * Shows one picture or video tile from a teacher's elegant list. The constructor inflates the
 * layout once, and setData fills it in. setData sets the container height, then loads the picture
 * at the given position, or a fallback image when the list is empty. It shows the video label only
 * for type 0 and attaches a click that opens PicAndVideoActivity with the whole list and position,
 * then sends a tracking event.
 */
package com.garrora.xes.business.ucenter.teacherinfo.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.widget.RoundImageView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.business.ucenter.teacherinfo.activity.PicAndVideoActivity

import java.util.ArrayList
import java.util.HashMap

/**
 * 教师风采view
 */

class TeacherLookItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    init {
        // Inflating into this view in init is what lets setData find its children by id, so
        // setData works only after construction.
        inflate(context, R.layout.layout_teacher_look, this)
    }

    fun setData(
        elegant: ArrayList<TeacherInfo.TeacherElegant>?,
        position: Int,
        height: Float,
        teacherID: String?,
        cityCode: String?
    ) {
        findViewById<ConstraintLayout>(R.id.cl_teacher_look).apply {
            val layoutParams = layoutParams
            // The height argument is in dp and is converted to pixels for the current screen
            // before the params are reassigned.
            layoutParams.height = ScreenUtil.dip2px(context, height)
            findViewById<ConstraintLayout>(R.id.cl_teacher_look).layoutParams = layoutParams
        }

        // When the list is non-empty, position must be a valid index; get throws otherwise.
        if (!ListUtils.isEmpty(elegant)) {
            ImageLoaderManager.getInstance().loadImage(
                elegant?.get(position)?.pictureUrl,
                R.mipmap.icon_teacher_look_item_default,
                findViewById<RoundImageView>(R.id.img_teacher_look)
            )
        } else {
            findViewById<RoundImageView>(R.id.img_teacher_look)
                .setImageResource(R.mipmap.icon_teacher_look_robot_no_picture)
        }

        // This is null both for an empty or null list and for a null element at that position.
        val teacherElegant = if (!ListUtils.isEmpty(elegant)) elegant?.get(position) else null
        // Only type 0 shows the video label; any other type, or a missing item, hides it with
        // GONE.
        if (!ListUtils.isEmpty(elegant) && teacherElegant != null && teacherElegant.type == 0) {
            findViewById<TextView>(R.id.tv_teacher_video).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_teacher_video).visibility = View.GONE
        }

        // The listener captures this call's arguments, so calling setData again replaces it; with
        // an empty list a click does nothing.
        setOnClickListener {
            if (!ListUtils.isEmpty(elegant)) {
                val intent = Intent(context, PicAndVideoActivity::class.java).apply {
                    putExtra("position", position)
                    // The list goes through the Serializable overload of putExtra, so its elements
                    // must be serializable when the intent is delivered.
                    putExtra("elegantList", elegant)
                }
                context.startActivity(intent)
                // The tracking map allows null values, so a missing teacher id or city code is
                // sent as null.
                val track = HashMap<String, String?>()
                track["teacher_id"] = teacherID
                track["citycode"] = cityCode
                track["button_name"] = "教师风采：点击图片/视频"
                TrackAgent.getInstance().track(
                    "click",
                    "click_PtzRQ0yf", track
                )
            }
        }
    }

}
