/*
 * Receives the card a user tapped in the long-term card list.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.adapter

import com.garrora.xes.business.course.mvvm.coursepattern.entity.CourseCard

interface LongTermCardClickListener {
    fun onClick(courseCard: CourseCard)
}
