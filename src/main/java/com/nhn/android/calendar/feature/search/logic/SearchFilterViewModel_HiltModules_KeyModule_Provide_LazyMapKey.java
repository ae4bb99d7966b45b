/*
 * Records the view model's fully qualified class name as the key string for KeyModule's entry, and
 * keeps a field typed as the view model so that type stays referenced.
 */
package com.nhn.android.calendar.feature.search.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SearchFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SearchFilterViewModel viewModelKeyHolder;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.search.logic.SearchFilterViewModel";
}
