/*
 * Dagger factory for RepeatEndNdsSenderImpl. create always returns one shared factory, and each
 * get call builds a new sender through the no-argument constructor.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepeatEndNdsSenderImpl_Factory implements Factory<RepeatEndNdsSenderImpl> {
  @Override
  public RepeatEndNdsSenderImpl get() {
    return newInstance();
  }

  public static RepeatEndNdsSenderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RepeatEndNdsSenderImpl newInstance() {
    return new RepeatEndNdsSenderImpl();
  }

  /**
   * The holder class postpones creating the shared factory until create first runs, and JVM class
   * initialisation makes that happen exactly once.
   */
  private static final class InstanceHolder {
    static final RepeatEndNdsSenderImpl_Factory INSTANCE = new RepeatEndNdsSenderImpl_Factory();
  }
}
