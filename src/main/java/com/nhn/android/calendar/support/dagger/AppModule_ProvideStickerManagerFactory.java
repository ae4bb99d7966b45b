/*
 * Supplies a StickerManager by calling AppModule.provideStickerManager, which takes no arguments,
 * and turns a null result into an exception.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.core.mobile.sticker.StickerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, and this class keeps no StickerManager, so each get() calls the module
 * method anew.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideStickerManagerFactory implements Factory<StickerManager> {
  private final AppModule module;

  public AppModule_ProvideStickerManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StickerManager get() {
    return provideStickerManager(module);
  }

  public static AppModule_ProvideStickerManagerFactory create(AppModule module) {
    return new AppModule_ProvideStickerManagerFactory(module);
  }

  public static StickerManager provideStickerManager(AppModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStickerManager());
  }
}
