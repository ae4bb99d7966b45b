/*
 * Adapts the screen module's provider method to Dagger's Factory interface. The factory keeps the
 * module instance passed to create or to the constructor. Each get call goes through the static
 * provideTodoHomeActivityScreen, which invokes the module method and checks its result.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_mobile_todo_home_ui_TodoHomeActivityScreenModule_ProvideTodoHomeActivityScreenFactory implements Factory<Class<? extends Activity>> {
  /**
   * The module whose provideTodoHomeActivityScreen runs on every get; it is fixed at construction
   * and never replaced.
   */
  private final Generated_com_nhn_android_calendar_feature_mobile_todo_home_ui_TodoHomeActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_mobile_todo_home_ui_TodoHomeActivityScreenModule_ProvideTodoHomeActivityScreenFactory(
      Generated_com_nhn_android_calendar_feature_mobile_todo_home_ui_TodoHomeActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    return provideTodoHomeActivityScreen(module);
  }

  public static Generated_com_nhn_android_calendar_feature_mobile_todo_home_ui_TodoHomeActivityScreenModule_ProvideTodoHomeActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_todo_home_ui_TodoHomeActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_todo_home_ui_TodoHomeActivityScreenModule_ProvideTodoHomeActivityScreenFactory(module);
  }

  public static Class<? extends Activity> provideTodoHomeActivityScreen(
      Generated_com_nhn_android_calendar_feature_mobile_todo_home_ui_TodoHomeActivityScreenModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideTodoHomeActivityScreen());
  }
}
