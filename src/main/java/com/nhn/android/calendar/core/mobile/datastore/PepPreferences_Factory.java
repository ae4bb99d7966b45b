/*
 * Produces PepPreferences for Dagger by resolving a Context from its provider in get and passing
 * it to newInstance, which calls the constructor.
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
public final class PepPreferences_Factory implements Factory<PepPreferences> {
  private final Provider<Context> contextProvider;

  public PepPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PepPreferences get() {
    // The provider and the constructor both run on every call, giving a new PepPreferences each
    // time.
    return newInstance(contextProvider.get());
  }

  public static PepPreferences_Factory create(Provider<Context> contextProvider) {
    return new PepPreferences_Factory(contextProvider);
  }

  public static PepPreferences_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    // Wraps a javax.inject provider so it fits this factory's constructor.
    return new PepPreferences_Factory(Providers.asDaggerProvider(contextProvider));
  }

  /**
   * A direct construction path that needs no provider.
   */
  public static PepPreferences newInstance(Context context) {
    return new PepPreferences(context);
  }
}
