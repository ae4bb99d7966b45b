/*
 * Holds the class-name string that serves as the lazy map key for the FABViewModel binding, plus a
 * field typed as FABViewModel that is annotated to keep that type.
 */
package com.nhn.android.calendar.feature.main.fab.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FABViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static FABViewModel viewModelRef;

  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.main.fab.logic.FABViewModel";
}
