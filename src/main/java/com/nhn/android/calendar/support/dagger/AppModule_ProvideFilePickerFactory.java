/*
 * Supplies a FilePicker by calling AppModule.provideFilePicker, which takes no arguments, and
 * turns a null result into an exception.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.feature.mobile.file.document.logic.FilePicker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, and get() stores nothing, so each request calls provideFilePicker anew.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideFilePickerFactory implements Factory<FilePicker> {
  private final AppModule module;

  public AppModule_ProvideFilePickerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FilePicker get() {
    return provideFilePicker(module);
  }

  public static AppModule_ProvideFilePickerFactory create(AppModule module) {
    return new AppModule_ProvideFilePickerFactory(module);
  }

  public static FilePicker provideFilePicker(AppModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFilePicker());
  }
}
