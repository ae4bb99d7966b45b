/*
 * Dagger factory for MobileRemoteConfigRepository, which has a no-argument constructor. The
 * factory itself is a shared singleton, but each get() builds a new repository.
 */
package com.nhn.android.calendar.core.mobile.config.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileRemoteConfigRepository_Factory implements Factory<MobileRemoteConfigRepository> {
  @Override
  public MobileRemoteConfigRepository get() {
    return newInstance();
  }

  public static MobileRemoteConfigRepository_Factory create() {
    // The lazily loaded holder gives one factory per class loader without synchronisation.
    return InstanceHolder.INSTANCE;
  }

  /**
   * This factory caches nothing; any single-instance behaviour has to come from the component that
   * uses it.
   */
  public static MobileRemoteConfigRepository newInstance() {
    return new MobileRemoteConfigRepository();
  }

  private static final class InstanceHolder {
    static final MobileRemoteConfigRepository_Factory INSTANCE = new MobileRemoteConfigRepository_Factory();
  }
}
