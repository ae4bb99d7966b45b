/*
 * Dagger members injector for the agreement manager: injectMembers asks its provider for a
 * LocationAgreementApi and writes it straight into the instance's package-private field, which
 * sharing the package lets it reach.
 */
package com.nhn.android.calendar.http;

import com.nhn.android.calendar.api.locationagreement.LocationAgreementApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NaverAgreementManager_MembersInjector implements MembersInjector<NaverAgreementManager> {
  /**
   * Supplies the LocationAgreementApi, and get() is called again on each injection.
   */
  private final Provider<LocationAgreementApi> contextProvider;

  public NaverAgreementManager_MembersInjector(Provider<LocationAgreementApi> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NaverAgreementManager> create(
      Provider<LocationAgreementApi> contextProvider) {
    return new NaverAgreementManager_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(NaverAgreementManager instance) {
    injectLocationAgreementApi(instance, contextProvider.get());
  }

  public static void injectLocationAgreementApi(NaverAgreementManager instance,
      LocationAgreementApi locationAgreementApi) {
    instance.locationAgreementApi = locationAgreementApi;
  }
}
