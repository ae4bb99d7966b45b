/*
 * Registers ExternalAccountAuthFailActivity with Hilt's singleton component as one entry in a map
 * of Activity classes, keyed by the screen key "externalAccountAuthFail". Code that holds that map
 * can look up the key to find which Activity class to start.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui;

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
public final class Generated_com_nhn_android_calendar_feature_mobile_setting_account_ui_ExternalAccountAuthFailActivityScreenModule {
    public static final int $stable = 0;

    @ScreenKey("externalAccountAuthFail")
    @Provides
    @IntoMap
    @NotNull
    public final Class<? extends Activity> provideExternalAccountAuthFailActivityScreen() {
        return ExternalAccountAuthFailActivity.class;
    }
}
