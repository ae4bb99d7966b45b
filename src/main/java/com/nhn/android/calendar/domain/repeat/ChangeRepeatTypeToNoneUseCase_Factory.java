package com.nhn.android.calendar.domain.repeat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Stateless, with no dependencies, so a single factory instance is shared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeRepeatTypeToNoneUseCase_Factory implements Factory<ChangeRepeatTypeToNoneUseCase> {
  @Override
  public ChangeRepeatTypeToNoneUseCase get() {
    return newInstance();
  }

  public static ChangeRepeatTypeToNoneUseCase_Factory create() {
    // The holder is initialised lazily on first access, and the JVM guarantees it happens once.
    return InstanceHolder.INSTANCE;
  }

  public static ChangeRepeatTypeToNoneUseCase newInstance() {
    return new ChangeRepeatTypeToNoneUseCase();
  }

  private static final class InstanceHolder {
    static final ChangeRepeatTypeToNoneUseCase_Factory INSTANCE = new ChangeRepeatTypeToNoneUseCase_Factory();
  }
}
