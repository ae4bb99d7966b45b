/*
 * Supplies new BindCompleteUseCase objects, which need no dependencies, from a single factory
 * object that create() returns for every caller.
 */
package com.nhn.android.calendar.domain.detail.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindCompleteUseCase_Factory implements Factory<BindCompleteUseCase> {
  @Override
  public BindCompleteUseCase get() {
    return newInstance();
  }

  public static BindCompleteUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BindCompleteUseCase newInstance() {
    return new BindCompleteUseCase();
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, which happens only inside create().
     */
    static final BindCompleteUseCase_Factory INSTANCE = new BindCompleteUseCase_Factory();
  }
}
