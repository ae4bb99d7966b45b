/*
 * Dagger factory that supplies AlbumPreference by calling a DataStoreModule companion method with
 * an ApplicationContext-qualified Context. get resolves the Context provider and routes through
 * newInstance, so direct callers and the graph share one path, null check included. No scope is
 * recorded, so each get calls the module method again.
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

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataStoreModule_Companion_ProvidesAlbumPreferenceFactory implements Factory<AlbumPreference> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_Companion_ProvidesAlbumPreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlbumPreference get() {
    return newInstance(contextProvider.get());
  }

  public static DataStoreModule_Companion_ProvidesAlbumPreferenceFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreModule_Companion_ProvidesAlbumPreferenceFactory(contextProvider);
  }

  public static DataStoreModule_Companion_ProvidesAlbumPreferenceFactory createFromJavax(
      javax.inject.Provider<Context> contextProvider) {
    return new DataStoreModule_Companion_ProvidesAlbumPreferenceFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AlbumPreference newInstance(Context context) {
    // A null result from the module method fails here with a NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.Companion.providesAlbumPreference(context));
  }
}
