/*
 * Holds the fully qualified class name used as the lazy map key for KeyModule's key-set entry,
 * tied to the StickerListViewModel type by keepType.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class StickerListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.sticker.logic.StickerListViewModel";

  @KeepFieldType
  static StickerListViewModel keepType;
}
