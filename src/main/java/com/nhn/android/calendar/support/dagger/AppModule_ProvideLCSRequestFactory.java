/*
 * Supplies an LCSRequest to Dagger by passing a Policy from the injected provider into
 * AppModule.provideLCSRequest. create builds the instance that serves get, while the static
 * provideInstance and proxyProvideLCSRequest build the same value without a factory object.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.common.LCSRequest;
import com.nhn.android.calendar.common.Policy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLCSRequestFactory implements Factory<LCSRequest> {
  private final AppModule module;

  private final Provider<Policy> policyProvider;

  public AppModule_ProvideLCSRequestFactory(AppModule module, Provider<Policy> policyProvider) {  
    this.module = module;
    this.policyProvider = policyProvider;
  }

  @Override
  public LCSRequest get() {  
    // A fresh Policy is pulled from the provider on every call. A null result from the module
    // fails here with NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideLCSRequest(policyProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LCSRequest provideInstance(AppModule module, Provider<Policy> policyProvider) {
    return proxyProvideLCSRequest(module, policyProvider.get());
  }

  public static AppModule_ProvideLCSRequestFactory create(AppModule module, Provider<Policy> policyProvider) {  
    return new AppModule_ProvideLCSRequestFactory(module, policyProvider);
  }

  public static LCSRequest proxyProvideLCSRequest(AppModule module, Policy policy) {
    return Preconditions.checkNotNull(
        module.provideLCSRequest(policy),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
