package com.nhn.android.calendar.ui.widget.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Class name key of WidgetConfigurationViewModel for the lazy class key binding.
 */
@IdentifierNameString
@DaggerGenerated
public final class WidgetConfigurationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Kept so shrinking preserves the type that CLASS_NAME names; the field is never assigned here.
   */
  @KeepFieldType
  static WidgetConfigurationViewModel viewModelType;

  /**
   * Must equal the view model's fully qualified name; moving or renaming the class leaves this key
   * naming a class that no longer exists.
   */
  public static String lazyClassKeyName = "com.nhn.android.calendar.ui.widget.config.WidgetConfigurationViewModel";
}
