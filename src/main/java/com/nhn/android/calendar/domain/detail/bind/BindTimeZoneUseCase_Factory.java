/*
 * Supplies BindTimeZoneUseCase with no dependencies. create() reuses one shared factory, while
 * get() and newInstance() return a new use case on every call.
 */
package com.nhn.android.calendar.domain.detail.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BindTimeZoneUseCase_Factory implements Factory<BindTimeZoneUseCase> {
  @Override
  public BindTimeZoneUseCase get() {
    return newInstance();
  }

  public static BindTimeZoneUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BindTimeZoneUseCase newInstance() {
    return new BindTimeZoneUseCase();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, so the JVM builds the
   * shared factory lazily and exactly once, even with concurrent callers.
   */
  private static final class InstanceHolder {
    static final BindTimeZoneUseCase_Factory INSTANCE = new BindTimeZoneUseCase_Factory();
  }
}
