/*
 * Supplies GetBriefingUseCase, which needs no dependencies, through one shared factory object; get
 * builds a new use case on every call.
 */
package com.nhn.android.calendar.domain.day;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBriefingUseCase_Factory implements Factory<GetBriefingUseCase> {
  @Override
  public GetBriefingUseCase get() {
    return newInstance();
  }

  public static GetBriefingUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetBriefingUseCase newInstance() {
    return new GetBriefingUseCase();
  }

  /**
   * The JVM initialises this holder class on first access from create, so the shared factory is
   * made lazily and only once.
   */
  private static final class InstanceHolder {
    static final GetBriefingUseCase_Factory INSTANCE = new GetBriefingUseCase_Factory();
  }
}
