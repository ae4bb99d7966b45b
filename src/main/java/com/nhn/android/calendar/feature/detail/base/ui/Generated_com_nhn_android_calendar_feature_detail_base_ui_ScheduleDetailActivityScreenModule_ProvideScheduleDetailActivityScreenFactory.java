/*
 * Dagger factory that supplies the ScheduleDetailActivity class through the module's provider
 * method. It holds a module instance, and get forwards to the static
 * provideScheduleDetailActivityScreen. That method calls the module and rejects a null result, so
 * every request yields a non-null class.
 */
package com.nhn.android.calendar.feature.detail.base.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_detail_base_ui_ScheduleDetailActivityScreenModule_ProvideScheduleDetailActivityScreenFactory implements Factory<Class<? extends Activity>> {
  private final Generated_com_nhn_android_calendar_feature_detail_base_ui_ScheduleDetailActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_detail_base_ui_ScheduleDetailActivityScreenModule_ProvideScheduleDetailActivityScreenFactory(
      Generated_com_nhn_android_calendar_feature_detail_base_ui_ScheduleDetailActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    // Delegates to the static helper, so the null check is shared by instance and static callers.
    return provideScheduleDetailActivityScreen(module);
  }

  public static Generated_com_nhn_android_calendar_feature_detail_base_ui_ScheduleDetailActivityScreenModule_ProvideScheduleDetailActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_detail_base_ui_ScheduleDetailActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_detail_base_ui_ScheduleDetailActivityScreenModule_ProvideScheduleDetailActivityScreenFactory(module);
  }

  public static Class<? extends Activity> provideScheduleDetailActivityScreen(
      Generated_com_nhn_android_calendar_feature_detail_base_ui_ScheduleDetailActivityScreenModule instance) {
    // checkNotNullFromProvides throws if the provides method returns null, because the binding is
    // not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleDetailActivityScreen());
  }
}
