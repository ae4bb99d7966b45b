/*
 * Supplies PlaceHistoryBO to the Dagger graph by delegating to
 * LegacyDatabaseModule.providePlaceHistoryBO. The empty ScopeMetadata leaves the binding unscoped,
 * so each get() call goes back to the module.
 */
package com.nhn.android.calendar.legacy.database.di;

import com.nhn.android.calendar.legacy.database.bo.PlaceHistoryBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyDatabaseModule_ProvidePlaceHistoryBOFactory implements Factory<PlaceHistoryBO> {
  private final LegacyDatabaseModule module;

  public LegacyDatabaseModule_ProvidePlaceHistoryBOFactory(LegacyDatabaseModule module) {
    this.module = module;
  }

  @Override
  public PlaceHistoryBO get() {
    return providePlaceHistoryBO(module);
  }

  public static LegacyDatabaseModule_ProvidePlaceHistoryBOFactory create(
      LegacyDatabaseModule module) {
    return new LegacyDatabaseModule_ProvidePlaceHistoryBOFactory(module);
  }

  /**
   * Rejects a null module result through checkNotNullFromProvides, which throws instead of
   * returning null.
   */
  public static PlaceHistoryBO providePlaceHistoryBO(LegacyDatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaceHistoryBO());
  }
}
