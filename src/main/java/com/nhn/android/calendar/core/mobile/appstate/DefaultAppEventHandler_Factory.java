/*
 * Dagger factory for DefaultAppEventHandler, which needs no dependencies. create always returns
 * the one factory held by the holder class, while get and newInstance construct a fresh handler
 * per call, with no scope recorded.
 */
package com.nhn.android.calendar.core.mobile.appstate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultAppEventHandler_Factory implements Factory<DefaultAppEventHandler> {
  @Override
  public DefaultAppEventHandler get() {
    return newInstance();
  }

  public static DefaultAppEventHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultAppEventHandler newInstance() {
    return new DefaultAppEventHandler();
  }

  private static final class InstanceHolder {
    static final DefaultAppEventHandler_Factory INSTANCE = new DefaultAppEventHandler_Factory();
  }
}
