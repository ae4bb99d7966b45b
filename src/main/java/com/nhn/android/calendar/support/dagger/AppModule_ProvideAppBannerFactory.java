/*
 * Supplies an AppBanner from AppModule.provideAppBanner(), first pulling a CalendarApi from the
 * injected provider on each get(). A null result from the module raises NullPointerException
 * through Preconditions.checkNotNull.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.api.caldav.CalendarApi;
import com.nhn.android.calendar.common.banner.AppBanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppBannerFactory implements Factory<AppBanner> {
  private final AppModule module;

  /**
   * The provider is resolved lazily: get() is called on it each time a banner is requested, so the
   * provider's own scoping decides whether the API object is shared.
   */
  private final Provider<CalendarApi> apiProvider;

  public AppModule_ProvideAppBannerFactory(AppModule module, Provider<CalendarApi> apiProvider) {
    this.module = module;

    this.apiProvider = apiProvider;
  }

  @Override
  public AppBanner get() {
    return provideAppBanner(module, apiProvider);
  }

  public static AppModule_ProvideAppBannerFactory create(AppModule module,
      Provider<CalendarApi> apiProvider) {
    return new AppModule_ProvideAppBannerFactory(module, apiProvider);
  }

  public static AppBanner provideAppBanner(AppModule module, Provider<CalendarApi> apiProvider) {
    return provideAppBannerNonNull(module, apiProvider.get());
  }

  public static AppBanner provideAppBannerNonNull(AppModule module, CalendarApi api) {
    return Preconditions.checkNotNull(module.provideAppBanner(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
