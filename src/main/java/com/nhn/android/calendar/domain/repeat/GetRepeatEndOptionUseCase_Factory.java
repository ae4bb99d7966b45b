/*
 * Gives Dagger GetRepeatEndOptionUseCase objects. The use case has no dependencies, so one shared
 * factory serves all callers, and each get builds a new instance.
 */
package com.nhn.android.calendar.domain.repeat;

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
   * This holder loads only when create is first called, so the single shared factory is created
   * lazily.
   */
  private static final class InstanceHolder {
    private static final GetRepeatEndOptionUseCase_Factory INSTANCE = new GetRepeatEndOptionUseCase_Factory();
  }
}
