/*
 * Dagger factory for OttoEventBusProvider, which needs no dependencies; create() returns one
 * shared factory, while get() and newInstance() build a new provider on each call.
 */
package com.nhn.android.calendar.legacy.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OttoEventBusProvider_Factory implements Factory<OttoEventBusProvider> {
  @Override
  public OttoEventBusProvider get() {
    return newInstance();
  }

  public static OttoEventBusProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OttoEventBusProvider newInstance() {
    return new OttoEventBusProvider();
  }

  /**
   * Holder idiom: the shared factory is built the first time create() reads INSTANCE, and JVM
   * class initialization makes that lazy and thread-safe.
   */
  private static final class InstanceHolder {
    static final OttoEventBusProvider_Factory INSTANCE = new OttoEventBusProvider_Factory();
  }
}
