/*
 * Dagger factory for the AnnualEventManager binding. It delegates to the module on every get().
 * The singleton scope recorded in ScopeMetadata is applied by the component that wraps this
 * factory, so that only one manager is created for the component.
 */
package com.nhn.android.calendar.legacy.annualevent.di;

import com.nhn.android.calendar.legacy.annualevent.AnnualEventManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnnualEventModule_ProvideMainAnnualEventManagerFactory implements Factory<AnnualEventManager> {
  private final AnnualEventModule module;

  public AnnualEventModule_ProvideMainAnnualEventManagerFactory(AnnualEventModule module) {
    this.module = module;
  }

  @Override
  public AnnualEventManager get() {
    // Each direct call builds a new manager; one shared instance comes only from the component's
    // scoped wrapper.
    return proxyProvideMainAnnualEventManager(module);
  }

  public static AnnualEventModule_ProvideMainAnnualEventManagerFactory create(
      AnnualEventModule module) {
    return new AnnualEventModule_ProvideMainAnnualEventManagerFactory(module);
  }

  public static AnnualEventManager proxyProvideMainAnnualEventManager(AnnualEventModule instance) {
    // Rejects a null result from the module with a NullPointerException instead of passing it into
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideMainAnnualEventManager());
  }
}
