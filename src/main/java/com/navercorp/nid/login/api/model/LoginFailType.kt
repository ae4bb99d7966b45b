package com.navercorp.nid.login.api.model

/**
 * Why the last login failed, as stored in the login preferences.
 */
enum class LoginFailType(val value: String) {
    NONE("NONE"),
    AUTHFAIL("AUTHFAIL"),
    CANCEL("CANCEL"),
    INTERNAL("INTERNAL");

    companion object {
        @JvmStatic
        fun fromString(text: String?): LoginFailType = entries.firstOrNull { it.value.equals(text, ignoreCase = true) } ?: NONE
    }
}
