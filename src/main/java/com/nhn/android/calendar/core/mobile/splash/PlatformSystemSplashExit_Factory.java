/*
 * Dagger factory for PlatformSystemSplashExit, which takes no dependencies. The factory itself is
 * stateless, so one shared copy is handed out by create().
 */
package com.nhn.android.calendar.core.mobile.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlatformSystemSplashExit_Factory implements Factory<PlatformSystemSplashExit> {
  @Override
  public PlatformSystemSplashExit get() {
    // Only the factory is shared; each get() still constructs a new exit object.
    return newInstance();
  }

  public static PlatformSystemSplashExit_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlatformSystemSplashExit newInstance() {
    return new PlatformSystemSplashExit();
  }

  /**
   * Holder class idiom: the JVM initializes INSTANCE on first use of create(), giving one lazily
   * built factory without locking.
   */
  private static final class InstanceHolder {
    static final PlatformSystemSplashExit_Factory INSTANCE = new PlatformSystemSplashExit_Factory();
  }
}
