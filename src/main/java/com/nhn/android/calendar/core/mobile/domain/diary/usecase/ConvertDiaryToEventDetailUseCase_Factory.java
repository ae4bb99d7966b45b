/*
 * Dagger factory for a dependency-free use case: create() returns one shared factory, and every
 * get() builds a fresh use case through newInstance().
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConvertDiaryToEventDetailUseCase_Factory implements Factory<ConvertDiaryToEventDetailUseCase> {
  @Override
  public ConvertDiaryToEventDetailUseCase get() {
    return newInstance();
  }

  public static ConvertDiaryToEventDetailUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConvertDiaryToEventDetailUseCase newInstance() {
    return new ConvertDiaryToEventDetailUseCase();
  }

  /**
   * Created on first call to create(); one instance serves all callers because the factory has no
   * fields.
   */
  private static final class InstanceHolder {
    static final ConvertDiaryToEventDetailUseCase_Factory INSTANCE = new ConvertDiaryToEventDetailUseCase_Factory();
  }
}
