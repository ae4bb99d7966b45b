/*
 * Dagger factory for RepeatNdsSenderImpl. create always returns one shared factory, and each get
 * call builds a new sender through the no-argument constructor.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepeatNdsSenderImpl_Factory implements Factory<RepeatNdsSenderImpl> {
  @Override
  public RepeatNdsSenderImpl get() {
    return newInstance();
  }

  public static RepeatNdsSenderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RepeatNdsSenderImpl newInstance() {
    return new RepeatNdsSenderImpl();
  }

  /**
   * The holder class postpones creating the shared factory until create first runs, and JVM class
   * initialisation makes that happen exactly once.
   */
  private static final class InstanceHolder {
    static final RepeatNdsSenderImpl_Factory INSTANCE = new RepeatNdsSenderImpl_Factory();
  }
}
