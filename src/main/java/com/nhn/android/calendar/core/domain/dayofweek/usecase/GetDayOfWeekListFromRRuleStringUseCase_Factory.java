/*
 * Dagger factory for GetDayOfWeekListFromRRuleStringUseCase, which needs no dependencies; create
 * hands out one shared factory, and each get builds a new use case.
 */
package com.nhn.android.calendar.core.domain.dayofweek.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDayOfWeekListFromRRuleStringUseCase_Factory implements Factory<GetDayOfWeekListFromRRuleStringUseCase> {
  @Override
  public GetDayOfWeekListFromRRuleStringUseCase get() {
    // Nothing is cached here, so two get calls return two separate use-case objects.
    return newInstance();
  }

  public static GetDayOfWeekListFromRRuleStringUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetDayOfWeekListFromRRuleStringUseCase newInstance() {
    return new GetDayOfWeekListFromRRuleStringUseCase();
  }

  /**
   * The JVM initializes this holder on first access in create, so only one factory instance is
   * ever built.
   */
  private static final class InstanceHolder {
    static final GetDayOfWeekListFromRRuleStringUseCase_Factory INSTANCE = new GetDayOfWeekListFromRRuleStringUseCase_Factory();
  }
}
