/*
 * Dagger factory that turns the ApplicationContext-qualified Context into the module's unqualified
 * Context binding. Each get() reads the qualified context from contextProvider, passes it through
 * provideApplicationContext, and fails on a null result. The factory holds no instance, so caching
 * for the singleton scope is left to the component.
 */
package com.nhn.android.calendar.support.dagger;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideApplicationContextFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return proxyProvideApplicationContext(module, contextProvider.get());
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideApplicationContextFactory(module, contextProvider);
  }

  /**
   * Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider, so callers
   * holding either provider type can build the same factory.
   */
  public static AppModule_ProvideApplicationContextFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideApplicationContextFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static Context proxyProvideApplicationContext(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext(context));
  }
}
