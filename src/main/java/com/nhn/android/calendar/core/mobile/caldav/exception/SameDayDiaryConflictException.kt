package com.nhn.android.calendar.core.mobile.caldav.exception

/**
 * 동일 날짜에 일기가 이미 쓰여진 경우 발생할 수 있는 exception
 */
class SameDayDiaryConflictException(message: String) : ConflictException(message)
