/*
 * Supplies DownloadedThemePreference objects to Dagger: get pulls a Context from the stored
 * provider and hands it to newInstance, which calls the constructor directly.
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
public final class DownloadedThemePreference_Factory implements Factory<DownloadedThemePreference> {
  /**
   * Queried anew on every get, so the Context used is whatever the provider returns at that
   * moment.
   */
  private final Provider<Context> contextProvider;

  public DownloadedThemePreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadedThemePreference get() {
    // No caching here: each call builds a separate DownloadedThemePreference.
    return newInstance(contextProvider.get());
  }

  public static DownloadedThemePreference_Factory create(Provider<Context> contextProvider) {
    return new DownloadedThemePreference_Factory(contextProvider);
  }

  public static DownloadedThemePreference_Factory createFromJavaxProvider(javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider in Dagger's Provider type so both kinds of provider feed the
    // same constructor.
    return new DownloadedThemePreference_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static DownloadedThemePreference newInstance(Context context) {
    return new DownloadedThemePreference(context);
  }
}
