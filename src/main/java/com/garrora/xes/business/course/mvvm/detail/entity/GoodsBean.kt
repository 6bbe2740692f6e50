/*
 * Carries one course goods record between Android components by flattening its nineteen nullable
 * fields into a Parcel and rebuilding them from it. writeToParcel emits fourteen strings, a
 * flagged int for tagId, then four more strings. CREATOR.createFromParcel reads values back in
 * exactly that sequence, so the two methods must always change together.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * createFromParcel passes values to this constructor by position, so adding or moving a property
 * means editing both the read list and writeToParcel at the same index.
 */
data class GoodsBean(var teachingModeLabel: String? = null,
                     var titleCategoryType: String? = null,
                     var titleCategoryName: String? = null,
                     var classCapacityLabel: String? = null,
                     var classCapacityLabelName: String? = null,
                     var goodsId: String? = null,
                     var goodsName: String? = null,
                     var productCategoryTypeName: String? = null,
                     var gradeId: String? = null,
                     var goodsTimeDisplay: String? = null,
                     var finalPrice: String? = null,

                     var termId: String? = null,
                     var subjectId: String? = null,
                     var subjectName: String? = null,
                     var tagId: Int? = null,
                     var tagName: String? = null,
                     var contentClassify: String? = null,
                     var contentClassifyName: String? = null,
                     var coverImgUrl: String? = null
) : Parcelable {

    /**
     * A Parcel stores no field names, so swapping any two writes here shifts every later value the
     * reader gets.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teachingModeLabel)
        parcel.writeString(titleCategoryType)
        parcel.writeString(titleCategoryName)
        parcel.writeString(classCapacityLabel)
        parcel.writeString(classCapacityLabelName)
        parcel.writeString(goodsId)
        parcel.writeString(goodsName)
        parcel.writeString(productCategoryTypeName)
        parcel.writeString(gradeId)
        parcel.writeString(goodsTimeDisplay)
        parcel.writeString(finalPrice)
        parcel.writeString(termId)
        parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        // presence flag, followed by the value only when present
        if (tagId!=null) {
            // writeInt cannot carry null, hence the flag: tagId = 7 writes 1 then 7, while null
            // writes only 0, so the reader consumes one int instead of two.
            parcel.writeInt(1)
            // The !! is needed because tagId is a mutable property, which blocks a smart cast even
            // after the null check.
            parcel.writeInt(tagId!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(tagName)
        parcel.writeString(contentClassify)
        parcel.writeString(contentClassifyName)
        parcel.writeString(coverImgUrl)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsBean> {
        override fun createFromParcel(parcel: Parcel): GoodsBean {
            // The fifteenth argument reads the tagId flag first and reads the value only when the
            // flag is nonzero, mirroring the writer.
            return GoodsBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()!=0) parcel.readInt() else null ,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Supplies a null-filled array when a Parcel restores a typed array of GoodsBean.
         */
        override fun newArray(size: Int): Array<GoodsBean?> {
            return arrayOfNulls(size)
        }
    }

}
