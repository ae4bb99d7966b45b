/*
 * Wraps AppModule.providePolicy as a Dagger Factory, so each get call asks the module again and
 * nothing is cached here.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.common.Policy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePolicyFactory implements Factory<Policy> {
  private final AppModule module;

  public AppModule_ProvidePolicyFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public Policy get() {  
    // The provides method is not marked nullable, so a null from the module raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePolicy(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Policy provideInstance(AppModule module) {
    return proxyProvidePolicy(module);
  }

  public static AppModule_ProvidePolicyFactory create(AppModule module) {  
    return new AppModule_ProvidePolicyFactory(module);
  }

  /**
   * This static route needs no factory instance and applies the same null check as get.
   */
  public static Policy proxyProvidePolicy(AppModule module) {
    return Preconditions.checkNotNull(
        module.providePolicy(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
