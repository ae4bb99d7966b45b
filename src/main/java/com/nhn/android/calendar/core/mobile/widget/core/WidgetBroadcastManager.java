package com.nhn.android.calendar.core.mobile.widget.core;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * 위젯 갱신 브로드캐스트 전송 공통 인터페이스
 */
public interface WidgetBroadcastManager {

    /**
     * 지정된 위젯 태그에 대해 위젯 갱신 브로드캐스트를 전송합니다.
     *
     * @param context   위젯 콘텍스트
     * @param widgetTag 브로드캐스트 전송 대상 위젯의 태그
     */
    void sendWidgetBroadcast(@NotNull Context context, @NotNull @WidgetTag String widgetTag);
}
