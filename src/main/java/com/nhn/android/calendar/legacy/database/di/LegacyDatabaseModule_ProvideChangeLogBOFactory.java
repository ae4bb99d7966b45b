/*
 * Supplies ChangeLogBO to the Dagger graph by delegating to
 * LegacyDatabaseModule.provideChangeLogBO. The empty ScopeMetadata leaves the binding unscoped, so
 * every get() asks the module for a result again.
 */
package com.nhn.android.calendar.legacy.database.di;

import com.nhn.android.calendar.legacy.database.bo.ChangeLogBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyDatabaseModule_ProvideChangeLogBOFactory implements Factory<ChangeLogBO> {
  private final LegacyDatabaseModule module;

  public LegacyDatabaseModule_ProvideChangeLogBOFactory(LegacyDatabaseModule module) {
    this.module = module;
  }

  @Override
  public ChangeLogBO get() {
    return provideChangeLogBO(module);
  }

  public static LegacyDatabaseModule_ProvideChangeLogBOFactory create(LegacyDatabaseModule module) {
    return new LegacyDatabaseModule_ProvideChangeLogBOFactory(module);
  }

  /**
   * Rejects a null module result through checkNotNullFromProvides, which throws instead of
   * returning null.
   */
  public static ChangeLogBO provideChangeLogBO(LegacyDatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangeLogBO());
  }
}
