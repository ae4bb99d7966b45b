/*
 * Keeps the PlaceSearchViewModel class name as a string for the lazy class key of the BindsModule
 * entry. The typed field keeps the class referenced, so a shrinker that renames the class can
 * rewrite this string to match.
 */
package com.nhn.android.calendar.feature.detail.place.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PlaceSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.detail.place.logic.PlaceSearchViewModel";

  @KeepFieldType
  static PlaceSearchViewModel placeSearchViewModelType;
}
