/*
 * Hilt module installed in the singleton component. It contributes AIScheduleWriteActivity's class
 * to a multibound map under the screen key "aiScheduleWrite", so the activity can be resolved by
 * that key.
 */
package com.nhn.android.calendar.feature.mobile.ai.write;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
@StabilityInferred(
    parameters = 1
)
public final class Generated_com_nhn_android_calendar_feature_mobile_ai_write_AIScheduleWriteActivityScreenModule {
  public static final int STABILITY = 0;

  @Provides
  @IntoMap
  @ScreenKey("aiScheduleWrite")
  @NotNull
  public final Class<? extends Activity> provideAIScheduleWriteActivityScreen() {
    return AIScheduleWriteActivity.class;
  }
}
