/*
 * Holds the class name used as the lazy map key for the KeyModule key-set entry; it must equal the
 * BindsModule key so both entries refer to the same view model.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FileUploadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadViewModel";

  @KeepFieldType
  static FileUploadViewModel viewModelType;
}
