/*
 * Supplies BindShorUrlUseCase to Dagger through a factory with no dependencies. create() returns
 * one shared factory, and each get() through it constructs a fresh use case via newInstance().
 */
package com.nhn.android.calendar.domain.detail.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BindShorUrlUseCase_Factory implements Factory<BindShorUrlUseCase> {
  @Override
  public BindShorUrlUseCase get() {
    return newInstance();
  }

  public static BindShorUrlUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Callable directly when a use case is needed outside a factory object; it takes no arguments
   * and keeps no state.
   */
  public static BindShorUrlUseCase newInstance() {
    return new BindShorUrlUseCase();
  }

  /**
   * Lazily created on first create(). Class initialization guarantees one shared factory
   * across threads.
   */
  private static final class InstanceHolder {
    static final BindShorUrlUseCase_Factory INSTANCE = new BindShorUrlUseCase_Factory();
  }
}
