/*
 * Provides the main AnnualEventManager from AppModule.provideMainAnnualEventManager(), calling it
 * again on each get() and rejecting null through Preconditions.checkNotNull.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.common.annualevent.AnnualEventManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMainAnnualEventManagerFactory implements Factory<AnnualEventManager> {
  private final AppModule module;

  public AppModule_ProvideMainAnnualEventManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnnualEventManager get() {
    return provideMainAnnualEventManager(module);
  }

  /**
   * Static factory equivalent to the constructor. It keeps only the module reference, so nothing
   * is built until get() runs.
   */
  public static AppModule_ProvideMainAnnualEventManagerFactory create(AppModule module) {
    return new AppModule_ProvideMainAnnualEventManagerFactory(module);
  }

  public static AnnualEventManager provideMainAnnualEventManager(AppModule module) {
    return provideMainAnnualEventManagerNonNull(module);
  }

  /**
   * Throws NullPointerException instead of returning null.
   */
  public static AnnualEventManager provideMainAnnualEventManagerNonNull(AppModule module) {
    return Preconditions.checkNotNull(module.provideMainAnnualEventManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
