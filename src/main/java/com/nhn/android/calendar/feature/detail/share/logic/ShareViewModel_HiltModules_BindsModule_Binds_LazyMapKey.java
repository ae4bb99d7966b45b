package com.nhn.android.calendar.feature.detail.share.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the view model class and its name available for the lazy class-key map.
 */
@DaggerGenerated
@IdentifierNameString
public final class ShareViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ShareViewModel viewModelType;

  /**
   * Must match ShareViewModel's fully qualified name, because the lazy class key is resolved from
   * this string.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.share.logic.ShareViewModel";
}
