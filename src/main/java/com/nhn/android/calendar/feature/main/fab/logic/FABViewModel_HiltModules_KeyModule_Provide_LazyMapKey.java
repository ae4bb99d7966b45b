/*
 * Holds the class-name string used as the lazy map key for FABViewModel's key-set entry, with a
 * FABViewModel-typed field annotated to keep that type.
 */
package com.nhn.android.calendar.feature.main.fab.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FABViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static FABViewModel viewModelRef;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.main.fab.logic.FABViewModel";
}
