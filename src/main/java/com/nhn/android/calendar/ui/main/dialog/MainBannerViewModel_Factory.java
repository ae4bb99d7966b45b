/*
 * Creates MainBannerViewModel objects for Dagger by calling the no-argument constructor and then
 * setting the appBanner field through MainBannerViewModel_MembersInjector. Each get() builds a new
 * instance and reads the AppBanner from the stored provider at that moment.
 */
package com.nhn.android.calendar.ui.main.dialog;

import com.nhn.android.calendar.common.banner.AppBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainBannerViewModel_Factory implements Factory<MainBannerViewModel> {
  private final Provider<AppBanner> appBannerProvider;

  public MainBannerViewModel_Factory(Provider<AppBanner> appBannerProvider) {
    this.appBannerProvider = appBannerProvider;
  }

  @Override
  public MainBannerViewModel get() {
    return provideInstance(appBannerProvider);
  }

  public static MainBannerViewModel_Factory create(Provider<AppBanner> appBannerProvider) {
    return new MainBannerViewModel_Factory(appBannerProvider);
  }

  /**
   * Leaves appBanner unset, so the caller has to inject it before use.
   */
  public static MainBannerViewModel newInstance() {
    return new MainBannerViewModel();
  }

  public static MainBannerViewModel provideInstance(Provider<AppBanner> appBannerProvider) {
    MainBannerViewModel instance = new MainBannerViewModel();
    MainBannerViewModel_MembersInjector.injectAppBanner(instance, appBannerProvider.get());
    return instance;
  }
}
