package com.nhn.android.calendar.core.mobile.ui.theme;

/**
 * One value per schedule screen, as the entry comments name.
 */
public enum ScheduleUiThemeType {

    // 월간
    MONTH,

    // 주간
    WEEK,

    // 일간
    DAY,

    // 타임라인 화면
    TIMELINE,

    // 타임라인 종일 스케줄 화면
    TIMELINE_ALL_DAY,

    // 타임테이블 화면
    TIMETABLE
}
