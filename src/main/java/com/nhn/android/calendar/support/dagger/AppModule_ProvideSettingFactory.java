/*
 * Supplies Settings by forwarding to AppModule.provideSetting() on each get(), failing with
 * NullPointerException if that call returns null.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.db.bo.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSettingFactory implements Factory<Settings> {
  private final AppModule module;

  /**
   * The module is the factory's only state; it is kept for the factory's lifetime and consulted on
   * every request.
   */
  public AppModule_ProvideSettingFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Settings get() {
    return provideSetting(module);
  }

  public static AppModule_ProvideSettingFactory create(AppModule module) {
    return new AppModule_ProvideSettingFactory(module);
  }

  public static Settings provideSetting(AppModule module) {
    return provideSettingNonNull(module);
  }

  public static Settings provideSettingNonNull(AppModule module) {
    return Preconditions.checkNotNull(module.provideSetting(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
