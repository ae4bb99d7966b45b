package com.nhn.android.calendar.core.mobile.domain.schedule

import java.time.LocalDate

/**
 * @param localDate 로드하려는 월간 데이터의 대표 날짜
 * @param useCache 캐시(data memory) 사용 여부
 */
internal data class MonthResourceRequest(val localDate: LocalDate, val useCache: Boolean)
