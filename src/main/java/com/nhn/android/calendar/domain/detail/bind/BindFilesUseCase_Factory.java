/*
 * Produces new BindFilesUseCase objects without dependencies. create() returns one factory for all
 * callers, built on first use through InstanceHolder.
 */
package com.nhn.android.calendar.domain.detail.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindFilesUseCase_Factory implements Factory<BindFilesUseCase> {
  @Override
  public BindFilesUseCase get() {
    // Each call builds a separate BindFilesUseCase; only the factory is shared.
    return newInstance();
  }

  public static BindFilesUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BindFilesUseCase newInstance() {
    return new BindFilesUseCase();
  }

  private static final class InstanceHolder {
    static final BindFilesUseCase_Factory INSTANCE = new BindFilesUseCase_Factory();
  }
}
