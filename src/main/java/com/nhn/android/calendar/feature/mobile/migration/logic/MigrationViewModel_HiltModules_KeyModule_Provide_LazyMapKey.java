/*
 * Same key name and typed holder as the BindsModule key class, here for KeyModule's entry, so both
 * maps use one MigrationViewModel key.
 */
package com.nhn.android.calendar.feature.mobile.migration.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MigrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.migration.logic.MigrationViewModel";

  @KeepFieldType
  static MigrationViewModel typeHolder;
}
