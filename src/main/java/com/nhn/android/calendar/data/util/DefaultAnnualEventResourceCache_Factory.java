package com.nhn.android.calendar.data.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A no-argument factory for DefaultAnnualEventResourceCache. create() hands out one shared factory
 * from a holder class, while each get() constructs a new cache object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultAnnualEventResourceCache_Factory implements Factory<DefaultAnnualEventResourceCache> {
  @Override
  public DefaultAnnualEventResourceCache get() {
    return newInstance();
  }

  public static DefaultAnnualEventResourceCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultAnnualEventResourceCache newInstance() {
    return new DefaultAnnualEventResourceCache();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, so the shared factory
   * is made once without locking.
   */
  private static final class InstanceHolder {
    static final DefaultAnnualEventResourceCache_Factory INSTANCE = new DefaultAnnualEventResourceCache_Factory();
  }
}
