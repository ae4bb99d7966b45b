package com.nhn.android.calendar.domain.detail.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Stateless factory. Every get() yields a separate BindStickerUseCase, never a cached one.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BindStickerUseCase_Factory implements Factory<BindStickerUseCase> {
  @Override
  public BindStickerUseCase get() {
    return newInstance();
  }

  public static BindStickerUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BindStickerUseCase newInstance() {
    return new BindStickerUseCase();
  }

  /**
   * Not loaded until create() runs. The JVM then creates INSTANCE exactly once, even under
   * concurrent calls.
   */
  private static final class InstanceHolder {
    static final BindStickerUseCase_Factory INSTANCE = new BindStickerUseCase_Factory();
  }
}
