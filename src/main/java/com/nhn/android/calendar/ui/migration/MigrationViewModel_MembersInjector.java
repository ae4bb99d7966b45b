/*
 * Assigns the migration preferences field of an existing MigrationViewModel. injectMembers pulls a
 * fresh value from the provider on each call, while the static injectMigrationPreferences writes a
 * given value directly; the view model's factory also calls it.
 */
package com.nhn.android.calendar.ui.migration;

import com.nhn.android.calendar.migration.MigrationPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MigrationViewModel_MembersInjector implements MembersInjector<MigrationViewModel> {
  private final Provider<MigrationPreferences> migrationPreferencesProvider;

  public MigrationViewModel_MembersInjector(
      Provider<MigrationPreferences> migrationPreferencesProvider) {
    this.migrationPreferencesProvider = migrationPreferencesProvider;
  }

  public static MembersInjector<MigrationViewModel> create(
      Provider<MigrationPreferences> migrationPreferencesProvider) {
    return new MigrationViewModel_MembersInjector(migrationPreferencesProvider);
  }

  @Override
  public void injectMembers(MigrationViewModel instance) {
    injectMigrationPreferences(instance, migrationPreferencesProvider.get());
  }

  public static void injectMigrationPreferences(MigrationViewModel instance,
      MigrationPreferences migrationPreferences) {
    // The field is written directly from this class, so it cannot be private in
    // MigrationViewModel.
    instance.migrationPreferences = migrationPreferences;
  }
}
