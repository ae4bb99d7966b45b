/*
 * Supplies BindMemoContentUseCase objects that need no dependencies; get() and newInstance() both
 * call its no-argument constructor.
 */
package com.nhn.android.calendar.domain.detail.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindMemoContentUseCase_Factory implements Factory<BindMemoContentUseCase> {
  @Override
  public BindMemoContentUseCase get() {
    return newInstance();
  }

  public static BindMemoContentUseCase_Factory create() {
    // The holder class is initialized once, safely across threads, the first time this line runs,
    // so every caller shares one factory.
    return InstanceHolder.INSTANCE;
  }

  public static BindMemoContentUseCase newInstance() {
    return new BindMemoContentUseCase();
  }

  private static final class InstanceHolder {
    static final BindMemoContentUseCase_Factory INSTANCE = new BindMemoContentUseCase_Factory();
  }
}
