/*
 * Exposes AppModule.provideRequestQueue as a Dagger Factory for the Volley RequestQueue. get,
 * provideInstance and proxyProvideRequestQueue all end in the same module call and null check.
 */
package com.nhn.android.calendar.support.dagger;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRequestQueueFactory implements Factory<RequestQueue> {
  private final AppModule module;

  public AppModule_ProvideRequestQueueFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public RequestQueue get() {  
    // Any reuse of one queue is up to the module. This factory calls the module again on every get
    // and throws NullPointerException if it returns null.
    return Preconditions.checkNotNull(
        module.provideRequestQueue(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RequestQueue provideInstance(AppModule module) {
    return proxyProvideRequestQueue(module);
  }

  public static AppModule_ProvideRequestQueueFactory create(AppModule module) {  
    return new AppModule_ProvideRequestQueueFactory(module);
  }

  public static RequestQueue proxyProvideRequestQueue(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideRequestQueue(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
