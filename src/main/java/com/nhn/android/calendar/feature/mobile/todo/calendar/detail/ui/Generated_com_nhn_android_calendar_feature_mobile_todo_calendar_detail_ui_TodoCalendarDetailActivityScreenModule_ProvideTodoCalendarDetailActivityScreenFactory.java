/*
 * Dagger factory that supplies the activity class contributed by the screen module. get delegates
 * to the static proxy, which calls the module's provider method on the held module instance and
 * checks the result. create builds a factory around a given module instance and is equivalent to
 * the constructor.
 */
package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Generated_com_nhn_android_calendar_feature_mobile_todo_calendar_detail_ui_TodoCalendarDetailActivityScreenModule_ProvideTodoCalendarDetailActivityScreenFactory implements Factory<Class<? extends Activity>> {
  /**
   * Module instance whose provider method runs on every get. It is stored without a null check, so
   * a null module only fails once get is called.
   */
  private final Generated_com_nhn_android_calendar_feature_mobile_todo_calendar_detail_ui_TodoCalendarDetailActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_mobile_todo_calendar_detail_ui_TodoCalendarDetailActivityScreenModule_ProvideTodoCalendarDetailActivityScreenFactory(Generated_com_nhn_android_calendar_feature_mobile_todo_calendar_detail_ui_TodoCalendarDetailActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    return proxyProvideTodoCalendarDetailActivityScreen(module);
  }

  public static Generated_com_nhn_android_calendar_feature_mobile_todo_calendar_detail_ui_TodoCalendarDetailActivityScreenModule_ProvideTodoCalendarDetailActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_todo_calendar_detail_ui_TodoCalendarDetailActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_todo_calendar_detail_ui_TodoCalendarDetailActivityScreenModule_ProvideTodoCalendarDetailActivityScreenFactory(module);
  }

  public static Class<? extends Activity> proxyProvideTodoCalendarDetailActivityScreen(
      Generated_com_nhn_android_calendar_feature_mobile_todo_calendar_detail_ui_TodoCalendarDetailActivityScreenModule instance) {
    // checkNotNullFromProvides throws if the provider method returns null, because the binding is
    // not nullable. The provider shown returns a class literal, so the check passes.
    return Preconditions.checkNotNullFromProvides(instance.provideTodoCalendarDetailActivityScreen());
  }
}
