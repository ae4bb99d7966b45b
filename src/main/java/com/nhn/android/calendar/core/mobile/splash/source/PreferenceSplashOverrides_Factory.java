/*
 * Dagger factory that builds a PreferenceSplashOverrides from a Context, and its qualifier
 * metadata marks that Context as the application context. Each get asks the provider for a Context
 * and passes it to newInstance. The scope metadata is empty, so the factory itself builds a new
 * object on every get.
 */
package com.nhn.android.calendar.core.mobile.splash.source;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PreferenceSplashOverrides_Factory implements Factory<PreferenceSplashOverrides> {
  private final Provider<Context> contextProvider;

  public PreferenceSplashOverrides_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceSplashOverrides get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceSplashOverrides_Factory create(Provider<Context> contextProvider) {
    return new PreferenceSplashOverrides_Factory(contextProvider);
  }

  /**
   * Adapts a javax.inject provider into a Dagger provider, so both provider kinds reach the same
   * constructor.
   */
  public static PreferenceSplashOverrides_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    return new PreferenceSplashOverrides_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static PreferenceSplashOverrides newInstance(Context context) {
    return new PreferenceSplashOverrides(context);
  }
}
