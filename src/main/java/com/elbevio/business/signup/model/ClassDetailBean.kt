/*
 * Nests FeaturesItem, a Parcelable with no fields: writing puts nothing in the parcel and reading
 * takes nothing out, so each round trip yields a new empty item.
 */
package com.elbevio.business.signup.model

import android.os.Parcel
import android.os.Parcelable

class ClassDetailBean {
    /** One feature of a class, as the server lists it; the course pages carry it along unread. */
    class FeaturesItem() : Parcelable {
        constructor(parcel: Parcel) : this()

        override fun writeToParcel(parcel: Parcel, flags: Int) {}

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<FeaturesItem> {
            override fun createFromParcel(parcel: Parcel) = FeaturesItem(parcel)

            override fun newArray(size: Int) = arrayOfNulls<FeaturesItem>(size)
        }
    }
}
