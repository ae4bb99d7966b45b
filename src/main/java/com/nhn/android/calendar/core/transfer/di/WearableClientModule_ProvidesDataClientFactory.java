/*
 * Dagger factory producing the Wearable DataClient. On every get() it takes a Context from its
 * provider and calls providesDataClient on the WearableClientModule singleton. The Singleton scope
 * listed in the metadata is enforced by the component, not here.
 */
package com.nhn.android.calendar.core.transfer.di;

import android.content.Context;

import com.google.android.gms.wearable.DataClient;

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
public final class WearableClientModule_ProvidesDataClientFactory implements Factory<DataClient> {
  private final Provider<Context> contextProvider;

  public WearableClientModule_ProvidesDataClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataClient get() {
    // The Context is resolved per call, so this factory never holds a Context itself, only its
    // provider.
    return provideDataClient(contextProvider.get());
  }

  public static WearableClientModule_ProvidesDataClientFactory create(
      Provider<Context> contextProvider) {
    return new WearableClientModule_ProvidesDataClientFactory(contextProvider);
  }

  public static WearableClientModule_ProvidesDataClientFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new WearableClientModule_ProvidesDataClientFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static DataClient provideDataClient(Context context) {
    // A null result from the module triggers a NullPointerException here rather than reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(WearableClientModule.INSTANCE.providesDataClient(context));
  }
}
