package com.nhn.android.calendar.core.mobile.ui.view

import java.time.LocalTime

/**
 * Sealed, so a when over these events is exhaustive without an else branch.
 */
sealed class TimeStartEndPickerViewEvent {
    /**
     * 선택된 종일의 상태가 변경된 것을 통지합니다.
     *
     * @param isAllTimeSelected 종일 선택 여부, true인 경우 종일 선택
     */
    data class AllTimeSelectStateChanged(val isAllTimeSelected: Boolean) : TimeStartEndPickerViewEvent()

    /**
     * StartTime이 변경된 것을 통지합니다.
     */
    data class StartTimeChanged(val startTime: LocalTime) : TimeStartEndPickerViewEvent()

    /**
     * EndTime이 변경된 것을 통지합니다.
     */
    data class EndTimeChanged(val endTime: LocalTime) : TimeStartEndPickerViewEvent()
}
