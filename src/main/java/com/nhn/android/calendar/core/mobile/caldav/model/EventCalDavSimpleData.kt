package com.nhn.android.calendar.core.mobile.caldav.model

/**
 * statusCode: 해당 이벤트의 Status Code
 * schedulePath: 해당 스케쥴에 대한 ICS 파일명
 * eTag: 해당 이벤트의 eTag
 * */
data class EventCalDavSimpleData(
    val statusCode: Int,
    val schedulePath: String,
    val eTag: String,
)
