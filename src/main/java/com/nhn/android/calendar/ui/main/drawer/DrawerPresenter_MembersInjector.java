/*
 * Fills the settings, account, event bus and profile API fields of a DrawerPresenter from four
 * providers. The constructor or create stores the providers once. Each injectMembers call then
 * asks every provider for a value and writes the four fields in a fixed order: settings, account,
 * bus, profile API. The static inject helpers can also be called on their own to set a single
 * field without any provider.
 */
package com.nhn.android.calendar.ui.main.drawer;

import com.nhn.android.calendar.api.profile.ProfileApi;
import com.nhn.android.calendar.common.auth.Account;
import com.nhn.android.calendar.db.bo.Settings;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerPresenter_MembersInjector implements MembersInjector<DrawerPresenter> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ProfileApi> profileApiProvider;

  public DrawerPresenter_MembersInjector(Provider<Settings> settingsProvider,
      Provider<Account> accountProvider, Provider<Bus> busProvider,
      Provider<ProfileApi> profileApiProvider) {
    this.settingsProvider = settingsProvider;
    this.accountProvider = accountProvider;
    this.busProvider = busProvider;
    this.profileApiProvider = profileApiProvider;
  }

  public static MembersInjector<DrawerPresenter> create(Provider<Settings> settingsProvider,
      Provider<Account> accountProvider, Provider<Bus> busProvider,
      Provider<ProfileApi> profileApiProvider) {
    return new DrawerPresenter_MembersInjector(settingsProvider, accountProvider, busProvider, profileApiProvider);
  }

  @Override
  public void injectMembers(DrawerPresenter instance) {
    // Values are fetched from the providers on every call, so whether two presenters share an
    // instance depends on what each provider returns from get.
    injectSettings(instance, settingsProvider.get());
    injectAccount(instance, accountProvider.get());
    injectBus(instance, busProvider.get());
    injectProfileApi(instance, profileApiProvider.get());
  }

  public static void injectSettings(DrawerPresenter instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectAccount(DrawerPresenter instance, Account account) {
    instance.account = account;
  }

  public static void injectBus(DrawerPresenter instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectProfileApi(DrawerPresenter instance, ProfileApi profileApi) {
    instance.profileApi = profileApi;
  }
}
