/*
 * Supplies TimezoneBO to the Dagger graph by delegating to LegacyDatabaseModule.provideTimezoneBO.
 * The empty ScopeMetadata leaves the binding unscoped, so every get() asks the module again.
 */
package com.nhn.android.calendar.legacy.database.di;

import com.nhn.android.calendar.legacy.database.bo.TimezoneBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyDatabaseModule_ProvideTimezoneBOFactory implements Factory<TimezoneBO> {
  private final LegacyDatabaseModule module;

  public LegacyDatabaseModule_ProvideTimezoneBOFactory(LegacyDatabaseModule module) {
    this.module = module;
  }

  @Override
  public TimezoneBO get() {
    return provideTimezoneBO(module);
  }

  public static LegacyDatabaseModule_ProvideTimezoneBOFactory create(LegacyDatabaseModule module) {
    return new LegacyDatabaseModule_ProvideTimezoneBOFactory(module);
  }

  /**
   * Rejects a null module result through checkNotNullFromProvides, which throws instead of
   * returning null.
   */
  public static TimezoneBO provideTimezoneBO(LegacyDatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimezoneBO());
  }
}
