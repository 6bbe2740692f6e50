/*
 * Holds the carousel floor's items as parsed; a null list and null fields are both allowed.
 */
package com.garrora.xes.business.course.mvvm.home.entity

/** Floor type 5: the carousel's pictures ([CarouselItem.url]) and links ([CarouselItem.materialUrl]). */
class CarouselListBean(var carouselList: List<CarouselItem>? = null) {
    class CarouselItem(var id: String? = null, var materialUrl: String? = null, var url: String? = null)
}
