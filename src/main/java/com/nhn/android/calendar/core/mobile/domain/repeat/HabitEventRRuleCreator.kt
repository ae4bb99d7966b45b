package com.nhn.android.calendar.core.mobile.domain.repeat

import com.nhn.android.calendar.core.mobile.domain.repeat.rrule.RRuleCreator
import com.nhn.android.calendar.core.mobile.model.habit.Habit

/**
 * [Habit] 의 반복 RRULE 문자열을 생성합니다. 완료 일자(EXDATE)는 파서가 따로 읽습니다.
 */
object HabitEventRRuleCreator : RRuleCreator<Habit>() {

    override fun buildRule(source: Habit): String {
        val rRule = source.rrule.trim()
        if (rRule.isEmpty()) return ""
        return if (source.isAllDay()) rRule else rRule.normalizeRRule()
    }

    fun toRRuleString(event: Habit): String = buildRule(event)
}
