/*
 * Dagger factory for LogcatLoader that supplies a CoroutineDispatcher carrying the IoDispatcher
 * qualifier. get pulls a dispatcher from the stored provider and passes it to newInstance, so each
 * call yields a new LogcatLoader. create and createFromJavax build the factory from a Dagger
 * provider or a javax provider.
 */
package com.nhn.android.calendar.core.common.nelo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A {@link Factory} for {@link LogcatLoader} instances.
 */
@DaggerGenerated
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogcatLoader_Factory implements Factory<LogcatLoader> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LogcatLoader_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LogcatLoader get() {
    // The dispatcher is resolved at each get call, not when the factory is constructed.
    return newInstance(dispatcherProvider.get());
  }

  public static LogcatLoader_Factory create(Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LogcatLoader_Factory(dispatcherProvider);
  }

  public static LogcatLoader_Factory createFromJavax(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wraps the javax provider in Dagger's Provider type so both entry points share one
    // constructor.
    return new LogcatLoader_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  public static LogcatLoader newInstance(CoroutineDispatcher dispatcher) {
    return new LogcatLoader(dispatcher);
  }
}
