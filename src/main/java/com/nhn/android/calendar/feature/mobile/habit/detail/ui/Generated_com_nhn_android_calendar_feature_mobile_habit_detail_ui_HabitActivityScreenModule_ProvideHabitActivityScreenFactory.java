/*
 * Wraps the module's provider method in a Dagger Factory for the HabitActivity class. get() and
 * the static proxy both call provideHabitActivityScreen on the module, and the proxy adds a
 * non-null check, so every lookup through this factory is checked.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Generated_com_nhn_android_calendar_feature_mobile_habit_detail_ui_HabitActivityScreenModule_ProvideHabitActivityScreenFactory implements Factory<Class<? extends Activity>> {
  /**
   * Module whose provider method runs on each get(); nothing is cached here, though it always
   * returns the same class.
   */
  private final Generated_com_nhn_android_calendar_feature_mobile_habit_detail_ui_HabitActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_mobile_habit_detail_ui_HabitActivityScreenModule_ProvideHabitActivityScreenFactory(Generated_com_nhn_android_calendar_feature_mobile_habit_detail_ui_HabitActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    return proxyProvideHabitActivityScreen(module);
  }

  public static Generated_com_nhn_android_calendar_feature_mobile_habit_detail_ui_HabitActivityScreenModule_ProvideHabitActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_habit_detail_ui_HabitActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_habit_detail_ui_HabitActivityScreenModule_ProvideHabitActivityScreenFactory(module);
  }

  public static Class<? extends Activity> proxyProvideHabitActivityScreen(
      Generated_com_nhn_android_calendar_feature_mobile_habit_detail_ui_HabitActivityScreenModule instance) {
    // checkNotNullFromProvides throws if the provider returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideHabitActivityScreen());
  }
}
