/*
 * Dagger factory for CheckWeeklyValidationUseCase. There are no dependencies, so each get() and
 * newInstance call returns a new use case from the no-argument constructor.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckWeeklyValidationUseCase_Factory implements Factory<CheckWeeklyValidationUseCase> {
  @Override
  public CheckWeeklyValidationUseCase get() {
    return newInstance();
  }

  public static CheckWeeklyValidationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckWeeklyValidationUseCase newInstance() {
    return new CheckWeeklyValidationUseCase();
  }

  /**
   * Lazy holder for the one shared factory returned by create(). Sharing works because the factory
   * has no fields.
   */
  private static final class InstanceHolder {
    static final CheckWeeklyValidationUseCase_Factory INSTANCE = new CheckWeeklyValidationUseCase_Factory();
  }
}
