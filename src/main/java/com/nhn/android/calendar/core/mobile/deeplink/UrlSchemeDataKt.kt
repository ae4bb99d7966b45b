/*
 * Converts a Bundle of deep-link extras into UrlSchemeData. Each field is read under its
 * SchemeExtra key with an empty-string or false default, and the times and the recurrence rule are
 * normalised.
 */
@file:JvmName("UrlSchemeDataKt")

package com.nhn.android.calendar.core.mobile.deeplink

import android.os.Bundle
import android.text.format.DateUtils
import com.nhn.android.calendar.core.datetime.extension.toEpochMillis
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport

fun Bundle.toUrlSchemeData(): UrlSchemeData {
    // The begin time is truncated to the whole minute; for example, 90125000 ms gives 1502 minutes
    // and then 90120000 ms. A missing, zero or negative value falls back to the current time, also
    // truncated.
    val beginTime =
        if (containsKey(UrlScheme.SchemeExtra.BEGIN_TIME) && getLong(UrlScheme.SchemeExtra.BEGIN_TIME, 0L) > 0L) {
            getLong(UrlScheme.SchemeExtra.BEGIN_TIME) / DateUtils.MINUTE_IN_MILLIS * DateUtils.MINUTE_IN_MILLIS
        } else {
            LocalDateTimeSupport.now().toEpochMillis() / DateUtils.MINUTE_IN_MILLIS * DateUtils.MINUTE_IN_MILLIS
        }
    // The end time gets the same minute truncation. Its fallback is derived from the already
    // computed beginTime, so the two must stay in this order.
    val endTime =
        if (containsKey(UrlScheme.SchemeExtra.END_TIME) && getLong(UrlScheme.SchemeExtra.END_TIME, 0L) > 0L) {
            getLong(UrlScheme.SchemeExtra.END_TIME) / DateUtils.MINUTE_IN_MILLIS * DateUtils.MINUTE_IN_MILLIS
        } else {
            beginTime + DateUtils.HOUR_IN_MILLIS // 시작시간 1시간 뒤로
        }
    val rruleValue = getString(UrlScheme.SchemeExtra.RRULE) ?: ""
    // Adds the RRULE: prefix when it is absent, so FREQ=DAILY becomes RRULE:FREQ=DAILY; an empty
    // value stays empty.
    val rrule =
        if (rruleValue.isNotEmpty() && !rruleValue.startsWith("RRULE:")) {
            "RRULE:$rruleValue"
        } else {
            rruleValue
        }

    // version and type are not read, so they stay 0, and absent booleans read as false.
    return UrlSchemeData(
        title = getString(UrlScheme.SchemeExtra.TITLE) ?: "",
        isAllDay = getBoolean(UrlScheme.SchemeExtra.ALL_DAY),
        description = getString(UrlScheme.SchemeExtra.DESCRIPTION) ?: "",
        extraEmail = getString(UrlScheme.SchemeExtra.EXTRA_EMAIL) ?: "",
        beginTime = beginTime,
        endTime = endTime,
        eventLocation = getString(UrlScheme.SchemeExtra.EVENT_LOCATION) ?: "",
        rrule = rrule,
        scrapLink = getString(UrlScheme.SchemeExtra.SCRAP_LINK) ?: "",
        scrapTitle = getString(UrlScheme.SchemeExtra.SCRAP_TITLE) ?: "",
        isLunar = getBoolean(UrlScheme.SchemeExtra.IS_LUNAR),
        userId = getString(UrlScheme.SchemeExtra.USER_ID) ?: "",
    )
}
