/*
 * Lists the alarm actions. Each has a code, a database string, a string resource (0 when there is
 * none) and a position. The codes are distinct powers of two. get turns a database string back
 * into a type. It matches names case-insensitively and also accepts the combined email-and-display
 * form with its two words in either order.
 */
package com.nhn.android.calendar.core.mobile.model.alarm

import com.nhn.android.calendar.core.mobile.model.R
import java.util.Locale

enum class AlarmActionType(
    val code: Int,
    val dbCode: String,
    val resId: Int,
    val position: Int,
) {

    NONE(0, "", R.string.alarm_type_none, 0),

    MAIL(1, "EMAIL", R.string.mail, 1),

    SMS(2, "SMS", 0, 0),

    MEMO(4, "MEMO", 0, 0),

    POPUP(8, "DISPLAY", R.string.popup, 0),

    DESKTOP(16, "DESKTOP", 0, 0),

    NOTE(32, "NOTE", 0, 0),

    MAIL_POPUP(64, "DISPLAY EMAIL", R.string.alarm_type_popup_mail, 0);

    fun isEmptyType(): Boolean {
        // Only MAIL, POPUP and MAIL_POPUP count as real actions; all other types are treated as
        // empty.
        return !(this == MAIL || this == POPUP || this == MAIL_POPUP)
    }

    companion object {
        private const val DELIMITER = " "

        /**
         * dbCode 문자열(예: "DISPLAY EMAIL")에 맞는 [AlarmActionType]을 반환한다.
         *
         * @param localValue dbCode
         * @return 비어 있으면 [NONE], 맞는 타입이 없으면 null
         */
        @JvmStatic
        fun get(localValue: String?): AlarmActionType? {
            if (localValue.isNullOrEmpty()) {
                return NONE
            }

            // The exact match runs first, so "display email" returns MAIL_POPUP here.
            for (type in entries) {
                if (type.dbCode.equals(localValue, ignoreCase = true)) {
                    return type
                }
            }

            // The space must come after at least two characters. For example, "EMAIL DISPLAY"
            // splits into ["EMAIL", "DISPLAY"], and since both codes are present it returns
            // MAIL_POPUP.
            if (localValue.indexOf(DELIMITER) > 1) {
                val tmps: List<String> = localValue.split(DELIMITER)
                // A double space, as in "EMAIL  DISPLAY", gives an empty second part and returns
                // null.
                if (tmps.size < 2 || (tmps[0].isEmpty() || tmps[1].isEmpty())) {
                    return null
                }

                val codes = tmps.map { it.uppercase(Locale.ROOT) }
                // contains ignores extra words, so "EMAIL DISPLAY SMS" also returns MAIL_POPUP.
                if (codes.contains(MAIL.dbCode) && codes.contains(POPUP.dbCode)) {
                    return MAIL_POPUP
                }
            }

            return null
        }
    }
}
