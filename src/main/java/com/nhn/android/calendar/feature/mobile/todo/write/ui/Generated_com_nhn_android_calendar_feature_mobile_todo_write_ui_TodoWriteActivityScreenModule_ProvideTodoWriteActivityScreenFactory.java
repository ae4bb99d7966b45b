package com.nhn.android.calendar.feature.mobile.todo.write.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_mobile_todo_write_ui_TodoWriteActivityScreenModule_ProvideTodoWriteActivityScreenFactory implements Factory<Class<? extends Activity>> {
  /**
   * The module is fixed at construction, and every get() reads it.
   */
  private final Generated_com_nhn_android_calendar_feature_mobile_todo_write_ui_TodoWriteActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_mobile_todo_write_ui_TodoWriteActivityScreenModule_ProvideTodoWriteActivityScreenFactory(Generated_com_nhn_android_calendar_feature_mobile_todo_write_ui_TodoWriteActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    return provideActivityClass(module);
  }

  public static Generated_com_nhn_android_calendar_feature_mobile_todo_write_ui_TodoWriteActivityScreenModule_ProvideTodoWriteActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_todo_write_ui_TodoWriteActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_todo_write_ui_TodoWriteActivityScreenModule_ProvideTodoWriteActivityScreenFactory(module);
  }

  public static Class<? extends Activity> provideActivityClass(
      Generated_com_nhn_android_calendar_feature_mobile_todo_write_ui_TodoWriteActivityScreenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTodoWriteActivityScreen());
  }
}
