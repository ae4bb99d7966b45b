/*
 * Builds DefaultFlavorResourceProvider instances for Dagger. A single factory object is shared
 * through a holder class, while get creates a new provider on every call; keeping only one
 * provider is left to the Singleton scope.
 */
package com.nhn.android.calendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultFlavorResourceProvider_Factory implements Factory<DefaultFlavorResourceProvider> {
  @Override
  public DefaultFlavorResourceProvider get() {
    return newInstance();
  }

  public static DefaultFlavorResourceProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultFlavorResourceProvider newInstance() {
    return new DefaultFlavorResourceProvider();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE the first time create touches this class, with no
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final DefaultFlavorResourceProvider_Factory INSTANCE = new DefaultFlavorResourceProvider_Factory();
  }
}
