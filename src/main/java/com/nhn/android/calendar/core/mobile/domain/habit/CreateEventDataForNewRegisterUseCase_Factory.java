/*
 * Provides CreateEventDataForNewRegisterUseCase through a single stateless factory. Because the
 * constructor takes nothing, get() and newInstance() both just build a new use case.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateEventDataForNewRegisterUseCase_Factory implements Factory<CreateEventDataForNewRegisterUseCase> {
  @Override
  public CreateEventDataForNewRegisterUseCase get() {
    return newInstance();
  }

  public static CreateEventDataForNewRegisterUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateEventDataForNewRegisterUseCase newInstance() {
    return new CreateEventDataForNewRegisterUseCase();
  }

  /**
   * Holder idiom: the factory is created on the first create() call, and the JVM initializes the
   * class exactly once.
   */
  private static final class InstanceHolder {
    static final CreateEventDataForNewRegisterUseCase_Factory INSTANCE = new CreateEventDataForNewRegisterUseCase_Factory();
  }
}
