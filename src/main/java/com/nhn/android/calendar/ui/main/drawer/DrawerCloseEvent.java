package com.nhn.android.calendar.ui.main.drawer;

/**
 * 드로어 메뉴를 강제로 닫아야할 경우 사용
 */
public class DrawerCloseEvent {

}
