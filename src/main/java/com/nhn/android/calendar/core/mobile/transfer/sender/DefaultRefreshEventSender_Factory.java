/*
 * Builds DefaultRefreshEventSender around a Wearable DataClient taken from its provider. The
 * factory holds only the provider, and each get() fetches a client and constructs a new sender.
 * The static methods give direct construction or adapt a javax.inject provider.
 */
package com.nhn.android.calendar.core.mobile.transfer.sender;

import com.google.android.gms.wearable.DataClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultRefreshEventSender_Factory implements Factory<DefaultRefreshEventSender> {
  private final Provider<DataClient> dataClientProvider;

  public DefaultRefreshEventSender_Factory(Provider<DataClient> dataClientProvider) {
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public DefaultRefreshEventSender get() {
    // Nothing is cached: two get() calls return two distinct senders, each with whatever client
    // the provider returns at that moment.
    return newInstance(dataClientProvider.get());
  }

  public static DefaultRefreshEventSender_Factory create(
      Provider<DataClient> dataClientProvider) {
    return new DefaultRefreshEventSender_Factory(dataClientProvider);
  }

  public static DefaultRefreshEventSender_Factory createFromJavaxProvider(
      javax.inject.Provider<DataClient> dataClientProvider) {
    return new DefaultRefreshEventSender_Factory(Providers.asDaggerProvider(dataClientProvider));
  }

  public static DefaultRefreshEventSender newInstance(DataClient dataClient) {
    return new DefaultRefreshEventSender(dataClient);
  }
}
