/*
 * Fills AnnualEventUpdateTask's calDavApiClient field from a provider: injectMembers takes a
 * client from the provider and passes it to the static injectCalDavClient, which writes the
 * package-private field directly.
 */
package com.nhn.android.calendar.common.annualevent;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnualEventUpdateTask_MembersInjector implements MembersInjector<AnnualEventUpdateTask> {
  private final Provider<CalDavApiClient> calDavClientProvider;

  public AnnualEventUpdateTask_MembersInjector(Provider<CalDavApiClient> calDavClientProvider) {
    this.calDavClientProvider = calDavClientProvider;
  }

  public static MembersInjector<AnnualEventUpdateTask> create(Provider<CalDavApiClient> calDavClientProvider) {
    return new AnnualEventUpdateTask_MembersInjector(calDavClientProvider);
  }

  @Override
  public void injectMembers(AnnualEventUpdateTask instance) {
    // A client is requested from the provider for each injected instance.
    injectCalDavClient(instance, calDavClientProvider.get());
  }

  public static void injectCalDavClient(AnnualEventUpdateTask instance, CalDavApiClient calDavClient) {
    instance.calDavApiClient = calDavClient;
  }
}
