/*
 * Produces DefaultLunarRepository, which needs no dependencies, so one stateless factory instance
 * can serve every caller.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultLunarRepository_Factory implements Factory<DefaultLunarRepository> {
  @Override
  public DefaultLunarRepository get() {
    // Builds a new repository on each call even though the factory itself is shared.
    return newInstance();
  }

  public static DefaultLunarRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultLunarRepository newInstance() {
    return new DefaultLunarRepository();
  }

  /**
   * The holder class is only initialized on first access to INSTANCE, which gives lazy,
   * thread-safe creation through JVM class initialization.
   */
  private static final class InstanceHolder {
    static final DefaultLunarRepository_Factory INSTANCE = new DefaultLunarRepository_Factory();
  }
}
