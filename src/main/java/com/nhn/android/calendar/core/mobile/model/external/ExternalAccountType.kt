/*
 * External account kinds with stored numeric codes.
 */
package com.nhn.android.calendar.core.mobile.model.external

enum class ExternalAccountType(val code: Int) {
    GOOGLE(0),
    NAVER(1),
    GOOGLE_SIGN_IN(4),
    ;

    companion object {
        /**
         * Reverse lookup by code; codes with no match, such as 2, return null.
         */
        @JvmStatic
        operator fun get(code: Int): ExternalAccountType? =
            ExternalAccountType.entries.find { code == it.code }
    }
}
