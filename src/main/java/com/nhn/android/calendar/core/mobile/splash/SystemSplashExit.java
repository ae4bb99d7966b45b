package com.nhn.android.calendar.core.mobile.splash;

import androidx.activity.ComponentActivity;

import org.jetbrains.annotations.NotNull;

/**
 * OS 스플래시 종료 포트.
 */
public interface SystemSplashExit {

    /**
     * 주어진 액티비티의 OS 스플래시를 종료한다.
     */
    void exit(@NotNull final ComponentActivity activity);
}
