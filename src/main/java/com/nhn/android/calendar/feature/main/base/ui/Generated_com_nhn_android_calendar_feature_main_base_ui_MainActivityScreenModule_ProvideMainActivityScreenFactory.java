/*
 * Lets the DI graph obtain MainActivity.class on demand. get delegates to the static
 * provideMainActivityScreen, which calls the module's instance method and checks that the result
 * is non-null. The constructor and create both bind one module instance, which is held for the
 * factory's lifetime.
 */
package com.nhn.android.calendar.feature.main.base.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Generated_com_nhn_android_calendar_feature_main_base_ui_MainActivityScreenModule_ProvideMainActivityScreenFactory implements Factory<Class<? extends Activity>> {
  private final Generated_com_nhn_android_calendar_feature_main_base_ui_MainActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_main_base_ui_MainActivityScreenModule_ProvideMainActivityScreenFactory(Generated_com_nhn_android_calendar_feature_main_base_ui_MainActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    // Each get calls the module again and nothing is cached; this is cheap because the value is a
    // class literal.
    return provideMainActivityScreen(module);
  }

  /**
   * Either way of building the factory needs a module instance, because provideMainActivityScreen is an
   * instance method.
   */
  public static Generated_com_nhn_android_calendar_feature_main_base_ui_MainActivityScreenModule_ProvideMainActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_main_base_ui_MainActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_main_base_ui_MainActivityScreenModule_ProvideMainActivityScreenFactory(module);
  }

  /**
   * Static, so callers holding only a module instance can get the value without building a
   * factory.
   */
  public static Class<? extends Activity> provideMainActivityScreen(
      Generated_com_nhn_android_calendar_feature_main_base_ui_MainActivityScreenModule module) {
    // checkNotNullFromProvides throws if the module returns null, so null never reaches the screen
    // map.
    return Preconditions.checkNotNullFromProvides(module.provideMainActivityScreen());
  }
}
