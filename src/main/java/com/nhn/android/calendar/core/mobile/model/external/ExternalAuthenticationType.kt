/*
 * Authentication methods and failure states for external accounts, keyed by numeric code.
 */
package com.nhn.android.calendar.core.mobile.model.external

enum class ExternalAuthenticationType(val code: Int) {
    OAUTH(1),
    BASIC(2),
    SYNC_FAIL(10),
    AUTH_FAIL(11),
    DECRYPT_FAIL(12),
    ;

    companion object {
        /**
         * Codes with no match, such as 3, map to AUTH_FAIL rather than null.
         */
        @JvmStatic
        operator fun get(code: Int): ExternalAuthenticationType =
            ExternalAuthenticationType.entries.find { code == it.code } ?: AUTH_FAIL
    }
}
