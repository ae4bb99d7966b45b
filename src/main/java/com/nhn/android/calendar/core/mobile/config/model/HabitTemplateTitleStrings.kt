/*
 * Holds one title per locale, each bound by Gson to a locale-keyed JSON field, with empty-string
 * constructor defaults; Parcelize makes it Parcelable.
 */
package com.nhn.android.calendar.core.mobile.config.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HabitTemplateTitleStrings(
    @SerializedName("ko_KR")
    val koKRTitle: String = "",
    @SerializedName("en_US")
    val enUSTitle: String = "",
    @SerializedName("ja_JP")
    val jaJPTitle: String = "",
    @SerializedName("zh_CN")
    val zhCNTitle: String = "",
    @SerializedName("zh_TW")
    val zhTWTitle: String = "",
) : Parcelable
