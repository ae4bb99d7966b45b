package com.nhn.android.calendar.feature.main.drawer.ui;

/**
 * 사이드바 닫기 이벤트
 */
public class DrawerCloseEvent {
}
