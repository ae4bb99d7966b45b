/*
 * Holds one habit template that Gson reads from JSON using the SerializedName keys, and that can
 * be passed between Android components as a Parcelable. The title property is filled from the JSON
 * "id" key. The names for each language come from a nested HabitTemplateTitleStrings object, which
 * localizedTitle reads by locale.
 */
package com.nhn.android.calendar.core.mobile.data.repository.habit.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.nhn.android.calendar.core.common.support.extension.isJapanese
import com.nhn.android.calendar.core.common.support.extension.isKorean
import com.nhn.android.calendar.core.common.locale.isChineseSimplified
import com.nhn.android.calendar.core.common.locale.isChineseTraditional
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
    val sticker: Int = DEFAULT_STICKER_ID,
    @SerializedName("rrule")
    val rrule: String = "",
    @SerializedName("alarm")
    val alarm: String? = "",
    @SerializedName("target_period")
    val targetPeriod: Int = 0,
    @SerializedName("ace_action")
    val aceAction: String = "",
) : Parcelable {

    // Picks the title matching the locale, falling back to the en_US one.
    fun localizedTitle(locale: Locale): String {
        // Checks run top to bottom and the first true one wins. If a language matches but its
        // title is empty, that empty string is returned as is, with no fallback to English.
        return when {
            locale.isKorean -> titleStringList.koKRTitle
            locale.isJapanese -> titleStringList.jaJPTitle
            locale.isChineseTraditional() -> titleStringList.zhTWTitle
            locale.isChineseSimplified() -> titleStringList.zhCNTitle
            else -> titleStringList.enUSTitle
        }
    }

    companion object {
        /**
         * Sticker id used when the constructor is given none.
         */
        private const val DEFAULT_STICKER_ID = 501
    }
}
