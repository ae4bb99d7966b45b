/*
 * Supplies GetPepNLogContentUseCase, which has no dependencies, so get() and newInstance each
 * construct a new instance on every call.
 */
package com.nhn.android.calendar.core.mobile.domain.pep.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPepNLogContentUseCase_Factory implements Factory<GetPepNLogContentUseCase> {
  @Override
  public GetPepNLogContentUseCase get() {
    return newInstance();
  }

  /**
   * Returns the single factory held by InstanceHolder, which the JVM creates on first access to
   * that class. The factory has no providers, so one instance serves every caller.
   */
  public static GetPepNLogContentUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetPepNLogContentUseCase newInstance() {
    return new GetPepNLogContentUseCase();
  }

  private static final class InstanceHolder {
    static final GetPepNLogContentUseCase_Factory INSTANCE = new GetPepNLogContentUseCase_Factory();
  }
}
