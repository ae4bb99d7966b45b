/*
 * Creates DrawerViewModel objects for Dagger. Each get() calls the no-argument constructor and
 * then fills profileApi and appBanner through DrawerViewModel_MembersInjector, reading both
 * providers at that moment. No instance is kept, so every call yields a new view model.
 */
package com.nhn.android.calendar.ui.main.drawer;

import com.nhn.android.calendar.api.profile.ProfileApi;
import com.nhn.android.calendar.common.banner.AppBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerViewModel_Factory implements Factory<DrawerViewModel> {
  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<AppBanner> appBannerProvider;

  public DrawerViewModel_Factory(Provider<ProfileApi> profileApiProvider,
      Provider<AppBanner> appBannerProvider) {
    this.profileApiProvider = profileApiProvider;
    this.appBannerProvider = appBannerProvider;
  }

  @Override
  public DrawerViewModel get() {
    return provideInstance(profileApiProvider, appBannerProvider);
  }

  public static DrawerViewModel_Factory create(Provider<ProfileApi> profileApiProvider,
      Provider<AppBanner> appBannerProvider) {
    return new DrawerViewModel_Factory(profileApiProvider, appBannerProvider);
  }

  /**
   * Returns a view model with both profileApi and appBanner unset, so callers must inject them
   * before use.
   */
  public static DrawerViewModel newInstance() {
    return new DrawerViewModel();
  }

  public static DrawerViewModel provideInstance(Provider<ProfileApi> profileApiProvider,
      Provider<AppBanner> appBannerProvider) {
    DrawerViewModel instance = new DrawerViewModel();
    // Injection follows construction, profileApi first and then appBanner, so neither value exists
    // while the constructor runs.
    DrawerViewModel_MembersInjector.injectProfileApi(instance, profileApiProvider.get());
    DrawerViewModel_MembersInjector.injectAppBanner(instance, appBannerProvider.get());
    return instance;
  }
}
