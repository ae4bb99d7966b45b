/*
 * Supplies one shared DiaryImageSelectTracker whose trackSelection ignores all three arguments.
 */
package com.nhn.android.calendar.feature.mobile.diary.home;

import org.jetbrains.annotations.NotNull;

/**
 * 아무 동작도 하지 않는 {@link DiaryImageSelectTracker} 구현.
 */
final class NoOpDiaryImageSelectTracker implements DiaryImageSelectTracker {

    @NotNull
    public static final NoOpDiaryImageSelectTracker INSTANCE = new NoOpDiaryImageSelectTracker();

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private NoOpDiaryImageSelectTracker() {
    }

    @Override
    public void trackSelection(int pos, int cnt, int viewType) {
        // no-op
    }
}
