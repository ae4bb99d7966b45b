/*
 * Builds SettingSendErrorViewModel instances from a provider of LogcatLoader. The provider is
 * stored at construction and read on every get(), which passes the loader to newInstance and from
 * there to the view model constructor.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.logic;

import com.nhn.android.calendar.core.common.nelo.LogcatLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingSendErrorViewModel_Factory implements Factory<SettingSendErrorViewModel> {
  private final Provider<LogcatLoader> logcatLoaderProvider;

  public SettingSendErrorViewModel_Factory(Provider<LogcatLoader> logcatLoaderProvider) {
    this.logcatLoaderProvider = logcatLoaderProvider;
  }

  @Override
  public SettingSendErrorViewModel get() {
    // Builds a new view model per call; the loader is shared only if its provider returns the same
    // object each time.
    return newInstance(logcatLoaderProvider.get());
  }

  public static SettingSendErrorViewModel_Factory create(
      Provider<LogcatLoader> logcatLoaderProvider) {
    return new SettingSendErrorViewModel_Factory(logcatLoaderProvider);
  }

  // Wraps a javax.inject provider so both creation paths share one constructor.
  public static SettingSendErrorViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<LogcatLoader> logcatLoaderProvider) {
    return new SettingSendErrorViewModel_Factory(Providers.asDaggerProvider(logcatLoaderProvider));
  }

  public static SettingSendErrorViewModel newInstance(LogcatLoader logcatLoader) {
    return new SettingSendErrorViewModel(logcatLoader);
  }
}
