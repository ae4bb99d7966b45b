/*
 * Dagger factory for a use case with no dependencies: get() and newInstance() each build a new
 * instance, while create() hands out one shared factory.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplyDiaryContentLengthLimitUseCase_Factory implements Factory<ApplyDiaryContentLengthLimitUseCase> {
  @Override
  public ApplyDiaryContentLengthLimitUseCase get() {
    return newInstance();
  }

  public static ApplyDiaryContentLengthLimitUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplyDiaryContentLengthLimitUseCase newInstance() {
    return new ApplyDiaryContentLengthLimitUseCase();
  }

  /**
   * Holds the shared factory; the JVM initialises it on first use of create(), and the factory
   * keeps no state.
   */
  private static final class InstanceHolder {
    static final ApplyDiaryContentLengthLimitUseCase_Factory INSTANCE = new ApplyDiaryContentLengthLimitUseCase_Factory();
  }
}
