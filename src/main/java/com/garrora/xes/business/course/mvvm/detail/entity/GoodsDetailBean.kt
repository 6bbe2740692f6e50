/*
 * Converts a course goods detail (names, subject, tag, images, video, feature items, a sign-up
 * button and WeChat card data) to and from an Android Parcel so it can pass between components.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. Each nullable object or list field gets an int marker first (1 present, 0
 * absent). The nested SignUpButton and WechatInfo are written inline and rebuilt through their own
 * CREATOR objects.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable
import com.elbevio.business.signup.model.ClassDetailBean.FeaturesItem

data class GoodsDetailBean(
    var goodsId: String? = null,
    var goodsName: String? = null,
    var goodsTimeDisplay: String? = null,//课程时间字段
    var subjectId: String? = null,
    var subjectName: String? = null,
    var productCategoryTypeName: String? = null,//班别
    var tagId: String? = null,
    var tagName: String? = null,
    var topImages: List<String>? = null,
    var topVideo: String? = null,
    var videoCoverImage: String? = null,//视频封面
    var descImages: List<String>? = null,
    var features: List<FeaturesItem>? = null,
    var signUpButton: SignUpButton? = null,
    var wechatInfo: WechatInfo? = null,
    var requestId: String?,
) : Parcelable {

    /**
     * Reads fields strictly in the order writeToParcel writes them, so adding, removing or
     * reordering a field must be done on both sides or every later read is shifted.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) {
            // Runs only after a non-zero presence marker. For a list of two features the parcel
            // holds 1, 2, then the two items; for a null list it holds only 0.
            val size = parcel.readInt()
            val list = ArrayList<FeaturesItem>(size)
            repeat(size) {
                // The class loader is needed to resolve the item class. The non-null assertion
                // means every written element must be non-null for reading to succeed.
                list.add(parcel.readParcelable(GoodsDetailBean::class.java.classLoader)!!)
            }
            list
        } else {
            null
        },
        if (parcel.readInt()!=0){
            // The nested object was written inline without a class name, so it is rebuilt directly
            // through its CREATOR rather than through readParcelable.
            SignUpButton.CREATOR.createFromParcel(parcel)
        }else null,
        if (parcel.readInt()!=0){
            WechatInfo.CREATOR.createFromParcel(parcel)
        }else null,
        parcel.readString(),
    ) {
    }

    /**
     * The flags argument is passed on only to the feature items; the nested objects always get 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsId)
        parcel.writeString(goodsName)
        parcel.writeString(goodsTimeDisplay)
        parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        parcel.writeString(productCategoryTypeName)
        parcel.writeString(tagId)
        parcel.writeString(tagName)
        // A null list round-trips as null and an empty list as empty, because writeStringList and
        // createStringArrayList keep that distinction.
        parcel.writeStringList(topImages)
        parcel.writeString(topVideo)
        parcel.writeString(videoCoverImage)
        parcel.writeStringList(descImages)
        // Writes the presence marker, then the size, then each item, matching the three-step read
        // in the constructor.
        if (features != null) {
            parcel.writeInt(1)
            parcel.writeInt(features!!.size)
            for (featuresItem in features!!) {
                parcel.writeParcelable(featuresItem, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        // The 1/0 marker lets the reader tell a missing button from one with default field values.
        if (signUpButton!=null){
            parcel.writeInt(1)
            signUpButton!!.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }
        if (wechatInfo!=null){
            parcel.writeInt(1)
            wechatInfo!!.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }
        // Written last because it is the last constructor argument. It has no default, so callers
        // must always supply it.
        parcel.writeString(requestId)
    }

    data class SignUpButton(
        var value: Int = 0,
        var name: String? = null,// 按钮上的名称
        var showName: String? = null,
        var url: String? = null,// 点击事件url
    ) : Parcelable {
        /**
         * Reads the int value first, then the three strings, mirroring writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(value)
            parcel.writeString(name)
            parcel.writeString(showName)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SignUpButton> {
            override fun createFromParcel(parcel: Parcel): SignUpButton {
                return SignUpButton(parcel)
            }

            override fun newArray(size: Int): Array<SignUpButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The miniProgramType int comes after the five strings in the parcel.
     */
    data class WechatInfo(
        var imgUrl: String? = null,
        var title: String? = null,
        var subTitle: String? = null,
        var jumpUrl: String? = null,
        var miniProgramId: String? = null,
        var miniProgramType: Int = 0
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imgUrl)
            parcel.writeString(title)
            parcel.writeString(subTitle)
            parcel.writeString(jumpUrl)
            parcel.writeString(miniProgramId)
            parcel.writeInt(miniProgramType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WechatInfo> {
            override fun createFromParcel(parcel: Parcel): WechatInfo {
                return WechatInfo(parcel)
            }

            override fun newArray(size: Int): Array<WechatInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The Parcelable framework locates this companion through the CREATOR field name, so renaming
     * it breaks unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<GoodsDetailBean> {
        override fun createFromParcel(parcel: Parcel): GoodsDetailBean {
            return GoodsDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<GoodsDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

}
