/*
 * Dagger factory for DefaultMonthResourceCache, which has no dependencies, so one shared,
 * stateless factory instance serves every caller. Because the binding is unscoped, get() still
 * builds a new cache on each call.
 */
package com.nhn.android.calendar.core.mobile.data.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultMonthResourceCache_Factory implements Factory<DefaultMonthResourceCache> {
  @Override
  public DefaultMonthResourceCache get() {
    return newInstance();
  }

  public static DefaultMonthResourceCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultMonthResourceCache newInstance() {
    return new DefaultMonthResourceCache();
  }

  /**
   * Holder idiom: the JVM loads this class on first access from create(), so the single factory is
   * created once and published without locking.
   */
  private static final class InstanceHolder {
    static final DefaultMonthResourceCache_Factory INSTANCE = new DefaultMonthResourceCache_Factory();
  }
}
