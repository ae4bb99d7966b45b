/*
 * Dagger factory for MigrationPreferences: get() reads a Context from the provider and hands it to
 * newInstance, so each call builds a new object. provideInstance does the same without needing a
 * factory instance.
 */
package com.nhn.android.calendar.migration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationPreferences_Factory implements Factory<MigrationPreferences> {
  /**
   * Queried on every get() and never cached here.
   */
  private final Provider<Context> contextProvider;

  public MigrationPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MigrationPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static MigrationPreferences_Factory create(Provider<Context> contextProvider) {
    return new MigrationPreferences_Factory(contextProvider);
  }

  public static MigrationPreferences newInstance(Context context) {
    return new MigrationPreferences(context);
  }

  public static MigrationPreferences provideInstance(Provider<Context> contextProvider) {
    return new MigrationPreferences(contextProvider.get());
  }
}
