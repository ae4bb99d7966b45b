/*
 * Holds the fully qualified class name used as the string key for the BindsModule map entry of
 * StickerCategoryViewModel.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class StickerCategoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed field that keeps the class referenced alongside the name string.
   */
  @KeepFieldType
  static StickerCategoryViewModel keepFieldType;

  /**
   * A string map key associated with the {@link StickerCategoryViewModel} class.
   */
  public static String lazyClassKeyName =
      "com.nhn.android.calendar.feature.mobile.sticker.logic.StickerCategoryViewModel";
}
