/*
 * Wraps one answer's class cards; a missing list stays null.
 */
package com.garrora.xes.business.course.entity

class CoursePkgCardListBean(val classList: List<CoursePkgCardBean>? = null)
