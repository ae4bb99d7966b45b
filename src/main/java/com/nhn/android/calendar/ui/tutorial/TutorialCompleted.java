package com.nhn.android.calendar.ui.tutorial;

/**
 * 튜토리얼이 완료 됐다는 것을 표시하기 위한 이벤트
 */
public class TutorialCompleted {

}
