/*
 * Provides the CacheContentRepository built by AppModule; get(), the static
 * provideCacheContentRepository() and create() all lead to the one module call. The factory stores
 * no instance, so repeated get() calls each reach the module.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.db.CacheContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCacheContentRepositoryFactory implements Factory<CacheContentRepository> {
  private final AppModule module;

  public AppModule_ProvideCacheContentRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CacheContentRepository get() {
    return provideCacheContentRepository(module);
  }

  public static AppModule_ProvideCacheContentRepositoryFactory create(AppModule module) {
    return new AppModule_ProvideCacheContentRepositoryFactory(module);
  }

  public static CacheContentRepository provideCacheContentRepository(AppModule module) {
    return provideCacheContentRepositoryNonNull(module);
  }

  public static CacheContentRepository provideCacheContentRepositoryNonNull(AppModule module) {
    return Preconditions.checkNotNull(module.provideCacheContentRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
