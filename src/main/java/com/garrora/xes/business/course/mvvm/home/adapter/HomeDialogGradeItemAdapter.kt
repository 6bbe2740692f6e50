/*
 * Turns an optional list of GridInfo grades into a list of 36dp text tiles built in code, and
 * highlights the tile whose gridId equals selectId. selectId is the passed gradeId, or the grade
 * stored in HomeUtils when gradeId is empty. A tap stores the tapped grade in HomeUtils. For guest
 * users it also saves the grade to PreferenceUtil. It then posts a HomeChangeGradeCityEvent on the
 * default EventBus. The adapter itself never changes selectId.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.event.HomeChangeGradeCityEvent
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.home.entity.GridInfo
import com.garrora.xes.business.course.mvvm.home.utils.HomeUtils
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.business.spi.login.LoginSpiManager
import org.greenrobot.eventbus.EventBus

class HomeDialogGradeItemAdapter(
    val context: Context,
    val data: List<GridInfo>?,
    val gradeId: String? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Falls back to the grade stored for course selection when none is passed in
    var selectId: String? = if (!TextUtils.isEmpty(gradeId)) gradeId else HomeUtils.PYSelectCourseGradeId

    /**
     * Each tile is a plain TextView built in code with no layout file, and it starts with the
     * unselected background.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil.dip2px(context, 36f)
        )
        view.background =
            ContextCompat.getDrawable(context, R.drawable.course_shape_radius_4_f7f8fa)
        view.textSize = 14f
        view.gravity = Gravity.CENTER
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Both branches set the background, text colour and bold flag, because a recycled TextView
     * keeps whatever style it had when it last showed a different grade.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        data?.let {
            (holder.itemView as TextView).text = data[position].gridName
            if (selectId == it[position].gridId) {
                holder.itemView.background =
                    ContextCompat.getDrawable(context, R.drawable.course_shape_radius_4_08fa9e00)
                (holder.itemView as TextView).setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_BRAND))
                (holder.itemView as TextView).paint.isFakeBoldText = true
            } else {
                holder.itemView.background =
                    ContextCompat.getDrawable(context, R.drawable.course_shape_radius_4_f7f8fa)
                (holder.itemView as TextView).setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_MAJOR))
                (holder.itemView as TextView).paint.isFakeBoldText = false
            }
        }

        // The listener is attached even when data is null and uses the position from this bind;
        // with no data, a tap still posts the event but changes no grade.
        holder.itemView.setOnClickListener { view ->
            MethodAgent.onViewClicked(view)
            MethodAgent.visualizedOnViewClicked(view)
            // While MethodAgent.trackSwitch is true, a tap is only reported to MethodAgent and
            // stops here, so the grade and the event are untouched.
            if (MethodAgent.trackSwitch) {
                return@setOnClickListener
            }
            if (data != null && data[position] != null) {
                HomeUtils.PYSelectCourseGradeId = data[position].gridId
                HomeUtils.PYSelectCourseGradeName = data[position].gridName
                // Only guests get the grade id and name written to preferences; for other users,
                // only the HomeUtils values change.
                if (LoginSpiManager.getInstance().isGuest) {
                    PreferenceUtil.put(
                        mapOf(
                            "user_grade_id" to data[position].gridId,
                            "user_grade_name" to data[position].gridName
                        ), true
                    )
                }
            }
            // The event is posted after the HomeUtils values are written, so subscribers that read
            // HomeUtils see the new grade.
            val event = HomeChangeGradeCityEvent()
            event.type = 1
            EventBus.getDefault().post(event)
        }
    }
}
