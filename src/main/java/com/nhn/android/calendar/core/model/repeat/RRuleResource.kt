package com.nhn.android.calendar.core.model.repeat

import java.time.ZoneId
import java.time.temporal.Temporal

/**
 * @param rRule          Recurrence rule
 * @param exDates        반복일정 중 제외된 날짜
 * @param start          일정의 시작 일정
 * @param end            일정의 종료 일정
 * @param until          반복 종료일자
 * @param isAnniversary  음력 반복여부
 * @param isSolar        양력 여부
 * @param zoneId         타임존
 * @param isLeap         윤달 여부
 */
data class RRuleResource constructor(
    val rRule: String,
    val exDates: List<Temporal>,
    val start: Temporal,
    val end: Temporal,
    val until: Temporal,
    val isAnniversary: Boolean,
    val isSolar: Boolean,
    val zoneId: ZoneId,
    val isLeap: Boolean,
    val isAllDayEndExclusive: Boolean = false,
    val isSearchRangeEndExclusive: Boolean = false,
)
