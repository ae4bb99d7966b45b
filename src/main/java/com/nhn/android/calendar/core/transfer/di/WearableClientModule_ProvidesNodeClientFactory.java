/*
 * Dagger factory for the Wearable NodeClient. On every get() it fetches a Context from the stored
 * provider and passes it to providesNodeClient on the WearableClientModule singleton. The
 * Singleton scope listed in the metadata is applied by the component, not by this factory.
 */
package com.nhn.android.calendar.core.transfer.di;

import android.content.Context;

import com.google.android.gms.wearable.NodeClient;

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
public final class WearableClientModule_ProvidesNodeClientFactory implements Factory<NodeClient> {
  private final Provider<Context> contextProvider;

  public WearableClientModule_ProvidesNodeClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NodeClient get() {
    // No instance is cached here; each call asks the module again, and single-instance behaviour
    // comes from the component.
    return provideNodeClient(contextProvider.get());
  }

  public static WearableClientModule_ProvidesNodeClientFactory create(
      Provider<Context> contextProvider) {
    return new WearableClientModule_ProvidesNodeClientFactory(contextProvider);
  }

  public static WearableClientModule_ProvidesNodeClientFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new WearableClientModule_ProvidesNodeClientFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static NodeClient provideNodeClient(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null,
    // stopping a missing client at this point.
    return Preconditions.checkNotNullFromProvides(WearableClientModule.INSTANCE.providesNodeClient(context));
  }
}
