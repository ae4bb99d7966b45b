/*
 * Dagger factory that supplies the Wearable MessageClient. Each get() obtains a Context from its
 * provider and hands it to WearableClientModule.INSTANCE.providesMessageClient. The Singleton
 * scope recorded in the metadata is kept by the component wrapping this factory.
 */
package com.nhn.android.calendar.core.transfer.di;

import android.content.Context;

import com.google.android.gms.wearable.MessageClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WearableClientModule_ProvidesMessageClientFactory implements Factory<MessageClient> {
  private final Provider<Context> contextProvider;

  public WearableClientModule_ProvidesMessageClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageClient get() {
    // Each call goes back to the module, so without the component's scoping every injection would
    // receive a new client.
    return provideMessageClient(contextProvider.get());
  }

  public static WearableClientModule_ProvidesMessageClientFactory create(
      Provider<Context> contextProvider) {
    return new WearableClientModule_ProvidesMessageClientFactory(contextProvider);
  }

  public static WearableClientModule_ProvidesMessageClientFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new WearableClientModule_ProvidesMessageClientFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static MessageClient provideMessageClient(Context context) {
    // Fails with a NullPointerException if the module returns null, so callers never see a missing
    // MessageClient.
    return Preconditions.checkNotNullFromProvides(WearableClientModule.INSTANCE.providesMessageClient(context));
  }
}
