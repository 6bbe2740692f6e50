/*
 * The defaults ask for page 1 in pages of 10; GoodsViewModel sets page itself on every list
 * request.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

/** Which goods a list shows, and which page of them. */
class GoodsRequestBean {
    var gradeId: String? = null
    var gradeType: Int = 1
    var termId: String? = null
    var subjectId: String? = null
    var years: ArrayList<String>? = null
    var contentClassify: String? = null
    var page: Int = 1
    var pageSize: Int = 10
}
