/*
 * Carries a modal banner's title, links, block option and colors as a Parcelable, written and read
 * field by field in one fixed order. It also keeps an all-empty EMPTY value that stands for no
 * banner.
 */
package com.nhn.android.calendar.core.mobile.model.banner

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ModalBanner(
    val title: String,
    val imageUrl: String?,
    val linkUrl: String,
    val bannerBlockOption: String,
    val backgroundImageUrl: String?,
    val backgroundColor: String?,
    val buttonColor: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel, because parcel fields
     * carry no names; nullable fields may be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeString(linkUrl)
        dest.writeString(bannerBlockOption)
        dest.writeString(backgroundImageUrl)
        dest.writeString(backgroundColor)
        dest.writeString(buttonColor)
    }

    companion object {
        @JvmField
        val EMPTY: ModalBanner = ModalBanner("", "", "", "", "", "", "")

        @JvmField
        val CREATOR: Parcelable.Creator<ModalBanner> = object : Parcelable.Creator<ModalBanner> {

            // Reads fields back in the same order writeToParcel wrote them; a null title, linkUrl
            // or bannerBlockOption throws NullPointerException through the non-null assertion.
            override fun createFromParcel(parcel: Parcel): ModalBanner = ModalBanner(
                title = parcel.readString()!!,
                imageUrl = parcel.readString(),
                linkUrl = parcel.readString()!!,
                bannerBlockOption = parcel.readString()!!,
                backgroundImageUrl = parcel.readString(),
                backgroundColor = parcel.readString(),
                buttonColor = parcel.readString(),
            )

            override fun newArray(size: Int): Array<ModalBanner?> {
                return Array(size) { null }
            }
        }

        @JvmStatic
        fun isEmpty(modalBanner: ModalBanner): Boolean = modalBanner == EMPTY
    }
}
