package com.nhn.android.calendar.core.mobile.caldav.model

/**
 * Languages the CalDAV server answers in; any other locale uses US.
 */
enum class CalDavLocale {
    KR,
    JP,
    CN,
    TW,
    US,
}
