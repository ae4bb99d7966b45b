/*
 * Registers MainActivity in an application-wide map under the screen key "main", so code that
 * looks screens up by key can start this activity. @IntoMap with @ScreenKey adds exactly one
 * entry, and Dagger rejects a second binding with the same key in the same map.
 */
package com.nhn.android.calendar.feature.main.base.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public final class Generated_com_nhn_android_calendar_feature_main_base_ui_MainActivityScreenModule {
    public static final int stabilityVersion = 0;

    @ScreenKey("main")
    @Provides
    @IntoMap
    @NotNull
    public final Class<? extends Activity> provideMainActivityScreen() {
        return MainActivity.class;
    }
}
