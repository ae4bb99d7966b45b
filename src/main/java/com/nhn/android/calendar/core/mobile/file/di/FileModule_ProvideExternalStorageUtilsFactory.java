/*
 * Dagger factory that obtains ExternalStorageUtils from a FileModule instance. get() and the
 * static provide method share one path, so a caller with or without a factory object gets the same
 * checked result.
 */
package com.nhn.android.calendar.core.mobile.file.di;

import com.nhn.android.calendar.core.mobile.file.ExternalStorageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FileModule_ProvideExternalStorageUtilsFactory implements Factory<ExternalStorageUtils> {
  private final FileModule module;

  public FileModule_ProvideExternalStorageUtilsFactory(FileModule module) {
    this.module = module;
  }

  @Override
  public ExternalStorageUtils get() {
    return provideExternalStorageUtils(module);
  }

  public static FileModule_ProvideExternalStorageUtilsFactory create(FileModule module) {
    return new FileModule_ProvideExternalStorageUtilsFactory(module);
  }

  public static ExternalStorageUtils provideExternalStorageUtils(FileModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // failure appears at injection instead of at a later use.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalStorageUtils());
  }
}
