/*
 * Registers HabitActivity under the screen key "habitWrite" in a map of activity classes,
 * installed in the singleton component, so code holding that map can find the activity by key.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.ui;

import android.app.Activity;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public final class Generated_com_nhn_android_calendar_feature_mobile_habit_detail_ui_HabitActivityScreenModule {
  @ScreenKey("habitWrite")
  @Provides
  @IntoMap
  @NotNull
  public final Class<? extends Activity> provideHabitActivityScreen() {
    // The provider returns the class itself, not an instance, and it becomes one entry of the
    // key-to-class map.
    return HabitActivity.class;
  }
}
