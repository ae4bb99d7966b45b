/*
 * Dagger factory for EventDbUpdater with one shared factory instance. get, create and newInstance
 * each construct a new EventDbUpdater, so no updater is cached.
 */
package com.nhn.android.calendar.ui.main.write;

import dagger.internal.Factory;

public final class EventDbUpdater_Factory implements Factory<EventDbUpdater> {
  private static final EventDbUpdater_Factory INSTANCE = new EventDbUpdater_Factory();

  public static EventDbUpdater_Factory getInstance() {
    return INSTANCE;
  }

  public static EventDbUpdater create() {
    return new EventDbUpdater();
  }

  public static EventDbUpdater newInstance() {
    return new EventDbUpdater();
  }

  @Override
  public EventDbUpdater get() {
    return newInstance();
  }
}
