/*
 * Holds a praise letter's marked-up picture URLs, all nullable.
 */
package com.garrora.xes.business.ucenter.model

/** A praise letter: its pictures, marked up. */
class ParentalPraiseItem(val afterMarkedImage: List<Image>? = null) {
    class Image(val url: String? = null)
}
