/*
 * Wraps the module's provide method as a Dagger Factory. create() builds the factory around one
 * module instance, get() delegates to the static provideQuickStickerActivity, and that static call
 * null-checks the module's result before returning it.
 */
package com.nhn.android.calendar.feature.mobile.sticker.ui.quicksticker;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Generated_com_nhn_android_calendar_feature_mobile_sticker_ui_quicksticker_QuickStickerActivityScreenModule_ProvideQuickStickerActivityScreenFactory implements Factory<Class<? extends Activity>> {
  /**
   * Module instance that each get() calls into; the factory caches no result, so every call goes
   * back to the module.
   */
  private final Generated_com_nhn_android_calendar_feature_mobile_sticker_ui_quicksticker_QuickStickerActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_mobile_sticker_ui_quicksticker_QuickStickerActivityScreenModule_ProvideQuickStickerActivityScreenFactory(
      Generated_com_nhn_android_calendar_feature_mobile_sticker_ui_quicksticker_QuickStickerActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    return provideQuickStickerActivity(module);
  }

  public static Generated_com_nhn_android_calendar_feature_mobile_sticker_ui_quicksticker_QuickStickerActivityScreenModule_ProvideQuickStickerActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_sticker_ui_quicksticker_QuickStickerActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_sticker_ui_quicksticker_QuickStickerActivityScreenModule_ProvideQuickStickerActivityScreenFactory(module);
  }

  /**
   * Static so callers that already hold a module can skip the factory; checkNotNullFromProvides
   * throws a NullPointerException if the module returns null, which the class literal it returns
   * never is.
   */
  public static Class<? extends Activity> provideQuickStickerActivity(
      Generated_com_nhn_android_calendar_feature_mobile_sticker_ui_quicksticker_QuickStickerActivityScreenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideQuickStickerActivityScreen());
  }
}
