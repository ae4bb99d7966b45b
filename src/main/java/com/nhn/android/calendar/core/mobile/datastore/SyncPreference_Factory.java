/*
 * Provides SyncPreference to Dagger by fetching a Context from its provider in get and passing it
 * to newInstance, which calls the constructor.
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
public final class SyncPreference_Factory implements Factory<SyncPreference> {
  private final Provider<Context> contextProvider;

  public SyncPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncPreference get() {
    // Repeated calls return distinct SyncPreference objects; no instance is retained.
    return newInstance(contextProvider.get());
  }

  public static SyncPreference_Factory create(Provider<Context> contextProvider) {
    // A static shortcut for the public constructor.
    return new SyncPreference_Factory(contextProvider);
  }

  public static SyncPreference_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    // Bridges a javax.inject provider into this factory.
    return new SyncPreference_Factory(Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Direct construction from a known Context.
   */
  public static SyncPreference newInstance(Context context) {
    return new SyncPreference(context);
  }
}
