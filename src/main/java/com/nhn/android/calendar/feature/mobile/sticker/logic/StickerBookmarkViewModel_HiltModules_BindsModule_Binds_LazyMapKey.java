/*
 * Keeps the view model's fully qualified class name as the lazy key for the BindsModule entry; the
 * typed field keeps that type reachable when the code is shrunk.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class StickerBookmarkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.sticker.logic.StickerBookmarkViewModel";

  @KeepFieldType
  static StickerBookmarkViewModel viewModelType;
}
