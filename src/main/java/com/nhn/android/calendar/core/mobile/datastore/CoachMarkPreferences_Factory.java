/*
 * Dagger factory for CoachMarkPreferences built from a provided Context. The provider is fixed
 * when the factory is constructed. get resolves it each time and calls newInstance, so every call
 * constructs a new object unless the graph adds caching.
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
public final class CoachMarkPreferences_Factory implements Factory<CoachMarkPreferences> {
  private final Provider<Context> contextProvider;

  public CoachMarkPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CoachMarkPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static CoachMarkPreferences_Factory create(Provider<Context> contextProvider) {
    return new CoachMarkPreferences_Factory(contextProvider);
  }

  /**
   * Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider before storing
   * it.
   */
  public static CoachMarkPreferences_Factory createFromJavax(javax.inject.Provider<Context> contextProvider) {
    return new CoachMarkPreferences_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static CoachMarkPreferences newInstance(Context context) {
    return new CoachMarkPreferences(context);
  }
}
