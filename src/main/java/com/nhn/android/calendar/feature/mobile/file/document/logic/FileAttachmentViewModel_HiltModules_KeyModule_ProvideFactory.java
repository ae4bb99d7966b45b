package com.nhn.android.calendar.feature.mobile.file.document.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This class should only be used with the FileAttachmentViewModel_HiltModules.KeyModule class.
 * This class contains static utility methods to create instances of the {@link java.lang.Boolean}
 * to be contributed with dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
 * for {@link com.nhn.android.calendar.feature.mobile.file.document.logic.FileAttachmentViewModel}.
 * This class contains the implementation of the {@code Provides} method in the corresponding
 * Module class.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class FileAttachmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the one shared instance. The holder class defers its creation until first use.
   */
  public static FileAttachmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide(), so the value is defined in one place only.
   */
  public static boolean provide() {
    return FileAttachmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization creates INSTANCE once and thread-safely on first access.
   */
  private static final class InstanceHolder {
    static final FileAttachmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FileAttachmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
