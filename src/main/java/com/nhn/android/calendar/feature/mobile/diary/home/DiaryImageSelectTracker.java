package com.nhn.android.calendar.feature.mobile.diary.home;

/**
 * 다이어리 홈 이미지 선택 추적 콜백.
 */
public interface DiaryImageSelectTracker {
    /**
     * Implementations receive pos, cnt and viewType as passed; NoOpDiaryImageSelectTracker ignores
     * all three.
     */
    void trackSelection(int pos, int cnt, int viewType);
}
