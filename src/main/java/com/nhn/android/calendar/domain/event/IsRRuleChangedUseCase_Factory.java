/*
 * Dagger factory for IsRRuleChangedUseCase, whose injected constructor takes no arguments; get
 * returns a new use case on each call via newInstance.
 */
package com.nhn.android.calendar.domain.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsRRuleChangedUseCase_Factory implements Factory<IsRRuleChangedUseCase> {
  @Override
  public IsRRuleChangedUseCase get() {
    return newInstance();
  }

  /**
   * Always returns the single holder instance instead of allocating a new factory.
   */
  public static IsRRuleChangedUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsRRuleChangedUseCase newInstance() {
    return new IsRRuleChangedUseCase();
  }

  private static final class InstanceHolder {
    private static final IsRRuleChangedUseCase_Factory INSTANCE = new IsRRuleChangedUseCase_Factory();
  }
}
