/*
 * Supplies StickerHistoryBO to the Dagger graph by delegating to
 * LegacyDatabaseModule.provideStickerHistoryBO. The empty ScopeMetadata leaves the binding
 * unscoped, so each get() call goes back to the module.
 */
package com.nhn.android.calendar.legacy.database.di;

import com.nhn.android.calendar.legacy.database.bo.StickerHistoryBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyDatabaseModule_ProvideStickerHistoryBOFactory implements Factory<StickerHistoryBO> {
  private final LegacyDatabaseModule module;

  public LegacyDatabaseModule_ProvideStickerHistoryBOFactory(LegacyDatabaseModule module) {
    this.module = module;
  }

  @Override
  public StickerHistoryBO get() {
    return provideStickerHistoryBO(module);
  }

  public static LegacyDatabaseModule_ProvideStickerHistoryBOFactory create(
      LegacyDatabaseModule module) {
    return new LegacyDatabaseModule_ProvideStickerHistoryBOFactory(module);
  }

  /**
   * Rejects a null module result through checkNotNullFromProvides, which throws instead of
   * returning null.
   */
  public static StickerHistoryBO provideStickerHistoryBO(LegacyDatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStickerHistoryBO());
  }
}
