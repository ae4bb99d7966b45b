package com.nhn.android.calendar.core.mobile.widget.core;

import android.appwidget.AppWidgetProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 위젯 태그를 실제 위젯의 AppWidgetProvider 클래스에 매핑하기 위한 인터페이스입니다.
 *
 * @see AppWidgetProvider
 * @see com.nhn.android.calendar.core.mobile.widget.core.WidgetTag
 */
public interface WidgetProviderRegistry {

    /**
     * 주어진 위젯 태그에 해당하는 AppWidgetProvider 클래스를 반환합니다.
     *
     * @param widgetClass 위젯을 식별하는 태그 문자열
     * @return 해당 위젯 태그에 대응하는 AppWidgetProvider 클래스. 매핑 정보가 없을 경우 {@code null}
     */
    @Nullable
    Class<? extends AppWidgetProvider> getProviderClass(@NotNull @WidgetTag String widgetClass);
}
