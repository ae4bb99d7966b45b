/*
 * Supplies CalendarBO to the Dagger graph by delegating to LegacyDatabaseModule.provideCalendarBO.
 * The empty ScopeMetadata leaves the binding unscoped, so every get() asks the module again.
 */
package com.nhn.android.calendar.legacy.database.di;

import com.nhn.android.calendar.legacy.database.bo.CalendarBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyDatabaseModule_ProvideCalendarBOFactory implements Factory<CalendarBO> {
  private final LegacyDatabaseModule module;

  public LegacyDatabaseModule_ProvideCalendarBOFactory(LegacyDatabaseModule module) {
    this.module = module;
  }

  @Override
  public CalendarBO get() {
    return provideCalendarBO(module);
  }

  public static LegacyDatabaseModule_ProvideCalendarBOFactory create(LegacyDatabaseModule module) {
    return new LegacyDatabaseModule_ProvideCalendarBOFactory(module);
  }

  /**
   * Rejects a null module result through checkNotNullFromProvides, which throws instead of
   * returning null.
   */
  public static CalendarBO provideCalendarBO(LegacyDatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarBO());
  }
}
