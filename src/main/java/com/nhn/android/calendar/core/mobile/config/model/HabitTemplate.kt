/*
 * Describes a habit template read from JSON through Gson and made Parcelable by @Parcelize.
 * getLocalizedTitle picks one string from the nested HabitTemplateTitleStrings by locale.
 */
package com.nhn.android.calendar.core.mobile.config.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.nhn.android.calendar.core.common.support.extension.isChinese
import com.nhn.android.calendar.core.common.support.extension.isJapanese
import com.nhn.android.calendar.core.common.support.extension.isKorean
import com.nhn.android.calendar.core.common.support.extension.isTaiwanese
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class HabitTemplate(
    @SerializedName("id")
    val title: String = "",
    @SerializedName("title")
    val titleStringList: HabitTemplateTitleStrings,
    @SerializedName("start")
    val start: String? = "",
    @SerializedName("end")
    val end: String? = "",
    @SerializedName("sticker")
    val sticker: Int = 501,
    @SerializedName("rrule")
    val rrule: String = "",
    @SerializedName("alarm")
    val alarm: String? = "",
    @SerializedName("target_period")
    val targetPeriod: Int = 0,
    @SerializedName("ace_action")
    val aceAction: String = "",
    @SerializedName("new_badge")
    val newBadge: HabitTemplateNewBadge? = null,
) : Parcelable {
    /**
     * Checks run in order, with isTaiwanese before isChinese, so a locale matching both yields
     * zhTWTitle. Any unmatched locale, such as French, falls back to enUSTitle.
     */
    fun getLocalizedTitle(locale: Locale) = when {
        locale.isKorean -> titleStringList.koKRTitle
        locale.isJapanese -> titleStringList.jaJPTitle
        locale.isTaiwanese -> titleStringList.zhTWTitle
        locale.isChinese -> titleStringList.zhCNTitle
        else -> titleStringList.enUSTitle
    }
}
