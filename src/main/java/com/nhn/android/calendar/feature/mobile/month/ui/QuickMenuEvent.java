/*
 * Groups two data-free nested marker classes, one for showing and one for hiding the quick menu
 * floating button; they do not implement QuickMenuEvent themselves.
 */
package com.nhn.android.calendar.feature.mobile.month.ui;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * 퀵 메뉴 플로팅 버튼의 표시/숨김 이벤트입니다.
 */
public interface QuickMenuEvent {
    @StabilityInferred(parameters = 1)
    public static final class ShowFloatingButton {
        public static final int STABLE_FLAGS = 0;
    }

    @StabilityInferred(parameters = 1)
    public static final class HideFloatingButton {
        public static final int STABLE_FLAGS = 0;
    }
}
