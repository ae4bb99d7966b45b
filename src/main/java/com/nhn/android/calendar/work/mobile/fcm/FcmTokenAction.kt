/*
 * Lists the token work actions and maps an input string back to one.
 */
package com.nhn.android.calendar.work.mobile.fcm

internal enum class FcmTokenAction {
    REGISTER,
    UNREGISTER,
    ;

    companion object {
        const val INPUT_ACTION = "fcm_token_action"

        /**
         * Unknown or null names give null, where valueOf would throw.
         */
        fun fromName(name: String?): FcmTokenAction? {
            return entries.firstOrNull { it.name == name }
        }
    }
}
