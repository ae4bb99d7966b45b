/*
 * Provides BindCategoryColorUseCase objects with no dependencies. create() returns one lazily
 * built shared factory, while get() still makes a new use case each time.
 */
package com.nhn.android.calendar.domain.detail.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindCategoryColorUseCase_Factory implements Factory<BindCategoryColorUseCase> {
  @Override
  public BindCategoryColorUseCase get() {
    // Delegates to newInstance, so both paths construct the use case the same way.
    return newInstance();
  }

  public static BindCategoryColorUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BindCategoryColorUseCase newInstance() {
    return new BindCategoryColorUseCase();
  }

  private static final class InstanceHolder {
    static final BindCategoryColorUseCase_Factory INSTANCE = new BindCategoryColorUseCase_Factory();
  }
}
