/*
 * Dagger factory that supplies PromotionFcmTestApi by asking NetworkModule's
 * providesPromotionFcmTestApi for it. get, the static create and the static provides helper all
 * lead to that one module call, and its result is null-checked before it is returned. The factory
 * itself caches nothing: each get calls the module method again.
 */
package com.nhn.android.calendar.core.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvidesPromotionFcmTestApiFactory implements dagger.internal.Factory<com.nhn.android.calendar.core.network.api.alarm.PromotionFcmTestApi> {
  private final com.nhn.android.calendar.core.network.di.NetworkModule module;
  
  public NetworkModule_ProvidesPromotionFcmTestApiFactory(NetworkModule module) {
    this.module = module;
  }
  
  @Override()
  public com.nhn.android.calendar.core.network.api.alarm.PromotionFcmTestApi get() {
    return providesPromotionFcmTestApi(module);
  }
  
  public static NetworkModule_ProvidesPromotionFcmTestApiFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesPromotionFcmTestApiFactory(module);
  }
  
  public static com.nhn.android.calendar.core.network.api.alarm.PromotionFcmTestApi providesPromotionFcmTestApi(
      NetworkModule instance) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // places where the API is injected.
    return Preconditions.checkNotNullFromProvides(instance.providesPromotionFcmTestApi());
  }
}
