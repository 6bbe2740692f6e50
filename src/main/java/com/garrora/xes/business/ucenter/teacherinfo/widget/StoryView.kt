/*
 * Builds a horizontal image gallery from parental praise items: setData flattens every image of
 * every item into a list of picture entries and hands that list, with the teacher id and city
 * code, to a new StoryAdapter on a horizontal RecyclerView.
 */
package com.garrora.xes.business.ucenter.teacherinfo.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo.TeacherElegant
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.business.ucenter.model.ParentalPraiseItem
import com.garrora.xes.business.ucenter.teacherinfo.adapter.StoryAdapter
import kotlinx.android.synthetic.main.layout_teacher_story_view.view.*

class StoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.layout_teacher_story_view, this)

        setBackgroundResource(R.mipmap.icon_bg_teacher_story)

    }

    fun setData(storyList: List<ParentalPraiseItem>, teacherID: String?, cityCode: String?) {
        val list = arrayListOf<TeacherElegant>()

        // Items whose image list ListUtils.isEmpty reports as empty are skipped, and the !! below
        // relies on that check; for items with 2 and 0 images the gallery gets 2 entries, kept in
        // input order.
        for (item in storyList) {
            if (!ListUtils.isEmpty(item.afterMarkedImage)) {
                for (image in item.afterMarkedImage!!) {
                    val teacherElegant = TeacherElegant()
                    // Each entry is marked type 1 with an empty video URL, so only the picture URL
                    // carries content.
                    teacherElegant.videoUrl = ""
                    teacherElegant.pictureUrl = (image.url)
                    teacherElegant.type = 1
                    list.add(teacherElegant)
                }

            }
        }

        val adapter: StoryAdapter = StoryAdapter(context, list, teacherID, cityCode)
        rv_story.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rv_story.adapter = adapter
    }


}
