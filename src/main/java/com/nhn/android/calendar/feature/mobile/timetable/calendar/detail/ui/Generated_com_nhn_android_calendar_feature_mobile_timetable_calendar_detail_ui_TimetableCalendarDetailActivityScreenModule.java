/*
 * Registers the timetable calendar detail screen in a Dagger module installed in the singleton
 * component. It adds one map entry whose key is the screen key "timetableCalendarDetail" and whose
 * value is the Activity class to open, so navigation code can find the screen's Activity by key.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
@Module
@InstallIn(SingletonComponent.class)
public final class Generated_com_nhn_android_calendar_feature_mobile_timetable_calendar_detail_ui_TimetableCalendarDetailActivityScreenModule {
  public static final int version = 0;

  /**
   * The key must be unique among all entries contributed to the same map, because Dagger rejects
   * duplicate map keys when it builds the graph.
   */
  @ScreenKey("timetableCalendarDetail")
  @Provides
  @IntoMap
  @NotNull
  public final Class<? extends Activity> provideTimetableCalendarDetailActivityScreen() {
    return TimetableCalendarDetailActivity.class;
  }
}
