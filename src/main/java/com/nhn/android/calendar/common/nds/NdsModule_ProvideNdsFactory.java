/*
 * Builds an NdsTracker through NdsModule.provideNds and rejects a null result. It fetches the
 * AceClientConnector from its provider on each request.
 */
package com.nhn.android.calendar.common.nds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NdsModule_ProvideNdsFactory implements Factory<NdsTracker> {
  private final NdsModule module;

  private final Provider<AceClientConnector> aceClientConnectorProvider;

  public NdsModule_ProvideNdsFactory(NdsModule module,
      Provider<AceClientConnector> aceClientConnectorProvider) {
    this.module = module;
    this.aceClientConnectorProvider = aceClientConnectorProvider;
  }

  @Override
  public NdsTracker get() {
    // get() pulls a connector from the provider every time, so the tracker receives whatever
    // instance that provider currently supplies.
    return provideNds(module, aceClientConnectorProvider);
  }

  public static NdsModule_ProvideNdsFactory create(NdsModule module,
      Provider<AceClientConnector> aceClientConnectorProvider) {
    return new NdsModule_ProvideNdsFactory(module, aceClientConnectorProvider);
  }

  public static NdsTracker provideNds(NdsModule instance,
      Provider<AceClientConnector> aceClientConnectorProvider) {
    return provideNdsChecked(instance, aceClientConnectorProvider.get());
  }

  /**
   * The connector arrives as Object and is cast back to AceClientConnector, so any other type
   * throws ClassCastException. A null tracker triggers checkNotNull's exception.
   */
  public static NdsTracker provideNdsChecked(NdsModule instance,
      Object aceClientConnector) {
    return Preconditions.checkNotNull(instance.provideNds((AceClientConnector) aceClientConnector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
