/*
 * Holds one evaluation answer: summary figures, tag counts and a page of reviews, each null when
 * absent.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

/** A teacher's evaluations: their count, the average score (out of 10), the tags students gave and one page of them. */
class EvaluateBean(
    val totalCount: Int? = null,
    val avgScore: Double? = null,
    val evaluateTags: List<TagItem>? = null,
    val evaluateList: MutableList<EvaluateItem>? = null
) {
    /**
     * A tag's name and how often it was given.
     */
    class TagItem(val tagName: String? = null, val tagCount: Int? = null)

    class EvaluateItem(
        val stuName: String? = null,
        val content: String? = null,
        val score: Double? = null,
        val evaluateTime: String? = null
    )
}
