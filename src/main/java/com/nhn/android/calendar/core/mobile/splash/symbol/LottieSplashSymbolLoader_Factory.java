/*
 * Dagger factory for LottieSplashSymbolLoader, which has no dependencies. create returns one
 * shared factory, and each get constructs a new, unscoped loader.
 */
package com.nhn.android.calendar.core.mobile.splash.symbol;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LottieSplashSymbolLoader_Factory implements Factory<LottieSplashSymbolLoader> {
  @Override
  public LottieSplashSymbolLoader get() {
    return newInstance();
  }

  public static LottieSplashSymbolLoader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LottieSplashSymbolLoader newInstance() {
    return new LottieSplashSymbolLoader();
  }

  /**
   * The JVM initializes this class on first access, so INSTANCE is created once, when create first
   * needs it.
   */
  private static final class InstanceHolder {
    static final LottieSplashSymbolLoader_Factory INSTANCE = new LottieSplashSymbolLoader_Factory();
  }
}
