/*
 * Supplies GetLocalTimeToDurationUseCase, which needs no dependencies, so one shared factory
 * object serves every request while get() still returns a new use case on each call.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GetLocalTimeToDurationUseCase_Factory implements Factory<GetLocalTimeToDurationUseCase> {
  @Override
  public GetLocalTimeToDurationUseCase get() {
    return newInstance();
  }

  public static GetLocalTimeToDurationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetLocalTimeToDurationUseCase newInstance() {
    return new GetLocalTimeToDurationUseCase();
  }

  // The JVM initializes this holder only on the first access to INSTANCE, so the factory is
  // created lazily and only once, without explicit locking.
  private static final class InstanceHolder {
    static final GetLocalTimeToDurationUseCase_Factory INSTANCE = new GetLocalTimeToDurationUseCase_Factory();
  }
}
