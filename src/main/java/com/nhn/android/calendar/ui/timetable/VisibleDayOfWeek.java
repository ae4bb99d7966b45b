package com.nhn.android.calendar.ui.timetable;

/**
 * One visible weekday column. layoutDayColumns sets its width and left edge in pixels.
 */
public class VisibleDayOfWeek {
	public int dayOfWeek; // 1은 일요일, 2~7은 월요일~토요일
	public float columnWidth; // 해당 요일이 차지하고 있는 panel의 너비.
	public float columnLeft; // panel의 x좌표 시작위치.
}
