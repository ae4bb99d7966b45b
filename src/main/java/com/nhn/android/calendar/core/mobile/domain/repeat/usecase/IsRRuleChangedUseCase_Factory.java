/*
 * Dagger factory for IsRRuleChangedUseCase, whose constructor takes no arguments. Each get() and
 * newInstance call returns a new use case.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase;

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

  public static IsRRuleChangedUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsRRuleChangedUseCase newInstance() {
    return new IsRRuleChangedUseCase();
  }

  /**
   * Lazily initialised holder for the single stateless factory that create() returns to every
   * caller.
   */
  private static final class InstanceHolder {
    static final IsRRuleChangedUseCase_Factory INSTANCE = new IsRRuleChangedUseCase_Factory();
  }
}
