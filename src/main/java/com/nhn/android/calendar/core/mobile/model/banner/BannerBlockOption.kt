/*
 * Lists how long a banner can be hidden, pairing a day count with the string resource for its
 * label, and maps stored names back to options.
 */
package com.nhn.android.calendar.core.mobile.model.banner

import android.content.Context
import androidx.annotation.StringRes
import com.nhn.android.calendar.core.mobile.model.R

enum class BannerBlockOption(val skipDay: Int, @param:StringRes @get:StringRes val stringResId: Int) {
    ONCE(0, R.string.notice_dont_show_agin_text),
    ONE_DAY(1, R.string.notice_promotion_text_today),
    THREE_DAY(3, R.string.notice_promotion_text),
    ONE_WEEK(7, R.string.notice_promotion_text);

    fun getMessage(context: Context?): String {
        if (context == null) {
            return ""
        }

        // Only THREE_DAY and ONE_WEEK pass skipDay as a format argument, so THREE_DAY formats its
        // text with "3". ONCE and ONE_DAY use their text as it is.
        return when (this) {
            ONCE,
            ONE_DAY -> {
                context.resources.getString(stringResId)
            }
            THREE_DAY,
            ONE_WEEK -> {
                context.resources.getString(stringResId, skipDay.toString())
            }
        } ?: ""
    }

    companion object {
        /**
         * Matches the exact, case-sensitive enum name. An unknown or empty string gives ONCE here
         * and null from parseOrNull.
         */
        fun parseOrDefault(bannerBlockOption: String): BannerBlockOption {
            return entries.firstOrNull { it.name == bannerBlockOption } ?: ONCE
        }

        fun parseOrNull(bannerBlockOption: String): BannerBlockOption? {
            return entries.firstOrNull { it.name == bannerBlockOption }
        }
    }
}
