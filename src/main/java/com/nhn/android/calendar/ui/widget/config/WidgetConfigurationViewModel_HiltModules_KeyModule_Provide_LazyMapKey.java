package com.nhn.android.calendar.ui.widget.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Class name key of WidgetConfigurationViewModel for the lazy class key binding.
 */
@IdentifierNameString
@DaggerGenerated
public final class WidgetConfigurationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static WidgetConfigurationViewModel viewModelType;

  public static String lazyClassKeyName = "com.nhn.android.calendar.ui.widget.config.WidgetConfigurationViewModel";
}
