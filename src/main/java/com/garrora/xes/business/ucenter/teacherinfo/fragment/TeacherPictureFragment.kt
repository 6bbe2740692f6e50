/*
 * Shows one showcase picture full size. newInstance packs the item and its position into the
 * arguments Bundle, and initEventAndData reads them back and loads the picture URL into the
 * layout's image view.
 */
package com.garrora.xes.business.ucenter.teacherinfo.fragment

import android.os.Bundle
import android.widget.ImageView
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo.TeacherElegant
import com.garrora.xes.app.resource.base.BaseBKFragment
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.ucenter.R
import kotlin.jvm.JvmStatic

/**
 * Desc : 老师风采图片Fragment
 */
class TeacherPictureFragment : BaseBKFragment() {
    private var elegant: TeacherElegant? = null
    private var position: Int? = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_teacher_picture
    }

    override fun initEventAndData() {
        position = arguments?.getInt("position")
        // If the argument is missing, elegant stays null and a null URL is passed on to the image
        // loader.
        elegant = arguments?.getSerializable("elegant") as TeacherElegant?
        ImageLoaderManager.getInstance().loadImage(elegant?.pictureUrl,
            requireView().findViewById<ImageView>(R.id.img_teacher_pic))
    }

    companion object {
        /**
         * JvmStatic lets Java callers call newInstance on the class itself.
         */
        @JvmStatic
        fun newInstance(elegant: TeacherElegant, position: Int): TeacherPictureFragment {
            val fragment = TeacherPictureFragment()
            val args = Bundle()
            args.putSerializable("elegant", elegant)
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }
}
