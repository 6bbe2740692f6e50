/*
 * Sets up the shared card adapter for a horizontal video row. Each card is 136 dp wide, converted
 * to pixels, and the row and cards are taken at construction, with a null list becoming empty. A
 * tap opens the card's link through openHomeLink.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.mvvm.home.entity.HomeMaterialCardBean
import com.garrora.xes.business.course.mvvm.home.entity.Row

/** The horizontal video floor's cards, side by side; a tap opens the video's link. */
class HomeShortVideoHorizontalAdapter(context: Context, cardList: List<HomeMaterialCardBean>?, row: Row?) :
    HomeMaterialCardAdapter(context) {
    override val itemWidth = ScreenUtil.dip2px(context, 136f)

    init {
        this.row = row
        setData(cardList.orEmpty())
        itemClick = { link -> openHomeLink(context, link) }
    }
}
