/*
 * Parcelable main banner data whose EMPTY instance has all fields empty; isEmpty checks a banner
 * for that shape field by field.
 */
package com.nhn.android.calendar.common.banner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MainBanner(
        val title: String,
        val imageUrl: String,
        val linkUrl: String?,
        val bannerBlockOption: String
) : Parcelable {
    companion object {
        @JvmField
        val EMPTY = MainBanner("", "", "", "")

        @JvmStatic
        fun isEmpty(mainBanner: MainBanner): Boolean {
            // linkUrl counts as empty when it is null or empty, so a banner with a null link and
            // the other three fields empty also tests empty.
            return (mainBanner.title == "" && mainBanner.imageUrl == "" && mainBanner.linkUrl.isNullOrEmpty() && mainBanner.bannerBlockOption == "")
        }
    }
}
