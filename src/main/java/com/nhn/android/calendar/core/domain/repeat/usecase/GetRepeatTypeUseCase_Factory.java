/*
 * Dagger factory that builds GetRepeatTypeUseCase with its no-argument constructor. create() hands
 * out one shared factory, and each get() returns a fresh use case.
 */
package com.nhn.android.calendar.core.domain.repeat.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class GetRepeatTypeUseCase_Factory implements Factory<GetRepeatTypeUseCase> {
  @Override
  public GetRepeatTypeUseCase get() {
    return newInstance();
  }

  public static GetRepeatTypeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetRepeatTypeUseCase newInstance() {
    return new GetRepeatTypeUseCase();
  }

  // The holder class builds the shared factory only when create() first reads INSTANCE.
  private static final class InstanceHolder {
    static final GetRepeatTypeUseCase_Factory INSTANCE = new GetRepeatTypeUseCase_Factory();
  }
}
