/*
 * Dagger factory for DefaultSelectedCalendarHandler, whose constructor takes no arguments. A
 * single factory object lives in the lazily loaded holder and is returned by create. Each get call
 * goes through newInstance and yields a distinct handler, since this factory caches nothing.
 */
package com.nhn.android.calendar.core.mobile.appstate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSelectedCalendarHandler_Factory implements Factory<DefaultSelectedCalendarHandler> {
  @Override
  public DefaultSelectedCalendarHandler get() {
    return newInstance();
  }

  public static DefaultSelectedCalendarHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultSelectedCalendarHandler newInstance() {
    return new DefaultSelectedCalendarHandler();
  }

  private static final class InstanceHolder {
    static final DefaultSelectedCalendarHandler_Factory INSTANCE = new DefaultSelectedCalendarHandler_Factory();
  }
}
