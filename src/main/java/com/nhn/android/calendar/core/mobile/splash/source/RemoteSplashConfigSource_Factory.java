/*
 * Dagger factory for RemoteSplashConfigSource, which has no dependencies. create returns one
 * shared factory, and each get builds a new source.
 */
package com.nhn.android.calendar.core.mobile.splash.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteSplashConfigSource_Factory implements Factory<RemoteSplashConfigSource> {
  @Override
  public RemoteSplashConfigSource get() {
    return newInstance();
  }

  public static RemoteSplashConfigSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteSplashConfigSource newInstance() {
    return new RemoteSplashConfigSource();
  }

  /**
   * The JVM initializes this holder class only when create first reads INSTANCE, which creates the
   * shared factory once.
   */
  private static final class InstanceHolder {
    static final RemoteSplashConfigSource_Factory INSTANCE = new RemoteSplashConfigSource_Factory();
  }
}
