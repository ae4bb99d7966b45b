/*
 * Dagger members injector that fills MigrationFragment's categoryColorMigration field.
 * injectMembers takes one value from the stored provider and passes it to the static
 * injectCategoryColorMigration, which assigns the field directly. The field must therefore be
 * reachable from this package, and it stays unset until injection runs.
 */
package com.nhn.android.calendar.ui.migration;

import com.nhn.android.calendar.ui.migration.color.CategoryColorMigration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MigrationFragment_MembersInjector implements MembersInjector<MigrationFragment> {
  private final Provider<CategoryColorMigration> categoryColorMigrationProvider;

  public MigrationFragment_MembersInjector(
      Provider<CategoryColorMigration> categoryColorMigrationProvider) {
    this.categoryColorMigrationProvider = categoryColorMigrationProvider;
  }

  public static MembersInjector<MigrationFragment> create(
      Provider<CategoryColorMigration> categoryColorMigrationProvider) {
    return new MigrationFragment_MembersInjector(categoryColorMigrationProvider);
  }

  @Override
  public void injectMembers(MigrationFragment instance) {
    // Provider.get() runs on every injection, so whether fragments share one
    // CategoryColorMigration depends on how the provider is bound.
    injectCategoryColorMigration(instance, categoryColorMigrationProvider.get());
  }

  public static void injectCategoryColorMigration(MigrationFragment instance,
      CategoryColorMigration categoryColorMigration) {
    instance.categoryColorMigration = categoryColorMigration;
  }
}
