/*
 * Dagger factory that supplies ThemeDownloadStatusObserver instances. Each one is built from the
 * Context that the ApplicationContext qualifier metadata marks for injection.
 */
package com.nhn.android.calendar.work.mobile.theme;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThemeDownloadStatusObserver_Factory implements Factory<ThemeDownloadStatusObserver> {
  private final Provider<Context> contextProvider;

  public ThemeDownloadStatusObserver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Asks the provider for a Context on every call and passes it to a new observer. Nothing is
  // cached between calls.
  @Override
  public ThemeDownloadStatusObserver get() {
    return newInstance(contextProvider.get());
  }

  public static ThemeDownloadStatusObserver_Factory create(Provider<Context> contextProvider) {
    return new ThemeDownloadStatusObserver_Factory(contextProvider);
  }

  // Same as create, except that the javax.inject provider is first wrapped by
  // Providers.asDaggerProvider.
  public static ThemeDownloadStatusObserver_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    return new ThemeDownloadStatusObserver_Factory(Providers.asDaggerProvider(contextProvider));
  }

  // Calls the constructor directly, so it can be used without any provider.
  public static ThemeDownloadStatusObserver newInstance(Context context) {
    return new ThemeDownloadStatusObserver(context);
  }
}
