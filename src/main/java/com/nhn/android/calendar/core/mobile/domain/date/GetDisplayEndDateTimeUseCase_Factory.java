/*
 * Supplies GetDisplayEndDateTimeUseCase through Dagger. The use case needs no arguments, so
 * create() hands back one stateless factory held in a nested class.
 */
package com.nhn.android.calendar.core.mobile.domain.date;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDisplayEndDateTimeUseCase_Factory implements Factory<GetDisplayEndDateTimeUseCase> {
  @Override
  public GetDisplayEndDateTimeUseCase get() {
    // The factory is shared, but it still yields a new use case on each call.
    return newInstance();
  }

  public static GetDisplayEndDateTimeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetDisplayEndDateTimeUseCase newInstance() {
    return new GetDisplayEndDateTimeUseCase();
  }

  /**
   * The JVM initializes this class on first access from create(), so the single instance is built
   * lazily.
   */
  private static final class InstanceHolder {
    static final GetDisplayEndDateTimeUseCase_Factory INSTANCE = new GetDisplayEndDateTimeUseCase_Factory();
  }
}
