/*
 * Supplies the Otto Bus from AppModule.provideBus(). Every get() calls the module again, so
 * whether one Bus is shared depends on what provideBus() returns.
 */
package com.nhn.android.calendar.support.dagger;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBusFactory implements Factory<Bus> {
  private final AppModule module;

  public AppModule_ProvideBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideBus(module);
  }

  public static AppModule_ProvideBusFactory create(AppModule module) {
    return new AppModule_ProvideBusFactory(module);
  }

  public static Bus provideBus(AppModule module) {
    return provideBusNonNull(module);
  }

  /**
   * A null Bus fails fast here rather than reaching the injected field.
   */
  public static Bus provideBusNonNull(AppModule module) {
    return Preconditions.checkNotNull(module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
