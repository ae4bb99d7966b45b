/*
 * Supplies BindAnniversaryRepeatUseCase objects, which need no dependencies, through one shared
 * factory object held in a nested holder class.
 */
package com.nhn.android.calendar.domain.detail.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindAnniversaryRepeatUseCase_Factory implements Factory<BindAnniversaryRepeatUseCase> {
  @Override
  public BindAnniversaryRepeatUseCase get() {
    return newInstance();
  }

  public static BindAnniversaryRepeatUseCase_Factory create() {
    // Touching InstanceHolder here triggers its one-time, thread-safe class initialization, so all
    // callers get the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static BindAnniversaryRepeatUseCase newInstance() {
    return new BindAnniversaryRepeatUseCase();
  }

  private static final class InstanceHolder {
    static final BindAnniversaryRepeatUseCase_Factory INSTANCE = new BindAnniversaryRepeatUseCase_Factory();
  }
}
