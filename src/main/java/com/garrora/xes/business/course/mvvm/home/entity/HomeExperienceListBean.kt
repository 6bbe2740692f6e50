/*
 * Holds the experience floor's title and its courses, each with a picture, text, tags, a price, a
 * button name and a link, all of them nullable.
 */
package com.garrora.xes.business.course.mvvm.home.entity

/** Floor type 2: the experience courses. */
class HomeExperienceListBean(var floorName: String? = null, var experienceList: List<Experience>? = null) {
    class Experience(
        var imageUrl: String? = null,
        var introduce: String? = null,
        var contentIntroduceTags: List<String>? = null,
        var sellingPrice: String? = null,
        var advertisingButtonName: String? = null,
        var bannerId: String? = null,
        var materialUrl: String? = null
    )
}
