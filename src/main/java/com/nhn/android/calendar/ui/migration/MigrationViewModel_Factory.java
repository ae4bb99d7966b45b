/*
 * Builds MigrationViewModel instances for injection. Each get call creates a view model with its
 * no-argument constructor, then sets its migration preferences through the members injector, using
 * a value fetched from the provider held since construction.
 */
package com.nhn.android.calendar.ui.migration;

import com.nhn.android.calendar.migration.MigrationPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationViewModel_Factory implements Factory<MigrationViewModel> {
  private final Provider<MigrationPreferences> migrationPreferencesProvider;

  public MigrationViewModel_Factory(Provider<MigrationPreferences> migrationPreferencesProvider) {
    this.migrationPreferencesProvider = migrationPreferencesProvider;
  }

  @Override
  public MigrationViewModel get() {
    return newInstanceInjected(migrationPreferencesProvider);
  }

  public static MigrationViewModel_Factory create(
      Provider<MigrationPreferences> migrationPreferencesProvider) {
    return new MigrationViewModel_Factory(migrationPreferencesProvider);
  }

  public static MigrationViewModel newInstance() {
    return new MigrationViewModel();
  }

  public static MigrationViewModel newInstanceInjected(
      Provider<MigrationPreferences> migrationPreferencesProvider) {
    // Fields are assigned only after construction, so the view model's constructor runs before
    // migrationPreferences is set and cannot use it.
    MigrationViewModel instance = newInstance();
    MigrationViewModel_MembersInjector.injectMigrationPreferences(instance, migrationPreferencesProvider.get());
    return instance;
  }
}
