/*
 * Dagger factory for DefaultAppDateHandler, which has no dependencies; create hands out one shared
 * factory from a holder class. get builds a new handler each time because no scope is recorded
 * here, so any singleton sharing has to come from the component.
 */
package com.nhn.android.calendar.core.mobile.appstate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultAppDateHandler_Factory implements Factory<DefaultAppDateHandler> {
  @Override
  public DefaultAppDateHandler get() {
    return newInstance();
  }

  public static DefaultAppDateHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultAppDateHandler newInstance() {
    return new DefaultAppDateHandler();
  }

  private static final class InstanceHolder {
    static final DefaultAppDateHandler_Factory INSTANCE = new DefaultAppDateHandler_Factory();
  }
}
