/*
 * Hands out the Application held by AppModule. get() delegates to static helpers that call
 * provideApplication() each time.
 */
package com.nhn.android.calendar.support.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(AppModule module) {
    return provideApplicationNonNull(module);
  }

  public static Application provideApplicationNonNull(AppModule module) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // this path never yields a null Application.
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
