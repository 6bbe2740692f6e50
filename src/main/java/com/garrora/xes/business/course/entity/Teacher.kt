/*
 * Tells a multi-type adapter which teacher cell to draw for each teacher on a class card.
 */
package com.garrora.xes.business.course.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A teacher on a class card ([teacherType] 0: a main teacher). The card shows at most three cells: the third
 * ([position] 2) of a longer list is its "more" cell ([TEACHER_MORE]).
 */
class Teacher(
    val teacherId: String = "",
    val teacherName: String? = null,
    val teacherTypeName: String? = null,
    val teacherUrl: String? = null,
    val teacherType: Int? = null,
    val teacherClickSwitch: Boolean? = null
) : MultiItemEntity {
    /**
     * Defaults to 0, so whoever fills the list must set it; a teacher left unset always draws as a
     * plain cell.
     */
    var position: Int = 0

    override fun getItemType(): Int = if (position == 2) TEACHER_MORE else TEACHER

    companion object {
        const val TEACHER = 1
        const val TEACHER_MORE = 2
    }
}
