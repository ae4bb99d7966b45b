/*
 * Supplies the UserDb-tagged SQLiteVersionUpgrade by calling
 * DatabaseModule.provideUserDatabaseVersionUpgrade, which takes no dependencies.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.SQLiteVersionUpgrade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata means the binding is unscoped: nothing marks its result for reuse, so each
 * get() calls the module method again.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@DaggerGenerated
public final class DatabaseModule_ProvideUserDatabaseVersionUpgradeFactory implements Factory<SQLiteVersionUpgrade> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideUserDatabaseVersionUpgradeFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public SQLiteVersionUpgrade get() {
    return proxyProvideUserDatabaseVersionUpgrade(module);
  }

  public static DatabaseModule_ProvideUserDatabaseVersionUpgradeFactory create(
      DatabaseModule module) {
    return new DatabaseModule_ProvideUserDatabaseVersionUpgradeFactory(module);
  }

  /**
   * Rejects a null from the module with NullPointerException before returning the upgrade.
   */
  public static SQLiteVersionUpgrade proxyProvideUserDatabaseVersionUpgrade(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserDatabaseVersionUpgrade());
  }
}
