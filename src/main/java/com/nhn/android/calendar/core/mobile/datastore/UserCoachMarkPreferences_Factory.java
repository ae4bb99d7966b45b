/*
 * Supplies UserCoachMarkPreferences to Dagger: get asks the held provider for a Context and passes
 * it to newInstance, which invokes the constructor.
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
public final class UserCoachMarkPreferences_Factory implements Factory<UserCoachMarkPreferences> {
  /**
   * Read on every get and never replaced after construction.
   */
  private final Provider<Context> contextProvider;

  public UserCoachMarkPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserCoachMarkPreferences get() {
    // Builds a new UserCoachMarkPreferences on each call, without caching.
    return newInstance(contextProvider.get());
  }

  public static UserCoachMarkPreferences_Factory create(Provider<Context> contextProvider) {
    // Gives the same outcome as the public constructor, through a static method.
    return new UserCoachMarkPreferences_Factory(contextProvider);
  }

  public static UserCoachMarkPreferences_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    // Turns a javax.inject provider into a Dagger Provider before constructing.
    return new UserCoachMarkPreferences_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static UserCoachMarkPreferences newInstance(Context context) {
    return new UserCoachMarkPreferences(context);
  }
}
