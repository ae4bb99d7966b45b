/*
 * Holds a template's title in five languages, each read from the JSON key named by its locale tag
 * and empty by default; HabitTemplate picks one of them for a locale.
 */
package com.nhn.android.calendar.core.mobile.data.repository.habit.model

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
