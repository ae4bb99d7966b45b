/*
 * Supplies the SubjectDAO that DatabaseModule derives from an AppDatabase. Each get() call
 * resolves the database from the stored provider and hands it, with the stored module, to
 * provideSubjectDAO, which rejects a null result. Callers choose create() for Dagger providers or
 * createProvider() for javax.inject providers; both end in the same constructor.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.subject.dao.SubjectDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records UserDb as the qualifier involved and Singleton as the scope; since get() never reuses a
 * result, single-instance behaviour is not provided by this class.
 */
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideSubjectDAOFactory implements Factory<SubjectDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideSubjectDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SubjectDAO get() {
    // The provider is asked for the database only now, so each call sees whatever instance the
    // provider currently supplies.
    return provideSubjectDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideSubjectDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSubjectDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideSubjectDAOFactory createProvider(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSubjectDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static SubjectDAO provideSubjectDAO(DatabaseModule instance, AppDatabase database) {
    // Fails fast with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubjectDAO(database));
  }
}
