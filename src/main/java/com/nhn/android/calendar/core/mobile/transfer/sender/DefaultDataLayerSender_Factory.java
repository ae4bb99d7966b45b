/*
 * Builds DefaultDataLayerSender from two providers, a WearResponseManager and a Moshi JSON
 * instance, and resolves them only when get() runs. No qualifier or scope is recorded, and get()
 * calls newInstance each time, so every call yields a new sender.
 */
package com.nhn.android.calendar.core.mobile.transfer.sender;

import com.nhn.android.calendar.core.mobile.transfer.response.WearResponseManager;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultDataLayerSender_Factory implements Factory<DefaultDataLayerSender> {
  /**
   * The manager is resolved through its interface, so the sender receives whatever implementation
   * the graph binds to WearResponseManager.
   */
  private final Provider<WearResponseManager> wearResponseManagerProvider;

  private final Provider<Moshi> moshiProvider;

  public DefaultDataLayerSender_Factory(Provider<WearResponseManager> wearResponseManagerProvider,
      Provider<Moshi> moshiProvider) {
    this.wearResponseManagerProvider = wearResponseManagerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DefaultDataLayerSender get() {
    return newInstance(wearResponseManagerProvider.get(), moshiProvider.get());
  }

  public static DefaultDataLayerSender_Factory create(
      Provider<WearResponseManager> wearResponseManagerProvider, Provider<Moshi> moshiProvider) {
    return new DefaultDataLayerSender_Factory(wearResponseManagerProvider, moshiProvider);
  }

  public static DefaultDataLayerSender_Factory createFromJavaxProviders(
      javax.inject.Provider<WearResponseManager> wearResponseManagerProvider,
      javax.inject.Provider<Moshi> moshiProvider) {
    // Wraps javax.inject providers with Providers.asDaggerProvider before delegating to the shared
    // constructor.
    return new DefaultDataLayerSender_Factory(Providers.asDaggerProvider(wearResponseManagerProvider), Providers.asDaggerProvider(moshiProvider));
  }

  public static DefaultDataLayerSender newInstance(WearResponseManager wearResponseManager,
      Moshi moshi) {
    return new DefaultDataLayerSender(wearResponseManager, moshi);
  }
}
