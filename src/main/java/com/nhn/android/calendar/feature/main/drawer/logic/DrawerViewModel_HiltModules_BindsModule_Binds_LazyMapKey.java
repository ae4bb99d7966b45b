/*
 * Keeps the DrawerViewModel class name as the lazy map key string for the BindsModule entry, with
 * a DrawerViewModel-typed field marked @KeepFieldType beside it.
 */
package com.nhn.android.calendar.feature.main.drawer.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DrawerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.main.drawer.logic.DrawerViewModel";

  /**
   * @see com.nhn.android.calendar.feature.main.drawer.logic.DrawerViewModel
   */
  @KeepFieldType
  static DrawerViewModel drawerViewModel;
}
