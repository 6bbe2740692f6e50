/*
 * A callback through which an area pick is reported. It passes the three level lists along with
 * the picks, so the receiver gets both.
 */
package com.garrora.xes.business.ucenter.dialog.addressselect

import com.garrora.xes.business.ucenter.model.Area

/** The picked areas, the lists each level showed, their labels joined, and the level the pick ended on. */
interface AddressClickListener {
    fun onClick(
        provinceList: MutableList<Area>,
        cityList: MutableList<Area>,
        areaList: MutableList<Area>,
        province: Area?,
        city: Area?,
        district: Area?,
        cacheText: String,
        currentArea: Int
    )
}
