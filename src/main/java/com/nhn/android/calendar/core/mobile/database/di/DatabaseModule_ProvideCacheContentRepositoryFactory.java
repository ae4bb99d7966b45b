/*
 * Produces the AppDatabase bound under the CacheDb qualifier, built from a Context supplied by
 * contextProvider. get fetches the context and passes it through the static
 * provideCacheContentRepository to the module; the returned type is AppDatabase. No instance is
 * kept between calls.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({
    "com.nhn.android.calendar.core.mobile.database.di.CacheDb",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideCacheContentRepositoryFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideCacheContentRepositoryFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The context is requested on each call, so the module receives it only when a database is
    // actually asked for.
    return provideCacheContentRepository(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideCacheContentRepositoryFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideCacheContentRepositoryFactory(module, contextProvider);
  }

  public static DatabaseModule_ProvideCacheContentRepositoryFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideCacheContentRepositoryFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  // Takes the module and context explicitly, letting a caller build the database without a factory
  // instance.
  public static AppDatabase provideCacheContentRepository(DatabaseModule instance, Context context) {
    // A null result fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheContentRepository(context));
  }
}
