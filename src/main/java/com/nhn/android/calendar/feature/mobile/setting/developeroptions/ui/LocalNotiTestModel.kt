/*
 * An immutable value holding an event id, notification text fields, a place and the expected alarm
 * time.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import java.time.LocalDateTime

data class LocalNotiTestModel(
    val eventId: Long,
    val title: String,
    val body: String,
    val ticker: String,
    val place: String,
    val expectedAlarmTime: LocalDateTime,
)
