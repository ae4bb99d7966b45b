/*
 * Dagger factory for GetRepeatEndOptionUseCase. It has no dependencies, so get() and newInstance
 * both return a new use case from the empty constructor.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRepeatEndOptionUseCase_Factory implements Factory<GetRepeatEndOptionUseCase> {
  @Override
  public GetRepeatEndOptionUseCase get() {
    return newInstance();
  }

  public static GetRepeatEndOptionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetRepeatEndOptionUseCase newInstance() {
    return new GetRepeatEndOptionUseCase();
  }

  /**
   * The factory holds no state, so create() can hand every caller this one instance. The instance
   * is built lazily on the holder's first use.
   */
  private static final class InstanceHolder {
    static final GetRepeatEndOptionUseCase_Factory INSTANCE = new GetRepeatEndOptionUseCase_Factory();
  }
}
