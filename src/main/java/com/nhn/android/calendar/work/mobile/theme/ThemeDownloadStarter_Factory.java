/*
 * Dagger factory that builds a ThemeDownloadStarter from a Context provider. Per the qualifier
 * metadata, that Context is the one qualified as ApplicationContext.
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
public final class ThemeDownloadStarter_Factory implements Factory<ThemeDownloadStarter> {
  private final Provider<Context> contextProvider;

  public ThemeDownloadStarter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Resolves the provider on each call and constructs a new starter, so every get returns a
  // separate instance.
  @Override
  public ThemeDownloadStarter get() {
    return newInstance(contextProvider.get());
  }

  public static ThemeDownloadStarter_Factory create(Provider<Context> contextProvider) {
    return new ThemeDownloadStarter_Factory(contextProvider);
  }

  // Adapts a javax.inject provider through Providers.asDaggerProvider, so callers holding that
  // interface can build the same factory.
  public static ThemeDownloadStarter_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    return new ThemeDownloadStarter_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static ThemeDownloadStarter newInstance(Context context) {
    return new ThemeDownloadStarter(context);
  }
}
