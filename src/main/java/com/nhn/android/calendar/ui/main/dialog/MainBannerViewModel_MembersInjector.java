/*
 * Sets the appBanner field of an existing MainBannerViewModel for Dagger. injectMembers takes the
 * value from the stored provider, while the static injectAppBanner takes one the caller already
 * has, as MainBannerViewModel_Factory does right after construction.
 */
package com.nhn.android.calendar.ui.main.dialog;

import com.nhn.android.calendar.common.banner.AppBanner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainBannerViewModel_MembersInjector implements MembersInjector<MainBannerViewModel> {
  private final Provider<AppBanner> appBannerProvider;

  public MainBannerViewModel_MembersInjector(Provider<AppBanner> appBannerProvider) {
    this.appBannerProvider = appBannerProvider;
  }

  public static MembersInjector<MainBannerViewModel> create(Provider<AppBanner> appBannerProvider) {
    return new MainBannerViewModel_MembersInjector(appBannerProvider);
  }

  @Override
  public void injectMembers(MainBannerViewModel instance) {
    injectAppBanner(instance, appBannerProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible from this package.
   */
  public static void injectAppBanner(MainBannerViewModel instance, AppBanner appBanner) {
    instance.appBanner = appBanner;
  }
}
