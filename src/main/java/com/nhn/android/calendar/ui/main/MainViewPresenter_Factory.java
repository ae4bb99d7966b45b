/*
 * Supplies MainViewPresenter objects. create always returns the one shared factory, while get,
 * newInstance and createPresenter each build a new presenter.
 */
package com.nhn.android.calendar.ui.main;

import dagger.internal.Factory;

public final class MainViewPresenter_Factory implements Factory<MainViewPresenter> {
  private static final MainViewPresenter_Factory INSTANCE = new MainViewPresenter_Factory();

  @Override
  public MainViewPresenter get() {
    return createPresenter();
  }

  public static MainViewPresenter_Factory create() {
    return INSTANCE;
  }

  public static MainViewPresenter newInstance() {
    return createPresenter();
  }

  public static MainViewPresenter createPresenter() {
    return new MainViewPresenter();
  }
}
