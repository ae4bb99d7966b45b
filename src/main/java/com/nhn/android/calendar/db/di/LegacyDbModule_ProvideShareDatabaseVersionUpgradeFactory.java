/*
 * Dagger factory that exposes LegacyDbModule's provider method as a Factory. create wraps a module
 * instance, and each get call forwards to the static proxy, which invokes the module method and
 * rejects a null result. The qualifier metadata records the ShareDb qualifier, and the empty scope
 * metadata marks the binding as unscoped.
 */
package com.nhn.android.calendar.db.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.SQLiteVersionUpgrade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.ShareDb")
@DaggerGenerated
public final class LegacyDbModule_ProvideShareDatabaseVersionUpgradeFactory implements Factory<SQLiteVersionUpgrade> {
  private final LegacyDbModule module;

  public LegacyDbModule_ProvideShareDatabaseVersionUpgradeFactory(LegacyDbModule module) {
    this.module = module;
  }

  @Override
  public SQLiteVersionUpgrade get() {
    return proxyProvideShareDbVersionUpgrade(module);
  }

  public static LegacyDbModule_ProvideShareDatabaseVersionUpgradeFactory create(
      LegacyDbModule module) {
    return new LegacyDbModule_ProvideShareDatabaseVersionUpgradeFactory(module);
  }

  public static SQLiteVersionUpgrade proxyProvideShareDbVersionUpgrade(LegacyDbModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideShareDatabaseVersionUpgrade());
  }
}
