/*
 * Dagger factory that obtains SkinThemePreference from DataStoreModule's companion provider
 * method, using a Context bound under Hilt's ApplicationContext qualifier. get pulls the Context,
 * and newInstance calls the module and null-checks the result. create or createFromJavax build the
 * factory around either provider type. No scope is declared, so nothing is reused between calls.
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
public final class DataStoreModule_Companion_ProvidesSkinThemePreferenceFactory implements Factory<SkinThemePreference> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_Companion_ProvidesSkinThemePreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SkinThemePreference get() {
    return newInstance(contextProvider.get());
  }

  public static DataStoreModule_Companion_ProvidesSkinThemePreferenceFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreModule_Companion_ProvidesSkinThemePreferenceFactory(contextProvider);
  }

  public static DataStoreModule_Companion_ProvidesSkinThemePreferenceFactory createFromJavax(
      javax.inject.Provider<Context> contextProvider) {
    return new DataStoreModule_Companion_ProvidesSkinThemePreferenceFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static SkinThemePreference newInstance(Context context) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.Companion.providesSkinThemePreference(context));
  }
}
