/*
 * Feeds a ViewPager from the teacher's gallery list, creating one fragment per position. As a
 * FragmentStatePagerAdapter, it destroys pages that leave view and keeps their saved state.
 */
package com.garrora.xes.business.ucenter.teacherinfo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo.TeacherElegant
import com.garrora.xes.business.ucenter.teacherinfo.fragment.TeacherPictureFragment
import com.garrora.xes.business.ucenter.teacherinfo.fragment.TeacherVideoFragment

/** The gallery's pages: a video page for a video (type 0), a picture page for anything else. */
@Suppress("DEPRECATION")
class PicAndVideoFragmentAdapter(
    fm: FragmentManager,
    private val list: ArrayList<TeacherElegant>?,
    private val autoPlay: Boolean,
    private val landscape: Boolean
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = list?.size ?: 0

    override fun getItem(position: Int): Fragment {
        // The !! is reached only when getCount was nonzero, which needs a non-null list.
        val elegant = list!![position]
        return if (elegant.type == 0) {
            // Every video page gets the same autoPlay and landscape flags.
            TeacherVideoFragment.newInstance(elegant, autoPlay, landscape)
        } else {
            // The picture page gets its index in the whole list, with videos counted too.
            TeacherPictureFragment.newInstance(elegant, position)
        }
    }
}
