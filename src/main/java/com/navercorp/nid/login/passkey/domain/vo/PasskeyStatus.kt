/*
 * Maps integer passkey status codes to named states, each paired with a readable message, and
 * `from` turns a possibly null code back into its constant.
 */
package com.navercorp.nid.login.passkey.domain.vo

enum class PasskeyStatus(
    val status: Int,
    val message: String,
) {
    NONE(
        status = 0,
        message = "none",
    ),
    NO_PASSKEY(
        status = 1,
        message = "has not registered passkey",
    ),
    PASSKEY_EXIST_NO_PK_COOKIE(
        status = 2,
        message = "has registered passkey, but no pk_cookie",
    ),
    PASSKEY_EXIST_PK_COOKIE_EXIST(
        status = 3,
        message = "has registered passkey and pk_cookie",
    ),
    PASSKEY_BUTTON_CLICKED(
        status = 4,
        message = "clicked passkey button",
    ),
    OPTION_EXCEPTION(
        status = 5,
        message = "option exception",
    ),
    AUTH_EXCEPTION(
        status = 6,
        message = "authentication exception",
    ),
    BLOCK(
        status = 7,
        message = "block",
    ),
    AUTHEN_SUCCESS(
        status = 8,
        message = "passkey authentication success",
    ),
    AUTHEN_UNKNOWN_CREDENTIAL(
        status = 9,
        message = "unknown credential",
    ),
    AUTHEN_NOT_FOUND_USER(
        status = 10,
        message = "user not found",
    ),
    ;

    companion object {
        /**
         * Scans entries in declaration order for the first matching status. A null or unmatched
         * code, such as from(42) or from(null), falls back to NONE, so callers never get null.
         */
        fun from(integer: Int?) = entries.firstOrNull { it.status == integer } ?: NONE
    }
}
