/*
 * Dagger factory for the screen-class binding. get delegates to provideProxy, which calls the
 * module's provide method and rejects a null result. The constructor and create only capture the
 * module instance. Nothing is cached, so each get calls the module again.
 */
package com.nhn.android.calendar.feature.mobile.ai.write;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_mobile_ai_write_AIScheduleWriteActivityScreenModule_ProvideAIScheduleWriteActivityScreenFactory implements Factory<Class<? extends Activity>> {
  private final Generated_com_nhn_android_calendar_feature_mobile_ai_write_AIScheduleWriteActivityScreenModule module;

  public Generated_com_nhn_android_calendar_feature_mobile_ai_write_AIScheduleWriteActivityScreenModule_ProvideAIScheduleWriteActivityScreenFactory(
      Generated_com_nhn_android_calendar_feature_mobile_ai_write_AIScheduleWriteActivityScreenModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    return provideProxy(module);
  }

  public static Generated_com_nhn_android_calendar_feature_mobile_ai_write_AIScheduleWriteActivityScreenModule_ProvideAIScheduleWriteActivityScreenFactory create(
      Generated_com_nhn_android_calendar_feature_mobile_ai_write_AIScheduleWriteActivityScreenModule module) {
    return new Generated_com_nhn_android_calendar_feature_mobile_ai_write_AIScheduleWriteActivityScreenModule_ProvideAIScheduleWriteActivityScreenFactory(module);
  }

  public static Class<? extends Activity> provideProxy(
      Generated_com_nhn_android_calendar_feature_mobile_ai_write_AIScheduleWriteActivityScreenModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null,
    // so a null class never reaches the map.
    return Preconditions.checkNotNullFromProvides(instance.provideAIScheduleWriteActivityScreen());
  }
}
