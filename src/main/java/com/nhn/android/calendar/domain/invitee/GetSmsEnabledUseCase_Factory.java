/*
 * Supplies GetSmsEnabledUseCase objects, which need no dependencies, through one shared factory
 * instance.
 */
package com.nhn.android.calendar.domain.invitee;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSmsEnabledUseCase_Factory implements Factory<GetSmsEnabledUseCase> {
  @Override
  public GetSmsEnabledUseCase get() {
    return newInstance();
  }

  public static GetSmsEnabledUseCase_Factory create() {
    // Every call to create returns the same factory, because it has no state that could differ
    // between callers.
    return InstanceHolder.INSTANCE;
  }

  public static GetSmsEnabledUseCase newInstance() {
    return new GetSmsEnabledUseCase();
  }

  /**
   * The holder class is initialised by the JVM only on first access, so the singleton is created
   * lazily and without locking.
   */
  private static final class InstanceHolder {
    private static final GetSmsEnabledUseCase_Factory INSTANCE = new GetSmsEnabledUseCase_Factory();
  }
}
