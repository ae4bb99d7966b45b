/*
 * Supplies the unqualified LoginDdayDAO binding. get() calls DatabaseModule.provideLoginDdayDAO
 * through the static helper, which needs only the module and no database provider. No instance is
 * cached here despite the Singleton scope metadata.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.login.LoginDdayDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideLoginDdayDAOFactory implements Factory<LoginDdayDAO> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideLoginDdayDAOFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public LoginDdayDAO get() {
    return provideLoginDdayDAO(module);
  }

  public static DatabaseModule_ProvideLoginDdayDAOFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideLoginDdayDAOFactory(module);
  }

  public static LoginDdayDAO provideLoginDdayDAO(DatabaseModule instance) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginDdayDAO());
  }
}
