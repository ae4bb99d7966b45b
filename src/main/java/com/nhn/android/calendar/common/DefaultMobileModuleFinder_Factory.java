/*
 * Dagger factory for DefaultMobileModuleFinder. The class has no dependencies, so create returns
 * one shared, stateless factory, while get and newInstance build a new finder on every call.
 */
package com.nhn.android.calendar.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultMobileModuleFinder_Factory implements Factory<DefaultMobileModuleFinder> {
  @Override
  public DefaultMobileModuleFinder get() {
    return newInstance();
  }

  public static DefaultMobileModuleFinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultMobileModuleFinder newInstance() {
    return new DefaultMobileModuleFinder();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE when this nested class is first initialized, which is
   * on the first create() call.
   */
  private static final class InstanceHolder {
    static final DefaultMobileModuleFinder_Factory INSTANCE = new DefaultMobileModuleFinder_Factory();
  }
}
