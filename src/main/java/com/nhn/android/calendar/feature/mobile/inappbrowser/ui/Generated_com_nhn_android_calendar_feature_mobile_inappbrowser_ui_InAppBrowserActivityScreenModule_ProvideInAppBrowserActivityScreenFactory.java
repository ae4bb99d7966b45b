package com.nhn.android.calendar.feature.mobile.inappbrowser.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Wraps the screen module's provider method as a Dagger factory, where each get calls the module
 * instance it was built with and returns InAppBrowserActivity's class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_mobile_inappbrowser_ui_InAppBrowserActivityScreenModule_ProvideInAppBrowserActivityScreenFactory implements Factory<Class<? extends Activity>> {
  /**
   * Set at construction and used on every call, because the provider method is an instance method.
   */
  private final Generated_com_nhn_android_calendar_feature_mobile_inappbrowser_ui_InAppBrowserActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_mobile_inappbrowser_ui_InAppBrowserActivityScreenModule_ProvideInAppBrowserActivityScreenFactory(
      Generated_com_nhn_android_calendar_feature_mobile_inappbrowser_ui_InAppBrowserActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    // Delegates to the static helper, so the null check below applies on every get.
    return provideInAppBrowserActivityScreen(module);
  }

  public static Generated_com_nhn_android_calendar_feature_mobile_inappbrowser_ui_InAppBrowserActivityScreenModule_ProvideInAppBrowserActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_inappbrowser_ui_InAppBrowserActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_inappbrowser_ui_InAppBrowserActivityScreenModule_ProvideInAppBrowserActivityScreenFactory(module);
  }

  public static Class<? extends Activity> provideInAppBrowserActivityScreen(
      Generated_com_nhn_android_calendar_feature_mobile_inappbrowser_ui_InAppBrowserActivityScreenModule instance) {
    // Throws if the module method returns null. That method returns a class literal, so in
    // practice the check always passes.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppBrowserActivityScreen());
  }
}
