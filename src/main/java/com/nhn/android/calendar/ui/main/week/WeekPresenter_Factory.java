/*
 * Dagger factory for WeekPresenter. create hands out one shared factory, while get, newInstance
 * and createInstance each build a new presenter, because its constructor takes no arguments.
 */
package com.nhn.android.calendar.ui.main.week;

import dagger.internal.Factory;

public final class WeekPresenter_Factory implements Factory<WeekPresenter> {
  private static final WeekPresenter_Factory INSTANCE = new WeekPresenter_Factory();

  @Override
  public WeekPresenter get() {
    return newInstance();
  }

  public static WeekPresenter_Factory create() {
    return INSTANCE;
  }

  public static WeekPresenter newInstance() {
    return new WeekPresenter();
  }

  public static WeekPresenter createInstance() {
    return new WeekPresenter();
  }
}
