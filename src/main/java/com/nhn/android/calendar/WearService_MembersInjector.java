/*
 * Sets the one injected field of WearService, wearRequestAdapter, from a provider stored at
 * construction. create takes a Dagger provider, and createFromJavaxProvider wraps a javax.inject
 * one with Providers.asDaggerProvider first.
 */
package com.nhn.android.calendar;

import com.nhn.android.calendar.core.transfer.adapter.WearRequestAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WearService_MembersInjector implements MembersInjector<WearService> {
  private final Provider<WearRequestAdapter> wearRequestAdapterProvider;

  public WearService_MembersInjector(Provider<WearRequestAdapter> wearRequestAdapterProvider) {
    this.wearRequestAdapterProvider = wearRequestAdapterProvider;
  }

  public static MembersInjector<WearService> create(
      Provider<WearRequestAdapter> wearRequestAdapterProvider) {
    return new WearService_MembersInjector(wearRequestAdapterProvider);
  }

  public static MembersInjector<WearService> createFromJavaxProvider(
      javax.inject.Provider<WearRequestAdapter> wearRequestAdapterProvider) {
    return new WearService_MembersInjector(Providers.asDaggerProvider(wearRequestAdapterProvider));
  }

  /**
   * Calls the provider once per injection. Whether that returns a new adapter or a shared one
   * depends on how the WearRequestAdapter binding is scoped.
   */
  @Override
  public void injectMembers(WearService instance) {
    injectWearRequestAdapter(instance, wearRequestAdapterProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.WearService.wearRequestAdapter")
  public static void injectWearRequestAdapter(WearService instance,
      WearRequestAdapter wearRequestAdapter) {
    // Writes the field directly from outside WearService, so wearRequestAdapter must not be
    // private there.
    instance.wearRequestAdapter = wearRequestAdapter;
  }
}
