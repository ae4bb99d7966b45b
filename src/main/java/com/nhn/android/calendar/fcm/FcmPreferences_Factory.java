/*
 * Dagger factory that builds FcmPreferences from a Context: get() pulls a Context from the
 * provider and passes it to newInstance, so each call returns a new FcmPreferences rather than a
 * cached one.
 */
package com.nhn.android.calendar.fcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmPreferences_Factory implements Factory<FcmPreferences> {
  private final Provider<Context> contextProvider;

  public FcmPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FcmPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static FcmPreferences_Factory create(Provider<Context> contextProvider) {
    return new FcmPreferences_Factory(contextProvider);
  }

  public static FcmPreferences newInstance(Context context) {
    return new FcmPreferences(context);
  }

  public static FcmPreferences provideInstance(Provider<Context> contextProvider) {
    return new FcmPreferences(contextProvider.get());
  }
}
