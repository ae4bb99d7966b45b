/*
 * Dagger factory for CorrectRepeatEndDateUseCase. It holds no providers, and every get() and
 * newInstance call constructs a new use case with no arguments.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CorrectRepeatEndDateUseCase_Factory implements Factory<CorrectRepeatEndDateUseCase> {
  @Override
  public CorrectRepeatEndDateUseCase get() {
    return newInstance();
  }

  public static CorrectRepeatEndDateUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CorrectRepeatEndDateUseCase newInstance() {
    return new CorrectRepeatEndDateUseCase();
  }

  /**
   * Holds the factory singleton returned by create(). It is created when the holder class first
   * loads, which happens on the first create() call.
   */
  private static final class InstanceHolder {
    static final CorrectRepeatEndDateUseCase_Factory INSTANCE = new CorrectRepeatEndDateUseCase_Factory();
  }
}
