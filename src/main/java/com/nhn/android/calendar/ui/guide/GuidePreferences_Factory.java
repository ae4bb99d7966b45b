/*
 * Dagger factory for GuidePreferences: get pulls a Context from the held provider on every call
 * and passes it to the constructor, so each call builds a new instance.
 */
package com.nhn.android.calendar.ui.guide;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidePreferences_Factory implements Factory<GuidePreferences> {
  private final Provider<Context> provider;

  public GuidePreferences_Factory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public GuidePreferences get() {
    return provideInstance(provider);
  }

  public static GuidePreferences_Factory create(Provider<Context> provider) {
    return new GuidePreferences_Factory(provider);
  }

  public static GuidePreferences provideInstance(Provider<Context> provider) {
    return new GuidePreferences(provider.get());
  }

  /**
   * Takes the Context directly instead of going through a provider.
   */
  public static GuidePreferences newInstance(Context context) {
    return new GuidePreferences(context);
  }
}
