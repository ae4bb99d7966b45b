/*
 * Dagger factory for AdjustStartWithRRuleUseCase. The use case needs nothing injected, so each
 * get() and newInstance call builds a new one with the no-argument constructor.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdjustStartWithRRuleUseCase_Factory implements Factory<AdjustStartWithRRuleUseCase> {
  @Override
  public AdjustStartWithRRuleUseCase get() {
    return newInstance();
  }

  public static AdjustStartWithRRuleUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdjustStartWithRRuleUseCase newInstance() {
    return new AdjustStartWithRRuleUseCase();
  }

  /**
   * Holds the single factory instance that create() returns. It is built lazily, because the
   * nested class loads only when first used.
   */
  private static final class InstanceHolder {
    static final AdjustStartWithRRuleUseCase_Factory INSTANCE = new AdjustStartWithRRuleUseCase_Factory();
  }
}
