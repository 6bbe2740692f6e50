/*
 * Holds one teacher's display fields and makes them Parcelable by hand, so writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package com.garrora.xes.business.search.entity

import android.os.Parcel
import android.os.Parcelable

data class CardTeacher(
    var teacherName: String? = "",
    //老师工号
    var teacherEmpNo: String = "",
    //老师头像
    var teacherUrl: String? = "",
    //老师称呼
    var teacherTypeName: String? = "",
    //签约类型
    var businessBelongs: String? = "",
    //展示类型
    var displayType: Int = 0
) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardTeacher> = Creator()
    }

    class Creator : Parcelable.Creator<CardTeacher> {
        override fun createFromParcel(source: Parcel): CardTeacher {
            // Reads in write order. The !! on the second string holds because writeToParcel writes
            // the non-null teacherEmpNo there.
            return CardTeacher(
                source.readString(), source.readString()!!, source.readString(),
                source.readString(), source.readString(), source.readInt()
            )
        }

        override fun newArray(size: Int): Array<CardTeacher?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teacherName)
        parcel.writeString(teacherEmpNo)
        parcel.writeString(teacherUrl)
        parcel.writeString(teacherTypeName)
        parcel.writeString(businessBelongs)
        parcel.writeInt(displayType)
    }
}
