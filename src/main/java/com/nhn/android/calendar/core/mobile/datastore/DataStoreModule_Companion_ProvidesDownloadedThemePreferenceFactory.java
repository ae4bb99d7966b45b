/*
 * Dagger factory that produces DownloadedThemePreference through a DataStoreModule companion
 * method taking an ApplicationContext-qualified Context. The stored provider is read on every get.
 * newInstance forwards the Context to the module method and null-checks its result. With empty
 * scope metadata, each get returns whatever the module method returns at that call.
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
public final class DataStoreModule_Companion_ProvidesDownloadedThemePreferenceFactory implements Factory<DownloadedThemePreference> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_Companion_ProvidesDownloadedThemePreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadedThemePreference get() {
    return newInstance(contextProvider.get());
  }

  public static DataStoreModule_Companion_ProvidesDownloadedThemePreferenceFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreModule_Companion_ProvidesDownloadedThemePreferenceFactory(contextProvider);
  }

  public static DataStoreModule_Companion_ProvidesDownloadedThemePreferenceFactory createFromJavax(
      javax.inject.Provider<Context> contextProvider) {
    return new DataStoreModule_Companion_ProvidesDownloadedThemePreferenceFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static DownloadedThemePreference newInstance(Context context) {
    // checkNotNullFromProvides turns a null from the non-nullable provider method into a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.Companion.providesDownloadedThemePreference(context));
  }
}
