/*
 * Adds AnniversaryActivity to an application-wide Dagger map of Activity classes under the screen
 * key "anniversary", so that class can be looked up by that string.
 */
package com.nhn.android.calendar.feature.anniversary.ui;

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
public final class Generated_com_nhn_android_calendar_feature_anniversary_ui_AnniversaryActivityScreenModule {
    public static final int $stable = 0;

    // @IntoMap with @ScreenKey contributes one entry; a second provider with the same key in this
    // component would make Dagger report a duplicate map key.
    @Provides
    @ScreenKey("anniversary")
    @IntoMap
    @NotNull
    public final Class<? extends Activity> provideAnniversaryActivityScreen() {
        return AnniversaryActivity.class;
    }
}
