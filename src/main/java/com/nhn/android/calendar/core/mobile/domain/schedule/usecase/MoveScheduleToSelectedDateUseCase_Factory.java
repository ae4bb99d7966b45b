/*
 * Supplies MoveScheduleToSelectedDateUseCase, which takes no dependencies, so the factory holds no
 * state and one shared factory serves every caller while each get still builds a new use case.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoveScheduleToSelectedDateUseCase_Factory implements Factory<MoveScheduleToSelectedDateUseCase> {
  @Override
  public MoveScheduleToSelectedDateUseCase get() {
    return newInstance();
  }

  // Returns the shared instance instead of allocating; the nested holder class is initialized on
  // first access, so the JVM builds it once, lazily.
  public static MoveScheduleToSelectedDateUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoveScheduleToSelectedDateUseCase newInstance() {
    return new MoveScheduleToSelectedDateUseCase();
  }

  private static final class InstanceHolder {
    static final MoveScheduleToSelectedDateUseCase_Factory INSTANCE = new MoveScheduleToSelectedDateUseCase_Factory();
  }
}
