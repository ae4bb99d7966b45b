/*
 * Dagger factory for GetSolarYearMonthRangeUseCase, which takes no dependencies. Because no scope
 * is declared, get() and newInstance() build a new use case on every call.
 */
package com.nhn.android.calendar.core.mobile.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSolarYearMonthRangeUseCase_Factory implements Factory<GetSolarYearMonthRangeUseCase> {
  @Override
  public GetSolarYearMonthRangeUseCase get() {
    return newInstance();
  }

  /**
   * Returns one shared factory instead of allocating a new one per caller; this works because the
   * factory has no fields.
   */
  public static GetSolarYearMonthRangeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetSolarYearMonthRangeUseCase newInstance() {
    return new GetSolarYearMonthRangeUseCase();
  }

  /**
   * The holder class builds the shared factory only when create() first touches it.
   */
  private static final class InstanceHolder {
    static final GetSolarYearMonthRangeUseCase_Factory INSTANCE = new GetSolarYearMonthRangeUseCase_Factory();
  }
}
