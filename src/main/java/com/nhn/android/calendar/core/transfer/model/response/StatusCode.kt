package com.nhn.android.calendar.core.transfer.model.response

enum class StatusCode(val code: String) {
    SUCCESS("200"),
    BAD_REQUEST("400"),
    NOT_FOUND("404"),
    CONFLICT("409"),
    NEED_TO_UPDATE_WEAR_APP("426"),
    NEED_TO_REFRESH_LOGIN_INFO("450"),
    INTERNAL_ERROR("500"),
    MOBILE_IS_NOT_LOGGED_IN("520"),
    NEED_TO_UPDATE_MOBILE_APP("526"),
    ;

    companion object {
        fun fromCode(code: String): StatusCode {
            // Any code not in this table, including an empty or unexpected string, is treated as
            // INTERNAL_ERROR; matching is exact string equality.
            return values().find { it.code == code } ?: INTERNAL_ERROR
        }
    }
}
