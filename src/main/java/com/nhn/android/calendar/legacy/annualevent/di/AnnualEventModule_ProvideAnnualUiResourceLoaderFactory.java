/*
 * Dagger factory for the unscoped AnnualUiResourceLoader binding; it delegates to the module
 * method on every get(), so each call yields a new loader.
 */
package com.nhn.android.calendar.legacy.annualevent.di;

import com.nhn.android.calendar.legacy.annualevent.AnnualUiResourceLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnnualEventModule_ProvideAnnualUiResourceLoaderFactory implements Factory<AnnualUiResourceLoader> {
  private final AnnualEventModule module;

  public AnnualEventModule_ProvideAnnualUiResourceLoaderFactory(AnnualEventModule module) {
    this.module = module;
  }

  @Override
  public AnnualUiResourceLoader get() {
    // No caching here; each call runs the module method again.
    return proxyProvideAnnualUiResourceLoader(module);
  }

  public static AnnualEventModule_ProvideAnnualUiResourceLoaderFactory create(
      AnnualEventModule module) {
    return new AnnualEventModule_ProvideAnnualUiResourceLoaderFactory(module);
  }

  public static AnnualUiResourceLoader proxyProvideAnnualUiResourceLoader(
      AnnualEventModule instance) {
    // Throws NullPointerException if the module method returns null, since a provides method may
    // not return null for this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAnnualUiResourceLoader());
  }
}
