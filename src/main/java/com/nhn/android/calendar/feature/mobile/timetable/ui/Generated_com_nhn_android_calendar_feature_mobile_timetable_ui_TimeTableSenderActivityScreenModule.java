/*
 * Registers TimeTableSenderActivity in an app-wide Dagger map of activity classes under the key
 * timetableSender, so code holding that map can find the activity by key.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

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
public final class Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimeTableSenderActivityScreenModule {
    public static final int stable = 0;

    // Returns the class object rather than an instance, so no activity is built when the map is
    // filled.
    @Provides
    @IntoMap
    @ScreenKey("timetableSender")
    @NotNull
    public final Class<? extends Activity> provideTimeTableSenderActivityScreen() {
        return TimeTableSenderActivity.class;
    }
}
