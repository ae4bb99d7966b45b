/*
 * Provides LoginCalendarDAO by calling DatabaseModule.provideLoginCalendarDAO with no arguments.
 * Unlike the UserDb-qualified DAO factories, it has no AppDatabase dependency and carries an empty
 * qualifier list, so it binds the unqualified type.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.login.LoginCalendarDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideLoginCalendarDAOFactory implements Factory<LoginCalendarDAO> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideLoginCalendarDAOFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public LoginCalendarDAO get() {
    return provideLoginCalendarDAO(module);
  }

  public static DatabaseModule_ProvideLoginCalendarDAOFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideLoginCalendarDAOFactory(module);
  }

  public static LoginCalendarDAO provideLoginCalendarDAO(DatabaseModule instance) {
    // Throws NullPointerException if the module returns null, so get() always yields a DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginCalendarDAO());
  }
}
