/*
 * Holds the full name of ContentViewModel as the lazy map key, with a typed field so a shrinker
 * keeps name and class in step.
 */
package com.nhn.android.calendar.core.mobile.uilogic.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ContentViewModel contentViewModel;

  public static String lazyClassKeyName = "com.nhn.android.calendar.core.mobile.uilogic.viewmodel.ContentViewModel";
}
