/*
 * Supplies the SportsEventTemplateDAO that DatabaseModule derives from an AppDatabase. get()
 * fetches the database from the stored provider, hands it with the stored module to
 * provideSportsEventTemplateDAO, and turns a null return into an error. create() accepts a Dagger
 * provider as it is, while createProvider() wraps a javax.inject provider first.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sports.dao.SportsEventTemplateDAO;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Lists UserDb as the qualifier used by this binding and Singleton as its scope; nothing is cached
 * here, so each get() calls the module again.
 */
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideSportsEventTemplateDAOFactory implements Factory<SportsEventTemplateDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideSportsEventTemplateDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SportsEventTemplateDAO get() {
    return provideSportsEventTemplateDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideSportsEventTemplateDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSportsEventTemplateDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideSportsEventTemplateDAOFactory createProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSportsEventTemplateDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static SportsEventTemplateDAO provideSportsEventTemplateDAO(DatabaseModule instance,
      AppDatabase database) {
    // A null from the module method raises a NullPointerException here instead of reaching whoever
    // injects the DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideSportsEventTemplateDAO(database));
  }
}
