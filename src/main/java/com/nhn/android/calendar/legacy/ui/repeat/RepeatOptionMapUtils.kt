package com.nhn.android.calendar.legacy.ui.repeat

import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.ui.util.RepeatItemHelper

/**
 * 반복 설정 리스트를 생성하는 유틸 객체.
 */
object RepeatOptionMapUtils {
    /**
     * 반복 유형과 시작 날짜에 따라 반복 설정 리스트를 반환한다.
     * 현재는 월, 연 반복만 지원합니다.
     *
     * @param repeatType 반복 유형
     * @param repeatStart 반복 시작 날짜
     * @param isLunar 음력 여부
     * @return 월, 연 반복 설정 리스트
     */
    fun getRepeatOptionMap(
        repeatType: RepeatType,
        repeatStart: Datetime,
        isLunar: Boolean,
    ): LinkedHashMap<String, String> {
        // The map keeps insertion order, so callers that take the first key get the first listed
        // option.
        return when (repeatType) {
            RepeatType.MONTHLY -> RepeatItemHelper.getMonthRepeatList(repeatStart)
            // The lunar flag only affects yearly options; monthly options ignore it.
            RepeatType.YEARLY -> if (isLunar) {
                RepeatItemHelper.getLunarRepeatList(repeatStart)
            } else {
                RepeatItemHelper.getYearRepeatList(repeatStart)
            }

            else -> throw IllegalArgumentException("Only Monthly, Yearly Repeat types can produce repeat option map")
        }
    }
}
