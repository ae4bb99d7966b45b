/*
 * Dagger factory for DefaultSkinThemeStateHandler, whose scope metadata names Singleton. The
 * factory itself still builds a new handler on every get, so one shared handler depends on the
 * component caching it.
 */
package com.nhn.android.calendar.core.mobile.appstate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultSkinThemeStateHandler_Factory implements Factory<DefaultSkinThemeStateHandler> {
  @Override
  public DefaultSkinThemeStateHandler get() {
    return newInstance();
  }

  public static DefaultSkinThemeStateHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultSkinThemeStateHandler newInstance() {
    return new DefaultSkinThemeStateHandler();
  }

  /**
   * Loaded on the first create call, which initializes the single factory then.
   */
  private static final class InstanceHolder {
    static final DefaultSkinThemeStateHandler_Factory INSTANCE = new DefaultSkinThemeStateHandler_Factory();
  }
}
