/*
 * Dagger factory that builds FormatExDateUseCase with its no-argument constructor. create() hands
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
public final class FormatExDateUseCase_Factory implements Factory<FormatExDateUseCase> {
  @Override
  public FormatExDateUseCase get() {
    return newInstance();
  }

  public static FormatExDateUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FormatExDateUseCase newInstance() {
    return new FormatExDateUseCase();
  }

  // The holder class builds the shared factory only when create() first reads INSTANCE.
  private static final class InstanceHolder {
    static final FormatExDateUseCase_Factory INSTANCE = new FormatExDateUseCase_Factory();
  }
}
