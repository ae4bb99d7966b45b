/*
 * Provides BindLinksUseCase objects with no dependencies, through one factory object that
 * InstanceHolder creates on first access.
 */
package com.nhn.android.calendar.domain.detail.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindLinksUseCase_Factory implements Factory<BindLinksUseCase> {
  @Override
  public BindLinksUseCase get() {
    // Returns a new BindLinksUseCase every time rather than a cached one.
    return newInstance();
  }

  public static BindLinksUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BindLinksUseCase newInstance() {
    return new BindLinksUseCase();
  }

  private static final class InstanceHolder {
    static final BindLinksUseCase_Factory INSTANCE = new BindLinksUseCase_Factory();
  }
}
