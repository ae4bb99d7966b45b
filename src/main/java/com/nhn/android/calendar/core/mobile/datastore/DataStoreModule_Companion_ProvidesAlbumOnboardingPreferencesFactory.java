/*
 * Dagger factory for AlbumOnboardingPreferences, whose binding carries javax.inject.Singleton
 * scope and takes an ApplicationContext-qualified Context. The factory itself calls the module
 * method on every get. Keeping a single instance is left to the graph, which wraps scoped
 * factories in a caching provider. create and createFromJavax differ only in the provider type
 * they accept.
 */
package com.nhn.android.calendar.core.mobile.datastore;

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
public final class DataStoreModule_Companion_ProvidesAlbumOnboardingPreferencesFactory implements Factory<AlbumOnboardingPreferences> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_Companion_ProvidesAlbumOnboardingPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlbumOnboardingPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static DataStoreModule_Companion_ProvidesAlbumOnboardingPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreModule_Companion_ProvidesAlbumOnboardingPreferencesFactory(contextProvider);
  }

  public static DataStoreModule_Companion_ProvidesAlbumOnboardingPreferencesFactory createFromJavax(
      javax.inject.Provider<Context> contextProvider) {
    return new DataStoreModule_Companion_ProvidesAlbumOnboardingPreferencesFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AlbumOnboardingPreferences newInstance(Context context) {
    // Delegates to the module's provider method and rejects a null return with a
    // NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.Companion.providesAlbumOnboardingPreferences(context));
  }
}
