/*
 * Dagger factory for the unscoped AnniversaryLoader binding. get() calls the module's provider
 * every time, and checkNotNullFromProvides throws if that provider returns null. The empty
 * ScopeMetadata marks the binding as unscoped.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.core.mobile.domain.anniversary.AnniversaryLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideAnniversaryLoaderFactory implements Factory<AnniversaryLoader> {
  private final AppModule module;

  public AppModule_ProvideAnniversaryLoaderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnniversaryLoader get() {
    return provideAnniversaryLoader(module);
  }

  public static AppModule_ProvideAnniversaryLoaderFactory create(AppModule module) {
    return new AppModule_ProvideAnniversaryLoaderFactory(module);
  }

  public static AnniversaryLoader provideAnniversaryLoader(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnniversaryLoader());
  }
}
