/*
 * Dagger factory that obtains AlbumNudgeDismissPreference from a module-level provider method
 * rather than a constructor. get reads the ApplicationContext-qualified Context and passes it to
 * newInstance. newInstance calls DataStoreModule.Companion.providesAlbumNudgeDismissPreference and
 * checks the result. The scope metadata is empty, so the module method runs again on each get.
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
public final class DataStoreModule_Companion_ProvidesAlbumNudgeDismissPreferenceFactory implements Factory<AlbumNudgeDismissPreference> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_Companion_ProvidesAlbumNudgeDismissPreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlbumNudgeDismissPreference get() {
    return newInstance(contextProvider.get());
  }

  public static DataStoreModule_Companion_ProvidesAlbumNudgeDismissPreferenceFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreModule_Companion_ProvidesAlbumNudgeDismissPreferenceFactory(contextProvider);
  }

  public static DataStoreModule_Companion_ProvidesAlbumNudgeDismissPreferenceFactory createFromJavax(
      javax.inject.Provider<Context> contextProvider) {
    return new DataStoreModule_Companion_ProvidesAlbumNudgeDismissPreferenceFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AlbumNudgeDismissPreference newInstance(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the binding is not declared nullable; a non-null result passes through unchanged.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.Companion.providesAlbumNudgeDismissPreference(context));
  }
}
