/*
 * Creates AdjustedMinuteUseCase for Dagger. The use case takes no dependencies, so the factory
 * holds no state and one shared factory instance serves every caller of create().
 */
package com.nhn.android.calendar.core.mobile.domain.date;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdjustedMinuteUseCase_Factory implements Factory<AdjustedMinuteUseCase> {
  @Override
  public AdjustedMinuteUseCase get() {
    return newInstance();
  }

  public static AdjustedMinuteUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdjustedMinuteUseCase newInstance() {
    return new AdjustedMinuteUseCase();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE lazily and thread-safely when create() first touches
   * this class.
   */
  private static final class InstanceHolder {
    static final AdjustedMinuteUseCase_Factory INSTANCE = new AdjustedMinuteUseCase_Factory();
  }
}
