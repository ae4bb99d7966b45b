package com.nhn.android.calendar.ui.main.event;

// 오늘 버튼 눌렸을 때 이벤트
public class TodayClickEvent {
}
