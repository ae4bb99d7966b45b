/*
 * Gives Dagger CorrectRepeatEndDateUseCase objects. The use case needs no dependencies, so one
 * shared factory serves every caller, and each get builds a new instance.
 */
package com.nhn.android.calendar.domain.repeat;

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
   * This holder class loads only when create first runs, so the shared factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final CorrectRepeatEndDateUseCase_Factory INSTANCE = new CorrectRepeatEndDateUseCase_Factory();
  }
}
