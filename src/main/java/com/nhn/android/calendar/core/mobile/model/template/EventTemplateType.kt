package com.nhn.android.calendar.core.mobile.model.template

/**
 * 일정 템플릿(추가 정보) 종류.
 *
 * 알 수 없는 값은 null로 처리한다.
 */
enum class EventTemplateType(val wireName: String) {
    /**
     * wireName must match the serialized value exactly, including case.
     */
    RESERVATION("RESERVATION");

    companion object {
        @JvmStatic
        fun fromWireName(wireName: String?): EventTemplateType? =
            entries.firstOrNull { it.wireName == wireName }
    }
}
