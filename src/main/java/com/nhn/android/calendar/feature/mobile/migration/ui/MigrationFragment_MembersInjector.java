/*
 * Fills MigrationFragment's categoryColorMigration field. injectMembers pulls one
 * CategoryColorMigration from the stored provider on each call and hands it to the static setter,
 * which writes the field directly.
 */
package com.nhn.android.calendar.feature.mobile.migration.ui;

import com.nhn.android.calendar.feature.mobile.migration.logic.CategoryColorMigration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MigrationFragment_MembersInjector implements MembersInjector<MigrationFragment> {
    private final Provider<CategoryColorMigration> categoryColorMigrationProvider;

    public MigrationFragment_MembersInjector(Provider<CategoryColorMigration> provider) {
        this.categoryColorMigrationProvider = provider;
    }

    public static MembersInjector<MigrationFragment> create(Provider<CategoryColorMigration> provider) {
        return new MigrationFragment_MembersInjector(provider);
    }

    /**
     * Adapts a javax.inject provider to Dagger's Provider type and otherwise builds the same
     * injector as create.
     */
    public static MembersInjector<MigrationFragment> createFromJavaxProvider(javax.inject.Provider<CategoryColorMigration> provider) {
        return new MigrationFragment_MembersInjector(Providers.asDaggerProvider(provider));
    }

    @Override
    public void injectMembers(MigrationFragment migrationFragment) {
        // The provider is asked again on every injection, so whether fragments share one instance
        // depends on how CategoryColorMigration is bound.
        injectCategoryColorMigration(migrationFragment, this.categoryColorMigrationProvider.get());
    }

    /**
     * Static so it can be called with an instance already in hand; the annotation names the exact
     * field it writes.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.migration.ui.MigrationFragment.categoryColorMigration")
    public static void injectCategoryColorMigration(MigrationFragment migrationFragment, CategoryColorMigration categoryColorMigration) {
        migrationFragment.categoryColorMigration = categoryColorMigration;
    }
}
