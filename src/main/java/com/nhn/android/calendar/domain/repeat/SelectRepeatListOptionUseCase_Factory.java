/*
 * Produces SelectRepeatListOptionUseCase, which has no dependencies; RepeatUseCases_Factory takes
 * this use case as its twelfth provider.
 */
package com.nhn.android.calendar.domain.repeat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectRepeatListOptionUseCase_Factory implements Factory<SelectRepeatListOptionUseCase> {
  /**
   * Returns the one shared factory on every call, so repeated create() calls allocate nothing
   * after the first.
   */
  public static SelectRepeatListOptionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectRepeatListOptionUseCase newInstance() {
    return new SelectRepeatListOptionUseCase();
  }

  @Override
  public SelectRepeatListOptionUseCase get() {
    return newInstance();
  }

  /**
   * Lazy holder: the single factory is created on the first create() call.
   */
  private static final class InstanceHolder {
    static final SelectRepeatListOptionUseCase_Factory INSTANCE = new SelectRepeatListOptionUseCase_Factory();
  }
}
