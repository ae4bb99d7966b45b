/*
 * Hands out new BindAppointmentTypeUseCase objects with no dependencies; get() and newInstance()
 * both end in the no-argument constructor.
 */
package com.nhn.android.calendar.domain.detail.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindAppointmentTypeUseCase_Factory implements Factory<BindAppointmentTypeUseCase> {
  @Override
  public BindAppointmentTypeUseCase get() {
    return newInstance();
  }

  public static BindAppointmentTypeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BindAppointmentTypeUseCase newInstance() {
    return new BindAppointmentTypeUseCase();
  }

  /**
   * The JVM initializes this class only on first access from create(), so INSTANCE is built lazily
   * and exactly once.
   */
  private static final class InstanceHolder {
    static final BindAppointmentTypeUseCase_Factory INSTANCE = new BindAppointmentTypeUseCase_Factory();
  }
}
