/*
 * Builds a localized notice for a sticker category whose display period ends within a week. It
 * formats the display end date with a date pattern taken from string resources and the locale from
 * LocaleInfo. It returns null when the end is further off or the end date cannot be parsed.
 */
package com.nhn.android.calendar.feature.mobile.sticker

import android.content.Context
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse
import com.nhn.android.calendar.core.mobile.model.sticker.isEndingWithinWeek
import com.nhn.android.calendar.core.mobile.model.sticker.parseDisplayEndDate
import java.time.format.DateTimeFormatter

internal fun NeoStickerCategoryResponse.getExpiryNoticeText(context: Context): String? {
    if (!isEndingWithinWeek()) {
        return null
    }
    val endDate = parseDisplayEndDate() ?: return null
    val dateFormat = context.getString(R.string.sticker_notice_validation_date)
    val formattedDate = DateTimeFormatter.ofPattern(dateFormat)
        .withLocale(LocaleInfo.getLocale(context))
        .format(endDate)
    return context.getString(R.string.sticker_notice_validation, formattedDate)
}
