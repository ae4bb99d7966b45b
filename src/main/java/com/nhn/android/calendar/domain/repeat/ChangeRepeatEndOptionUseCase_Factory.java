/*
 * Supplies ChangeRepeatEndOptionUseCase objects that take no constructor arguments. Each get() or
 * newInstance() call returns a new object, while create() always returns the single shared
 * factory.
 */
package com.nhn.android.calendar.domain.repeat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeRepeatEndOptionUseCase_Factory implements Factory<ChangeRepeatEndOptionUseCase> {
  @Override
  public ChangeRepeatEndOptionUseCase get() {
    return newInstance();
  }

  public static ChangeRepeatEndOptionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeRepeatEndOptionUseCase newInstance() {
    return new ChangeRepeatEndOptionUseCase();
  }

  /**
   * The nested holder class delays building INSTANCE until create() first touches it, and the JVM
   * runs that initialization once.
   */
  private static final class InstanceHolder {
    static final ChangeRepeatEndOptionUseCase_Factory INSTANCE = new ChangeRepeatEndOptionUseCase_Factory();
  }
}
