/*
 * Provides MigrationPreferences to Dagger; get fetches a Context from the held provider and
 * forwards it to newInstance, the only place here that calls the constructor.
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
public final class MigrationPreferences_Factory implements Factory<MigrationPreferences> {
  /**
   * Never reassigned; read once per get call.
   */
  private final Provider<Context> contextProvider;

  public MigrationPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MigrationPreferences get() {
    // Each call produces a new MigrationPreferences, so two calls give two objects.
    return newInstance(contextProvider.get());
  }

  public static MigrationPreferences_Factory create(Provider<Context> contextProvider) {
    return new MigrationPreferences_Factory(contextProvider);
  }

  public static MigrationPreferences_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    // Lets a javax.inject provider serve as the Context source.
    return new MigrationPreferences_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static MigrationPreferences newInstance(Context context) {
    return new MigrationPreferences(context);
  }
}
