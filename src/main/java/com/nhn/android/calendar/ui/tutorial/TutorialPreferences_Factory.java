/*
 * Supplies TutorialPreferences for injection from a Context provider. Each get call goes through
 * provideInstance, which pulls a Context and builds a new TutorialPreferences, so keeping a single
 * instance is up to whoever holds the factory. newInstance builds one from a Context passed in
 * directly.
 */
package com.nhn.android.calendar.ui.tutorial;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialPreferences_Factory implements Factory<TutorialPreferences> {
  private final Provider<Context> provider;

  public TutorialPreferences_Factory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public TutorialPreferences get() {
    return provideInstance(provider);
  }

  public static TutorialPreferences_Factory create(Provider<Context> provider) {
    return new TutorialPreferences_Factory(provider);
  }

  public static TutorialPreferences newInstance(Context context) {
    return new TutorialPreferences(context);
  }

  public static TutorialPreferences provideInstance(Provider<Context> provider) {
    return new TutorialPreferences(provider.get());
  }
}
