package com.nhn.android.calendar.core.mobile.domain.repeat.usecase

import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.nhn.android.calendar.core.datetime.extension.toLocalDate
import com.nhn.android.calendar.core.domain.dayofweek.extensions.toDayOfWeek
import java.time.temporal.Temporal
import javax.inject.Inject

/**
 * 주간 반복 규칙에 대한 유효성을 확인하는 UseCase.
 */
class CheckWeeklyValidationUseCase @Inject constructor() {
    /**
     * 주간 반복 규칙에 대해 선택한 날짜가 유효한지 확인합니다.
     *
     * @param rRule 주간 반복에 대한 반복 규칙
     * @param date 주간 반복 유효성을 확인할 날짜
     * @return 주간 반복이 아니면 `true`, 주간 반복이면 날짜의 요일이 BYDAY에 포함될 때 `true`, 그렇지 않으면 `false`를 반환합니다.
     */
    fun isValidWeeklyRule(
        rRule: String,
        date: Temporal,
    ): Boolean {
        // The rule text may have EXDATE data appended. Everything from "EXDATE" on is dropped so
        // only the rule part reaches the RRule parser.
        val noExdateRule = rRule.substringBefore("EXDATE")
        val rule = RRule(noExdateRule.trim())

        // 주간 반복이 아니면 요일 검사 없이 true
        if (rule.freq != Frequency.WEEKLY) return true

        val localDate = date.toLocalDate()
        // A weekly rule with no BYDAY is always invalid here.
        return rule.byDay.firstOrNull { it.wday.toDayOfWeek() == localDate.dayOfWeek } != null
    }
}
