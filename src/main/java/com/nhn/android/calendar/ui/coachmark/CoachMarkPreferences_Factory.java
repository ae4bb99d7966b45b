/*
 * Dagger factory for CoachMarkPreferences. get asks the Context provider for a Context on each
 * call and constructs a new instance every time. It keeps no cached instance.
 */
package com.nhn.android.calendar.ui.coachmark;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoachMarkPreferences_Factory implements Factory<CoachMarkPreferences> {
  private final Provider<Context> contextProvider;

  public CoachMarkPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CoachMarkPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static CoachMarkPreferences_Factory create(Provider<Context> contextProvider) {
    return new CoachMarkPreferences_Factory(contextProvider);
  }

  public static CoachMarkPreferences newInstance(Context context) {
    return new CoachMarkPreferences(context);
  }

  /**
   * Gives the same result as create(contextProvider).get() without keeping a factory object.
   */
  public static CoachMarkPreferences provideInstance(Provider<Context> contextProvider) {
    return new CoachMarkPreferences(contextProvider.get());
  }
}
