/*
 * Dagger factory for IsNotOwnerUseCase, which has no constructor dependencies; create hands out
 * one shared factory and get builds a new use case per call.
 */
package com.nhn.android.calendar.domain.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsNotOwnerUseCase_Factory implements Factory<IsNotOwnerUseCase> {
  @Override
  public IsNotOwnerUseCase get() {
    return newInstance();
  }

  public static IsNotOwnerUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsNotOwnerUseCase newInstance() {
    return new IsNotOwnerUseCase();
  }

  /**
   * Builds the shared factory lazily, the first time create reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final IsNotOwnerUseCase_Factory INSTANCE = new IsNotOwnerUseCase_Factory();
  }
}
