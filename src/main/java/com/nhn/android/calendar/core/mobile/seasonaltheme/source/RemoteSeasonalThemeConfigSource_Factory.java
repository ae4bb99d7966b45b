/*
 * Dagger factory that supplies RemoteSeasonalThemeConfigSource, whose sole dependency is a
 * CoroutineScope. get() resolves the scope from the held provider and passes it to newInstance,
 * which calls the constructor. The binding is marked Singleton, so one source per component is
 * expected to share that scope.
 */
package com.nhn.android.calendar.core.mobile.seasonaltheme.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier metadata applies to the CoroutineScope: it must be the one bound under
 * ApplicationScope, so the source's work follows that scope's lifetime rather than a screen's.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.nhn.android.calendar.core.common.di.ApplicationScope")
@DaggerGenerated
public final class RemoteSeasonalThemeConfigSource_Factory implements Factory<RemoteSeasonalThemeConfigSource> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public RemoteSeasonalThemeConfigSource_Factory(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RemoteSeasonalThemeConfigSource get() {
    return newInstance(coroutineScopeProvider.get());
  }

  public static RemoteSeasonalThemeConfigSource_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new RemoteSeasonalThemeConfigSource_Factory(coroutineScopeProvider);
  }

  public static RemoteSeasonalThemeConfigSource_Factory createFromInjectProvider(
      final javax.inject.Provider<CoroutineScope> coroutineScopeProvider
  ) {
    // Adapts a javax.inject.Provider into Dagger's Provider type; the scope is still resolved only
    // when get() runs.
    return new RemoteSeasonalThemeConfigSource_Factory(Providers.asDaggerProvider(coroutineScopeProvider));
  }

  public static RemoteSeasonalThemeConfigSource newInstance(CoroutineScope coroutineScope) {
    return new RemoteSeasonalThemeConfigSource(coroutineScope);
  }
}
