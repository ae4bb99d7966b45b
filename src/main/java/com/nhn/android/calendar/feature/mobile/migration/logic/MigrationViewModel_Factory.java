/*
 * Dagger factory for MigrationViewModel: each get pulls a MigrationPreferences from the injected
 * provider and passes it to the constructor. The provider therefore decides whether the
 * preferences object is shared or fresh.
 */
package com.nhn.android.calendar.feature.mobile.migration.logic;

import com.nhn.android.calendar.core.mobile.datastore.MigrationPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MigrationViewModel_Factory implements Factory<MigrationViewModel> {
  private final Provider<MigrationPreferences> preferencesProvider;

  public MigrationViewModel_Factory(Provider<MigrationPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MigrationViewModel get() {
    // The provider is queried on every get, not once when the factory is built.
    return newInstance(preferencesProvider.get());
  }

  public static MigrationViewModel_Factory create(
      Provider<MigrationPreferences> preferencesProvider) {
    return new MigrationViewModel_Factory(preferencesProvider);
  }

  /**
   * Wraps a javax.inject provider as a Dagger Provider, so callers holding either kind build the
   * same factory.
   */
  public static MigrationViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<MigrationPreferences> preferencesProvider) {
    return new MigrationViewModel_Factory(Providers.asDaggerProvider(preferencesProvider));
  }

  public static MigrationViewModel newInstance(MigrationPreferences preferences) {
    return new MigrationViewModel(preferences);
  }
}
