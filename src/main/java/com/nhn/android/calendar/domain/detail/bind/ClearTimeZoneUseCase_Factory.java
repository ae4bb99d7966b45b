package com.nhn.android.calendar.domain.detail.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Separate from BindTimeZoneUseCase_Factory despite the same shape. Each get() returns a new
 * ClearTimeZoneUseCase.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ClearTimeZoneUseCase_Factory implements Factory<ClearTimeZoneUseCase> {
  @Override
  public ClearTimeZoneUseCase get() {
    return newInstance();
  }

  public static ClearTimeZoneUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClearTimeZoneUseCase newInstance() {
    return new ClearTimeZoneUseCase();
  }

  /**
   * Created on the first create() call only. Class initialization ensures a single factory
   * even with concurrent callers.
   */
  private static final class InstanceHolder {
    static final ClearTimeZoneUseCase_Factory INSTANCE = new ClearTimeZoneUseCase_Factory();
  }
}
