/*
 * Dagger factory that yields the Wearable CapabilityClient. Each time get() runs, it passes a
 * Context to the WearableClientModule singleton's providesCapabilityClient. The Singleton scope in
 * the metadata is applied by the component, not by this factory, which builds on every call.
 */
package com.nhn.android.calendar.core.transfer.di;

import android.content.Context;

import com.google.android.gms.wearable.CapabilityClient;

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
public final class WearableClientModule_ProvidesCapabilityClientFactory implements Factory<CapabilityClient> {
  private final Provider<Context> contextProvider;

  public WearableClientModule_ProvidesCapabilityClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CapabilityClient get() {
    // The Context is read from its provider on each call rather than stored, so the factory keeps
    // nothing but the provider.
    return provideCapabilityClient(contextProvider.get());
  }

  public static WearableClientModule_ProvidesCapabilityClientFactory create(
      Provider<Context> contextProvider) {
    return new WearableClientModule_ProvidesCapabilityClientFactory(contextProvider);
  }

  public static WearableClientModule_ProvidesCapabilityClientFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new WearableClientModule_ProvidesCapabilityClientFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static CapabilityClient provideCapabilityClient(Context context) {
    // Throws a NullPointerException if the module hands back null, rather than injecting a missing
    // client.
    return Preconditions.checkNotNullFromProvides(WearableClientModule.INSTANCE.providesCapabilityClient(context));
  }
}
