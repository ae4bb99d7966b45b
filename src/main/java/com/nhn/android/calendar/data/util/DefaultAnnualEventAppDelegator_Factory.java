package com.nhn.android.calendar.data.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A no-argument factory for DefaultAnnualEventAppDelegator. create() returns one shared factory
 * held in a lazily loaded holder class, but get() still builds a new delegator on each call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultAnnualEventAppDelegator_Factory implements Factory<DefaultAnnualEventAppDelegator> {
  @Override
  public DefaultAnnualEventAppDelegator get() {
    return newInstance();
  }

  public static DefaultAnnualEventAppDelegator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultAnnualEventAppDelegator newInstance() {
    return new DefaultAnnualEventAppDelegator();
  }

  /**
   * This holder class is initialized on the first create(), which gives a single factory without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final DefaultAnnualEventAppDelegator_Factory INSTANCE = new DefaultAnnualEventAppDelegator_Factory();
  }
}
