/*
 * Dagger members injector for InternalAccountSync: it keeps providers for the CalDAV client and
 * the context, and injectMembers pulls one value from each provider and assigns them directly to
 * the target's package-visible fields.
 */
package com.nhn.android.calendar.sync;

import android.content.Context;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternalAccountSync_MembersInjector implements MembersInjector<InternalAccountSync> {
  private final Provider<CalDavApiClient> calDavApiClientProvider;

  private final Provider<Context> contextProvider;

  public InternalAccountSync_MembersInjector(
      Provider<CalDavApiClient> calDavApiClientProvider, Provider<Context> contextProvider) {
    this.calDavApiClientProvider = calDavApiClientProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<InternalAccountSync> create(
      Provider<CalDavApiClient> calDavApiClientProvider, Provider<Context> contextProvider) {
    return new InternalAccountSync_MembersInjector(calDavApiClientProvider, contextProvider);
  }

  @Override
  public void injectMembers(InternalAccountSync instance) {
    // Both fields are set here; InternalAccountSync's constructor reads the client right after its
    // inject call to build ProcessSync.
    injectCalDavApiClient(instance, calDavApiClientProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static setter that works without a provider; it assigns one field and returns.
   */
  public static void injectCalDavApiClient(
      InternalAccountSync instance, CalDavApiClient calDavApiClient) {
    instance.calDavApiClient = calDavApiClient;
  }

  public static void injectContext(InternalAccountSync instance, Context context) {
    instance.context = context;
  }
}
