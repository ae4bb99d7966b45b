package com.nhn.android.calendar.core.mobile.domain.schedule

import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import com.nhn.android.calendar.core.model.schedule.getOriginStartDateTime
import com.nhn.android.calendar.core.model.schedule.isSolarTermsAnnual

private fun compareStartDateTime(
    s1: SimpleScheduleResource,
    s2: SimpleScheduleResource,
): Int {
    return when {
        // Equal start times fall back to createDate, earlier first. An item without createDate
        // sorts before one that has it.
        s1.createDate != null && s2.createDate != null -> s1.createDate!!.compareTo(s2.createDate!!)
        s1.createDate != null -> 1
        s2.createDate != null -> -1
        else -> 0
    }
}

private fun compareByDate(
    s1: SimpleScheduleResource,
    s2: SimpleScheduleResource,
): Int {
    val compare = s1.getOriginStartDateTime().compareTo(s2.getOriginStartDateTime())
    return if (compare == 0) {
        // 첫번째로 정렬 기준에 select 되지 않았다면 createDate가 빠른 것 우선
        compareStartDateTime(s1, s2)
    } else {
        compare
    }
}

private fun compareByAnnualPriority(
    s1: SimpleScheduleResource,
    s2: SimpleScheduleResource,
): Int {
    // A missing annualEventType counts as priority 0. Lower priority values sort first, and ties
    // go to start date.
    val s1Priority = s1.annualEventType?.priority() ?: 0
    val s2Priority = s2.annualEventType?.priority() ?: 0

    return when {
        s1Priority < s2Priority -> -1
        s1Priority > s2Priority -> 1
        else -> compareByDate(s1, s2)
    }
}

/**
 * True for items whose type is ALLDAY, or for any item with isDays set.
 */
private fun SimpleScheduleResource.isAllDayOrSpanning(): Boolean {
    return type == ScheduleType.ALLDAY || isDays
}

fun getComparator(): Comparator<SimpleScheduleResource> {
    return Comparator<SimpleScheduleResource>(::compareByPriority)
}

private fun compareByPriority(
    s1: SimpleScheduleResource,
    s2: SimpleScheduleResource,
): Int {
    // Type priority decides first. Within equal priority, annual pairs use annual priority, and
    // others put isDays items first, then all-day or spanning items, then order by date.
    val compare = s1.type.comparePriority(s2.type)

    // 일정 타입이 같을 때
    if (compare == 0) {
        // 1. 둘 다 annual이면 annual 우선순위로 비교
        // anniversary, todo일 경우 start 비교로 처리해야 함.
        if (s1.type == ScheduleType.ANNUAL && s2.type == ScheduleType.ANNUAL) {
            return compareByAnnualPriority(s1, s2)
        } else if (s1.type == ScheduleType.ANNIVERSARY || s1.type == ScheduleType.TODO) {
            return compareByDate(s1, s2)
        }

        // 2. 반복 종일일정
        return when {
            // 2.1. 둘 다 반복 종일일 때
            s1.isDays && s2.isDays -> {
                compareByDate(s1, s2)
            }
            // 2.2. s1만 반복 종일일 때
            s1.isDays -> {
                -1
            }
            // 2.3. s2만 반복 종일 일 때
            s2.isDays -> {
                1
            }
            // 2.4. 둘 다 반복 종일이 아니면 3번으로 넘어감.
            // 3. 종일, 기간일정
            // 3.1. 둘 다 종일 또는 기간일정일 때
            s1.isAllDayOrSpanning() && s2.isAllDayOrSpanning() -> {
                compareByDate(s1, s2)
            }

            // 3.2. s1만 종일 또는 기간일정일 때
            s1.isAllDayOrSpanning() -> {
                -1
            }

            // 3.3. s2만 종일 또는 기간일정일 때
            s2.isAllDayOrSpanning() -> {
                1
            }

            else -> {
                compareByDate(s1, s2)
            }
        }
    } else {
        // Across types, lunar items always sort before solar-term annual events, whatever the type
        // priority says.
        val setCompareLunar = s1.type == ScheduleType.LUNAR && s2.isSolarTermsAnnual
        // 일정 타입이 다를 때
        if (setCompareLunar) {
            return -1
        }

        val checkCompareLunar = s2.type == ScheduleType.LUNAR && s1.isSolarTermsAnnual
        if (checkCompareLunar) {
            return 1
        }
        return compare
    }
}
