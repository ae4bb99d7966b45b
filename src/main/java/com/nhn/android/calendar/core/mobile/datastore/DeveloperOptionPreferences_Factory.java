/*
 * Dagger factory for DeveloperOptionPreferences, built straight from a provided Context. create or
 * createFromJavax capture the provider. get reads a Context each time and calls newInstance, which
 * runs the constructor, so repeated calls give separate objects. The Context carries no qualifier
 * in the recorded metadata.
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
public final class DeveloperOptionPreferences_Factory implements Factory<DeveloperOptionPreferences> {
  private final Provider<Context> contextProvider;

  public DeveloperOptionPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeveloperOptionPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static DeveloperOptionPreferences_Factory create(Provider<Context> contextProvider) {
    return new DeveloperOptionPreferences_Factory(contextProvider);
  }

  public static DeveloperOptionPreferences_Factory createFromJavax(
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider so the single
    // constructor can take it.
    return new DeveloperOptionPreferences_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static DeveloperOptionPreferences newInstance(Context context) {
    return new DeveloperOptionPreferences(context);
  }
}
