package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

public final class WeekWeatherActivityKt {

    private static final int weekCode = 42;
}
