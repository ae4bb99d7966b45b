/*
 * Hands out ToggleDayOptionUseCase objects without inputs; this is the eleventh dependency of
 * RepeatUseCases_Factory.
 */
package com.nhn.android.calendar.domain.repeat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToggleDayOptionUseCase_Factory implements Factory<ToggleDayOptionUseCase> {
  /**
   * The shared factory from the holder is returned each time, while the use case itself is still
   * created afresh on each get().
   */
  public static ToggleDayOptionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToggleDayOptionUseCase newInstance() {
    return new ToggleDayOptionUseCase();
  }

  @Override
  public ToggleDayOptionUseCase get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    static final ToggleDayOptionUseCase_Factory INSTANCE = new ToggleDayOptionUseCase_Factory();
  }
}
