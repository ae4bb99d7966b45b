/*
 * Dagger factory for AdjustRRuleUseCase, which takes no dependencies, so get() and newInstance
 * both call its no-argument constructor and return a new object.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdjustRRuleUseCase_Factory implements Factory<AdjustRRuleUseCase> {
  @Override
  public AdjustRRuleUseCase get() {
    return newInstance();
  }

  public static AdjustRRuleUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdjustRRuleUseCase newInstance() {
    return new AdjustRRuleUseCase();
  }

  /**
   * The holder is loaded on the first create() call, giving one lazily built factory that every
   * caller shares.
   */
  private static final class InstanceHolder {
    static final AdjustRRuleUseCase_Factory INSTANCE = new AdjustRRuleUseCase_Factory();
  }
}
