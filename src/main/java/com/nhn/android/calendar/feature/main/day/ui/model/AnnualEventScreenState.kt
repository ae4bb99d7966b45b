package com.nhn.android.calendar.feature.main.day.ui.model

data class AnnualEventScreenState(
    val holidayAnnualEvent: String? = null,
    val solarTermAnnualEvent: String? = null,
    val isHoliday: Boolean = false
) {
    /**
     * 화면에 표시할 연중행사 텍스트를 결정한다.
     *
     * 우선순위:
     * 1. 공휴일
     * 2. 절기
     * 3. 빈 문자열 - 둘 다 없는 경우
     */
    fun getDisplayAnnualEvent(): String = holidayAnnualEvent ?: solarTermAnnualEvent ?: ""

    /**
     * 특정 연중행사 표시 여부 조건에 맞게 최종 문자열 반환
     *
     * @param isIncludeHolidayAnnualEvent 공휴일 포함 여부
     * @param isIncludeSolarTerms 절기 포함 여부
     *
     * @return 조건에 따라 선택된 연중행사 문구 (없으면 빈 문자열)
     */
    fun resolveAnnualEvent(
        isIncludeHolidayAnnualEvent: Boolean,
        isIncludeSolarTerms: Boolean
    ): String {
        // 공휴일 포함 설정이고, 공휴일 정보가 존재하면 최우선 반환
        if (isIncludeHolidayAnnualEvent) {
            // The return inside let leaves this function; a null holiday falls through to the
            // solar term even when holidays are enabled.
            holidayAnnualEvent?.let { return it }
        }

        // 절기 포함 설정이고, 절기 정보가 존재하면 그 다음 우선 반환
        if (isIncludeSolarTerms) {
            solarTermAnnualEvent?.let { return it }
        }

        // 조건에 맞지 않으면 빈 문자열 반환
        return ""
    }
}
