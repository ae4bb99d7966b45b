package com.nhn.android.calendar.core.datetime.extension

import java.util.TimeZone

/**
 * 해당 [TimeZone] 인스턴스가 한국 시간대 타입인지 확인한다.
 */
fun TimeZone.isSeoulTimeZone(): Boolean = this == TimeZone.getTimeZone("Asia/Seoul")
