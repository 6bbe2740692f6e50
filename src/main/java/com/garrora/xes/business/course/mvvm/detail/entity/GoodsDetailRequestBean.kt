/*
 * Bundles the five identifiers sent with a goods detail request so they can travel between
 * components as a Parcelable. Each field is a nullable String written with writeString in
 * declaration order and read back with readString in that same order, and null values survive the
 * round trip.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

data class GoodsDetailRequestBean(var gradeId: String? = null,
                                  var goodsId: String? = null,
                                  var goodsName: String? = null,
                                  var termId: String? = null,
                                  var subjectId: String? = null

) : Parcelable {
    /**
     * The write order must match the positional reads in createFromParcel, or the values land in
     * the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gradeId)
        parcel.writeString(goodsId)
        parcel.writeString(goodsName)
        parcel.writeString(termId)
        parcel.writeString(subjectId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsDetailRequestBean> {
        override fun createFromParcel(parcel: Parcel): GoodsDetailRequestBean {
            return GoodsDetailRequestBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsDetailRequestBean?> {
            return arrayOfNulls(size)
        }
    }

}
