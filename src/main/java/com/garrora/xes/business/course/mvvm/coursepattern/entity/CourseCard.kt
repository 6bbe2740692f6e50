/*
 * Carries one long-term course card as the server sends it. Every field is optional and mutable,
 * so a card can be built with any part missing.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.entity

/** A long-term course card of a subject page: its grade, subject and term, class mode and where its tap goes. */
class CourseCard(
    var grade: Info? = null,
    var subject: Info? = null,
    var term: Info? = null,
    var cardName: String? = null,
    var goodsFlag: Int? = null,
    var jumpUrl: String? = null,
    var classModeId: String? = null,
    var classModeName: String? = null,
    var classModelLevelName: String? = null,
    var contentClassifyLvFirst: String? = null,
    var contentClassifys: ArrayList<String>? = null,
    var bookVersionName: String? = null,
    var curriculumName: String? = null,
    var year: String? = null,
    var iconType: Int? = null,
    var serviceCenterId: String? = null
) {
    /**
     * An id with its display name, used for grade, subject and term.
     */
    class Info(var id: String? = null, var name: String? = null)
}
