/*
 * Supplies GetRepeatEndDateOfNonRepeatEventUseCase instances for Dagger. The use case takes no
 * dependencies, so this factory has no fields and a single shared factory object serves every
 * caller of create().
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRepeatEndDateOfNonRepeatEventUseCase_Factory implements Factory<GetRepeatEndDateOfNonRepeatEventUseCase> {
  @Override
  public GetRepeatEndDateOfNonRepeatEventUseCase get() {
    // Each call builds a fresh use case. Nothing is cached at this level.
    return newInstance();
  }

  public static GetRepeatEndDateOfNonRepeatEventUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetRepeatEndDateOfNonRepeatEventUseCase newInstance() {
    return new GetRepeatEndDateOfNonRepeatEventUseCase();
  }

  /**
   * Lazy holder idiom: the JVM initializes INSTANCE once, on the first access through create(),
   * without explicit locking.
   */
  private static final class InstanceHolder {
    static final GetRepeatEndDateOfNonRepeatEventUseCase_Factory INSTANCE = new GetRepeatEndDateOfNonRepeatEventUseCase_Factory();
  }
}
