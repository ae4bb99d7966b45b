/*
 * A Dagger module in the singleton component that adds HabitCalendarDetailActivity's class to a
 * map of Activity classes under the key "habitCalendarDetail", so the map entry for that key
 * resolves to this Activity class.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
@StabilityInferred(parameters = 1)
public final class Generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule {
    public static final int $stable = 0;

    @Provides
    @IntoMap
    @ScreenKey("habitCalendarDetail")
    @NotNull
    public final Class<? extends Activity> provideHabitCalendarDetailActivityScreen() {
        // Returns the Class object itself; no Activity instance is created here.
        return HabitCalendarDetailActivity.class;
    }
}
