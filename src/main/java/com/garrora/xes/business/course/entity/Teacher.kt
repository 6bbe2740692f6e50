package com.garrora.xes.business.course.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A teacher on a class card ([teacherType] 0: a main teacher), or the card's "more" entry ([TEACHER_MORE]). */
class Teacher(
    val teacherId: String = "",
    val teacherName: String? = null,
    val teacherTypeName: String? = null,
    val teacherUrl: String? = null,
    val teacherType: Int? = null,
    val teacherClickSwitch: Boolean? = null,
    private val itemType: Int = TEACHER
) : MultiItemEntity {
    var position: Int = 0

    override fun getItemType(): Int = itemType

    companion object {
        const val TEACHER = 1
        const val TEACHER_MORE = 2
    }
}
