/*
 * Wires InviteeDAO into the graph under the UserDb qualifier by calling
 * DatabaseModule.provideInviteeDAO with an AppDatabase taken from the injected provider at request
 * time. The factory stores only the module and that provider, keeps no DAO, and refuses a null
 * from the module.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.invitee.dao.InviteeDAO;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@DaggerGenerated
public final class DatabaseModule_ProvideInviteeDAOFactory implements Factory<InviteeDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideInviteeDAOFactory(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public InviteeDAO get() {
    // Fetching the database here, per request, keeps construction free of any AppDatabase lookup.
    // The Singleton scope in the metadata is enforced outside this class.
    return provideInviteeDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideInviteeDAOFactory create(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideInviteeDAOFactory(module, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideInviteeDAOFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideInviteeDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  public static InviteeDAO provideInviteeDAO(DatabaseModule instance, AppDatabase appDatabase) {
    // Throws NullPointerException when provideInviteeDAO returns null rather than injecting it.
    return Preconditions.checkNotNullFromProvides(instance.provideInviteeDAO(appDatabase));
  }
}
