/*
 * Lets Dagger obtain GuidePreferences: the held Context provider is read in get, and its result is
 * passed to the constructor through newInstance.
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
public final class GuidePreferences_Factory implements Factory<GuidePreferences> {
  private final Provider<Context> contextProvider;

  public GuidePreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GuidePreferences get() {
    // Creates a new GuidePreferences on each call, with no stored result between calls.
    return newInstance(contextProvider.get());
  }

  public static GuidePreferences_Factory create(Provider<Context> contextProvider) {
    return new GuidePreferences_Factory(contextProvider);
  }

  public static GuidePreferences_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    // The javax provider is converted with Providers.asDaggerProvider before construction.
    return new GuidePreferences_Factory(Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Callable without a factory when a Context is already at hand.
   */
  public static GuidePreferences newInstance(Context context) {
    return new GuidePreferences(context);
  }
}
