package com.nhn.android.calendar.core.mobile.model.alarm

/**
 * A reminder offset: its database code, its position in the picker and its lead time in millis.
 */
interface AlarmType {
    val dbCode: String
    val position: Int
    val millis: Long
}
