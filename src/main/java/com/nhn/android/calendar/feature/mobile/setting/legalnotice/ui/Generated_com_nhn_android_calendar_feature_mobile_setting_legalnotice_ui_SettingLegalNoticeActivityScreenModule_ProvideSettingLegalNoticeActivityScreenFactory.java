/*
 * Dagger factory for the screen module's provider method. It holds the module instance it is
 * given, and on each get it asks that module for the activity class and checks that the class is
 * not null.
 */
package com.nhn.android.calendar.feature.mobile.setting.legalnotice.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_mobile_setting_legalnotice_ui_SettingLegalNoticeActivityScreenModule_ProvideSettingLegalNoticeActivityScreenFactory implements Factory<Class<? extends Activity>> {
  /**
   * Kept because provideSettingLegalNoticeActivityScreen is an instance method and cannot be
   * called without the module.
   */
  private final Generated_com_nhn_android_calendar_feature_mobile_setting_legalnotice_ui_SettingLegalNoticeActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_mobile_setting_legalnotice_ui_SettingLegalNoticeActivityScreenModule_ProvideSettingLegalNoticeActivityScreenFactory(Generated_com_nhn_android_calendar_feature_mobile_setting_legalnotice_ui_SettingLegalNoticeActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    // Always yields SettingLegalNoticeActivity.class, because the module method returns that
    // constant.
    return provideSettingLegalNoticeActivityScreen(module);
  }

  /**
   * Static creation path used by component code; it only wraps the module, and nothing is resolved
   * until get.
   */
  public static Generated_com_nhn_android_calendar_feature_mobile_setting_legalnotice_ui_SettingLegalNoticeActivityScreenModule_ProvideSettingLegalNoticeActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_setting_legalnotice_ui_SettingLegalNoticeActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_setting_legalnotice_ui_SettingLegalNoticeActivityScreenModule_ProvideSettingLegalNoticeActivityScreenFactory(module);
  }

  public static Class<? extends Activity> provideSettingLegalNoticeActivityScreen(
      Generated_com_nhn_android_calendar_feature_mobile_setting_legalnotice_ui_SettingLegalNoticeActivityScreenModule module) {
    // checkNotNullFromProvides throws if the module method returns null, so the failure surfaces
    // at provision time instead of a null entry reaching the screen map.
    return Preconditions.checkNotNullFromProvides(module.provideSettingLegalNoticeActivityScreen());
  }
}
