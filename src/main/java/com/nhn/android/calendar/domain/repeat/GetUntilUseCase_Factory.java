/*
 * Supplies GetUntilUseCase objects to the dependency graph without any inputs. create() hands out
 * one shared factory, and each get() call constructs a fresh use case.
 */
package com.nhn.android.calendar.domain.repeat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUntilUseCase_Factory implements Factory<GetUntilUseCase> {
  public static GetUntilUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetUntilUseCase newInstance() {
    return new GetUntilUseCase();
  }

  @Override
  public GetUntilUseCase get() {
    return newInstance();
  }

  /**
   * Nested holder that defers building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final GetUntilUseCase_Factory INSTANCE = new GetUntilUseCase_Factory();
  }
}
