/*
 * Registers SendErrorActivity under the screen key "sendError" in a Dagger map of Activity classes
 * bound in the singleton component, so code holding that map can find the activity class by key.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
@dagger.Module
@InstallIn({SingletonComponent.class})
public final class Generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule {
    public static final int $stable = 0;

    @IntoMap
    @ScreenKey("sendError")
    @Provides
    @NotNull
    public final Class<? extends Activity> provideSendErrorActivityScreen() {
        return SendErrorActivity.class;
    }
}
