package com.nhn.android.calendar.feature.mobile.inappbrowser.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the view model's fully qualified class name as the lazy map key for the key module's
 * provider, while the annotated field keeps that type referenced.
 */
@DaggerGenerated
@IdentifierNameString
public final class InAppBrowserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.inappbrowser.logic.InAppBrowserViewModel";

  @KeepFieldType
  static InAppBrowserViewModel viewModelType;
}
