package com.nhn.android.calendar.core.datetime.extension

import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

/**
 * [ZoneOffset]을 밀리 초 차이로 변환함.
 */
internal fun ZoneOffset.offsetToMillis(): Long = TimeUnit.SECONDS.toMillis(totalSeconds.toLong())
