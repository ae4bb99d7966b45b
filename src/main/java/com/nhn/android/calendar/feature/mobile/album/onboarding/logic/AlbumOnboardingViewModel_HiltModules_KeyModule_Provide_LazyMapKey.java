/*
 * Holds the view model's fully qualified class name, used as the lazy class key for KeyModule's
 * key-set entry.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AlbumOnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**AlbumOnboardingViewModel*/
  @SuppressWarnings("unused")
  @KeepFieldType
  static com.nhn.android.calendar.feature.mobile.album.onboarding.logic.AlbumOnboardingViewModel viewModelTypeHolder;

  /**
   * Must stay identical to the string in BindsModule's key holder, since both entries have to name
   * the same class.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.album.onboarding.logic.AlbumOnboardingViewModel";
}
