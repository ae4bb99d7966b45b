package com.nhn.android.calendar.core.mobile.widget.core;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * ImageCalendarWidget을 갱신하기 위한 인터페이스
 */
public interface ImageCalendarWidgetRefresher {

    /**
     * 주어진 위젯 ID 목록에 해당하는 ImageCalendarWidget을 갱신합니다.
     *
     * @param widgetIds 갱신 요청할 위젯 ID 목록
     */
    void refreshWidgets(@NotNull List<Integer> widgetIds);
}
