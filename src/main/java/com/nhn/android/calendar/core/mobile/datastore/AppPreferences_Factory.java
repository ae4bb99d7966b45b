/*
 * Dagger factory that produces AppPreferences from a provided Context. create or createFromJavax
 * wrap the Context provider. Every get asks that provider for a Context and hands it to
 * newInstance, which calls the constructor directly, so repeated get calls return distinct
 * objects.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppPreferences_Factory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  public AppPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static AppPreferences_Factory create(Provider<Context> contextProvider) {
    return new AppPreferences_Factory(contextProvider);
  }

  public static AppPreferences_Factory createFromJavax(javax.inject.Provider<Context> contextProvider) {
    // Wraps a javax.inject provider as a Dagger Provider, so the same factory serves both APIs.
    return new AppPreferences_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static AppPreferences newInstance(Context context) {
    return new AppPreferences(context);
  }
}
