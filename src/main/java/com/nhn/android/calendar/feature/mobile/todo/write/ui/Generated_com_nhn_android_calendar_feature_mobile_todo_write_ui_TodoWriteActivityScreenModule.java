package com.nhn.android.calendar.feature.mobile.todo.write.ui;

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
public final class Generated_com_nhn_android_calendar_feature_mobile_todo_write_ui_TodoWriteActivityScreenModule {
  public static final int stabilityParameter = 0;

  @Provides
  @IntoMap
  @ScreenKey("todoWrite")
  @NotNull
  public final Class<? extends Activity> provideTodoWriteActivityScreen() {
    // A class object is returned, not an instance, so nothing about the activity is constructed
    // here.
    return TodoWriteActivity.class;
  }
}
