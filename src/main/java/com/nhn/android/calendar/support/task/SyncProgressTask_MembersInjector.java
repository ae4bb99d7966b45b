/*
 * Sets the calDavApiClient field of a SyncProgressTask from a Dagger Provider. injectMembers takes
 * one client from the provider per call and passes it to injectCalDavApiClient, which writes the
 * package-private field directly. create wraps a provider in a new injector.
 */
package com.nhn.android.calendar.support.task;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncProgressTask_MembersInjector implements MembersInjector<SyncProgressTask> {
  private final Provider<CalDavApiClient> calDavApiClientProvider;

  public SyncProgressTask_MembersInjector(Provider<CalDavApiClient> calDavApiClientProvider) {
    this.calDavApiClientProvider = calDavApiClientProvider;
  }

  public static MembersInjector<SyncProgressTask> create(
      Provider<CalDavApiClient> calDavApiClientProvider) {
    return new SyncProgressTask_MembersInjector(calDavApiClientProvider);
  }

  @Override
  public void injectMembers(SyncProgressTask instance) {
    // Calls get() once per injected instance; whether instances share a client depends on how the
    // provider is bound.
    injectCalDavApiClient(instance, calDavApiClientProvider.get());
  }

  public static void injectCalDavApiClient(SyncProgressTask instance,
      CalDavApiClient calDavApiClient) {
    instance.calDavApiClient = calDavApiClient;
  }
}
