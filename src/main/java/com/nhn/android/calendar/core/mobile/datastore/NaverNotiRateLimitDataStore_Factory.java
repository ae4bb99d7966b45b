/*
 * Builds NaverNotiRateLimitDataStore objects for Dagger: the stored Context provider is asked for
 * a Context on each get, and newInstance turns it into a store through the public constructor.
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
public final class NaverNotiRateLimitDataStore_Factory implements Factory<NaverNotiRateLimitDataStore> {
  private final Provider<Context> contextProvider;

  public NaverNotiRateLimitDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NaverNotiRateLimitDataStore get() {
    // No instance is kept between calls; each get yields a distinct store object.
    return newInstance(contextProvider.get());
  }

  public static NaverNotiRateLimitDataStore_Factory create(Provider<Context> contextProvider) {
    // Gives the same result as the constructor, offered as a static entry point.
    return new NaverNotiRateLimitDataStore_Factory(contextProvider);
  }

  public static NaverNotiRateLimitDataStore_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider first.
    return new NaverNotiRateLimitDataStore_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static NaverNotiRateLimitDataStore newInstance(Context context) {
    return new NaverNotiRateLimitDataStore(context);
  }
}
