/*
 * Builds DefaultWearResponseManager from four providers: the Wearable message and channel clients,
 * a response adapter, and the coroutine dispatcher qualified as the IO dispatcher. The constructor
 * only stores the providers, and nothing is resolved until get(). get() then asks every provider
 * for a value and passes the values in order to newInstance. The static create and
 * createFromJavaxProviders methods are the two ways to build the factory; the second wraps
 * javax.inject providers first.
 */
package com.nhn.android.calendar.core.mobile.transfer.response;

import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.MessageClient;
import com.nhn.android.calendar.core.transfer.adapter.WearResponseAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class DefaultWearResponseManager_Factory implements Factory<DefaultWearResponseManager> {
  /**
   * Providers are held instead of values, so nothing is fetched at construction and every get()
   * fetches again.
   */
  private final Provider<MessageClient> messageClientProvider;

  private final Provider<ChannelClient> channelClientProvider;

  private final Provider<WearResponseAdapter> wearResponseAdapterProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultWearResponseManager_Factory(Provider<MessageClient> messageClientProvider,
      Provider<ChannelClient> channelClientProvider,
      Provider<WearResponseAdapter> wearResponseAdapterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.messageClientProvider = messageClientProvider;
    this.channelClientProvider = channelClientProvider;
    this.wearResponseAdapterProvider = wearResponseAdapterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultWearResponseManager get() {
    // Argument order must match the constructor: message client, channel client, adapter,
    // dispatcher. Each call builds a separate manager, because the factory keeps no built
    // instance.
    return newInstance(messageClientProvider.get(), channelClientProvider.get(), wearResponseAdapterProvider.get(), dispatcherProvider.get());
  }

  public static DefaultWearResponseManager_Factory create(
      Provider<MessageClient> messageClientProvider,
      Provider<ChannelClient> channelClientProvider,
      Provider<WearResponseAdapter> wearResponseAdapterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultWearResponseManager_Factory(messageClientProvider, channelClientProvider, wearResponseAdapterProvider, dispatcherProvider);
  }

  public static DefaultWearResponseManager_Factory createFromJavaxProviders(
      javax.inject.Provider<MessageClient> messageClientProvider,
      javax.inject.Provider<ChannelClient> channelClientProvider,
      javax.inject.Provider<WearResponseAdapter> wearResponseAdapterProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, so both entry points
    // share one constructor.
    return new DefaultWearResponseManager_Factory(Providers.asDaggerProvider(messageClientProvider), Providers.asDaggerProvider(channelClientProvider), Providers.asDaggerProvider(wearResponseAdapterProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Constructs directly from ready values and skips the providers; get() routes through here, so
   * construction lives in one place.
   */
  public static DefaultWearResponseManager newInstance(MessageClient messageClient,
      ChannelClient channelClient, WearResponseAdapter wearResponseAdapter,
      CoroutineDispatcher dispatcher) {
    return new DefaultWearResponseManager(messageClient, channelClient, wearResponseAdapter, dispatcher);
  }
}
