/*
 * Creates BindContentUseCase objects without dependencies. The factory itself is one shared object
 * kept in InstanceHolder and reached through create().
 */
package com.nhn.android.calendar.domain.detail.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindContentUseCase_Factory implements Factory<BindContentUseCase> {
  @Override
  public BindContentUseCase get() {
    // The use case is not cached: each call returns a distinct BindContentUseCase, even though the
    // factory is shared.
    return newInstance();
  }

  public static BindContentUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BindContentUseCase newInstance() {
    return new BindContentUseCase();
  }

  private static final class InstanceHolder {
    static final BindContentUseCase_Factory INSTANCE = new BindContentUseCase_Factory();
  }
}
