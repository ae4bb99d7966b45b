/*
 * Builds FcmPreferences for Dagger by reading a Context from its provider and passing it to the
 * FcmPreferences constructor through newInstance.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FcmPreferences_Factory implements Factory<FcmPreferences> {
  private final Provider<Context> contextProvider;

  public FcmPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FcmPreferences get() {
    // Every call resolves the Context again and returns a fresh FcmPreferences; this factory keeps
    // no instance of its own between calls.
    return newInstance(contextProvider.get());
  }

  public static FcmPreferences_Factory create(Provider<Context> contextProvider) {
    return new FcmPreferences_Factory(contextProvider);
  }

  public static FcmPreferences_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject.Provider so it can back this factory.
    return new FcmPreferences_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static FcmPreferences newInstance(Context context) {
    return new FcmPreferences(context);
  }
}
