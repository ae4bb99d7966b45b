/*
 * Holds the class name used as the lazy map key for the BindsModule binding; the string must name
 * FileUploadViewModel exactly, and the typed field keeps that class referenced alongside it.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FileUploadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadViewModel";

  @KeepFieldType
  static FileUploadViewModel viewModelType;
}
