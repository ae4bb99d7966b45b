/*
 * Dagger module, installed in the singleton component, that puts WriteTimetableActivity into a map
 * of activity classes under the screen key writeTimetable. Code holding that map can then look up
 * the activity for the key.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@StabilityInferred(parameters=1)
@InstallIn(value={SingletonComponent.class})
public final class Generated_com_nhn_android_calendar_feature_write_ui_WriteTimetableActivityScreenModule {
    public static final int stabilityFlags = 0;

    @ScreenKey(value="writeTimetable")
    @Provides
    @IntoMap
    @NotNull
    public final Class<? extends Activity> provideWriteTimetableActivityScreen() {
        return WriteTimetableActivity.class;
    }
}
