/*
 * Lists how long a dismissed banner stays hidden, as a day count paired with a message resource,
 * and resolves option names received as strings.
 */
package com.nhn.android.calendar.common.banner

import androidx.annotation.StringRes
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.ResourceUtils

enum class BannerBlockOption(
    val skipDay: Int,
    @StringRes val stringResId: Int
) {
    ONCE(0, R.string.notice_dont_show_agin_text),
    ONE_DAY(1, R.string.notice_promotion_text_today),
    THREE_DAY(3, R.string.notice_promotion_text),
    ONE_WEEK(7, R.string.notice_promotion_text);

    /**
     * ONCE and ONE_DAY use their strings as is; the others format skipDay into the text, so
     * THREE_DAY passes "3".
     */
    fun getMessage(): String = when (this) {
        ONCE, ONE_DAY -> ResourceUtils.getString(stringResId)
        else -> ResourceUtils.getString(stringResId, skipDay.toString())
    }

    companion object {
        /**
         * Both lookups match the exact, case-sensitive enum name; this one falls back to ONCE
         * where findByName returns null.
         */
        fun parseOrDefault(bannerBlockOption: String): BannerBlockOption {
            for (value in values()) {
                if (value.name == bannerBlockOption) {
                    return value
                }
            }
            return ONCE
        }

        fun findByName(bannerBlockOption: String): BannerBlockOption? {
            for (value in values()) {
                if (value.name == bannerBlockOption) {
                    return value
                }
            }
            return null
        }
    }
}
