/*
 * Sets profileApi and appBanner on an already built DrawerViewModel for Dagger. injectMembers
 * pulls each value from its stored provider. The static inject methods take a value directly, and
 * DrawerViewModel_Factory calls them after construction.
 */
package com.nhn.android.calendar.ui.main.drawer;

import com.nhn.android.calendar.api.profile.ProfileApi;
import com.nhn.android.calendar.common.banner.AppBanner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerViewModel_MembersInjector implements MembersInjector<DrawerViewModel> {
  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<AppBanner> appBannerProvider;

  public DrawerViewModel_MembersInjector(Provider<ProfileApi> profileApiProvider,
      Provider<AppBanner> appBannerProvider) {
    this.profileApiProvider = profileApiProvider;
    this.appBannerProvider = appBannerProvider;
  }

  public static MembersInjector<DrawerViewModel> create(Provider<ProfileApi> profileApiProvider,
      Provider<AppBanner> appBannerProvider) {
    return new DrawerViewModel_MembersInjector(profileApiProvider, appBannerProvider);
  }

  @Override
  public void injectMembers(DrawerViewModel instance) {
    injectProfileApi(instance, profileApiProvider.get());
    injectAppBanner(instance, appBannerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be made private.
   */
  public static void injectProfileApi(DrawerViewModel instance, ProfileApi profileApi) {
    instance.profileApi = profileApi;
  }

  public static void injectAppBanner(DrawerViewModel instance, AppBanner appBanner) {
    instance.appBanner = appBanner;
  }
}
