/*
 * Dagger factory for the Wearable ChannelClient. Each get() reads a Context from the stored
 * provider and forwards it to WearableClientModule.INSTANCE.providesChannelClient. Caching for the
 * Singleton scope in the metadata happens in the wrapping component.
 */
package com.nhn.android.calendar.core.transfer.di;

import android.content.Context;

import com.google.android.gms.wearable.ChannelClient;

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
public final class WearableClientModule_ProvidesChannelClientFactory implements Factory<ChannelClient> {
  private final Provider<Context> contextProvider;

  public WearableClientModule_ProvidesChannelClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChannelClient get() {
    // Nothing is memoized here; repeated calls ask the module again, so single-instance behaviour
    // depends on the component.
    return provideChannelClient(contextProvider.get());
  }

  public static WearableClientModule_ProvidesChannelClientFactory create(
      Provider<Context> contextProvider) {
    return new WearableClientModule_ProvidesChannelClientFactory(contextProvider);
  }

  public static WearableClientModule_ProvidesChannelClientFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new WearableClientModule_ProvidesChannelClientFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static ChannelClient provideChannelClient(Context context) {
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException instead
    // of passing it on.
    return Preconditions.checkNotNullFromProvides(WearableClientModule.INSTANCE.providesChannelClient(context));
  }
}
