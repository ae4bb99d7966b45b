/*
 * Supplies NewCalendarResourceUseCase objects for Dagger. The use case takes no dependencies, so
 * the factory holds no providers and one shared factory instance answers every create() call.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewCalendarResourceUseCase_Factory implements Factory<NewCalendarResourceUseCase> {
  @Override
  public NewCalendarResourceUseCase get() {
    // Each call still builds a new use case; only the factory is shared.
    return newInstance();
  }

  public static NewCalendarResourceUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewCalendarResourceUseCase newInstance() {
    return new NewCalendarResourceUseCase();
  }

  /**
   * The holder class delays building the shared factory until create() first reads it, and JVM
   * class initialization builds it once.
   */
  private static final class InstanceHolder {
    static final NewCalendarResourceUseCase_Factory INSTANCE = new NewCalendarResourceUseCase_Factory();
  }
}
