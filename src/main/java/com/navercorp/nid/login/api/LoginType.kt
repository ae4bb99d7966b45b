/*
 * Lists the login kinds the SDK can request. Each kind carries four flags: whether an auth failure
 * invalidates the token, whether the result is saved, whether it is a simple login and whether the
 * simple token is saved. fromString maps text back to a kind.
 */
package com.navercorp.nid.login.api

/**
 * The flags are, in order: makeTokenInvalidWhenAuthFail, saveResult, simpleLogin, saveSimpleToken.
 */
enum class LoginType(
    val value: String,
    val isMakeTokenInvalidWhenAuthFail: Boolean,
    val isSaveResult: Boolean,
    val isSimpleLogin: Boolean,
    val isSaveSimpleToken: Boolean,
) {
    NONE("NONE", false, false, false, false),
    AUTO("AUTO", false, true, false, false),
    GET_TOKEN("GET_TOKEN", false, true, true, true),
    TOKEN("TOKEN", true, true, true, false),
    GET_TOKEN_NOCOOKIE("GET_TOKEN_NOCOOKIE", false, false, true, true),
    NORMAL("NORMAL", false, true, false, false),
    OTN("OTN", false, true, false, false),
    THIRD_PARTY_LOGIN("THIRD_PARTY_LOGIN", false, false, false, false),
    SNS_LOGIN("SNS_LOGIN", false, true, true, true),
    BS_TOKEN_LOGIN("BS_TOKEN_LOGIN", false, true, true, true),
    XID("XID", false, true, false, false);

    val isAutoLogin: Boolean get() = this == AUTO

    /**
     * NONE, which fromString falls back to, sets none of the four flags.
     */
    companion object {
        /**
         * Matches the value ignoring case. Null or unknown text yields NONE.
         */
        @JvmStatic
        fun fromString(text: String?): LoginType = entries.firstOrNull { it.value.equals(text, ignoreCase = true) } ?: NONE
    }
}
