/*
 * Builds DefaultSpeechRecognitionHelper instances for Dagger from six providers: an application
 * Context, a coroutine scope, two coroutine dispatchers, a NetworkMonitor and
 * DeveloperOptionPreferences. get() resolves every provider and passes the values to newInstance,
 * which calls the helper's constructor. The create overloads accept either javax.inject or Dagger
 * providers; the javax ones are wrapped first. Because the scope and the two dispatchers come from
 * qualified bindings, their qualifiers decide which instance each parameter receives.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences;
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The empty ScopeMetadata marks the binding as unscoped, so each get() builds a new helper.
 * QualifierMetadata lists the qualifiers used on the constructor's parameters, which is how Dagger
 * tells the two CoroutineDispatcher parameters apart.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.nhn.android.calendar.core.common.di.ApplicationScope",
    "com.nhn.android.calendar.core.common.di.DefaultDispatcher",
    "com.nhn.android.calendar.core.common.di.MainDispatcher"
})
@DaggerGenerated
public final class DefaultSpeechRecognitionHelper_Factory implements Factory<DefaultSpeechRecognitionHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  // Both dispatcher providers have the same type, so the default and main dispatchers are
  // distinguished only by qualifier; swapping these fields or their arguments would still compile
  // but would run work on the wrong dispatcher.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<DeveloperOptionPreferences> preferencesProvider;

  public DefaultSpeechRecognitionHelper_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<DeveloperOptionPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DefaultSpeechRecognitionHelper get() {
    // Each provider is called once per get(), in constructor parameter order;
    // defaultDispatcherProvider must stay in the third position and mainDispatcherProvider in the
    // fourth, since the types alone cannot catch a swap.
    return newInstance(contextProvider.get(), scopeProvider.get(), defaultDispatcherProvider.get(), mainDispatcherProvider.get(), networkMonitorProvider.get(), preferencesProvider.get());
  }

  public static DefaultSpeechRecognitionHelper_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CoroutineScope> scopeProvider,
      javax.inject.Provider<CoroutineDispatcher> defaultDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider,
      javax.inject.Provider<NetworkMonitor> networkMonitorProvider,
      javax.inject.Provider<DeveloperOptionPreferences> preferencesProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider so the constructor
    // deals with a single provider type.
    return new DefaultSpeechRecognitionHelper_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(scopeProvider), Providers.asDaggerProvider(defaultDispatcherProvider), Providers.asDaggerProvider(mainDispatcherProvider), Providers.asDaggerProvider(networkMonitorProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  public static DefaultSpeechRecognitionHelper_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<DeveloperOptionPreferences> preferencesProvider) {
    // Dagger providers need no adapting and are stored as passed.
    return new DefaultSpeechRecognitionHelper_Factory(contextProvider, scopeProvider, defaultDispatcherProvider, mainDispatcherProvider, networkMonitorProvider, preferencesProvider);
  }

  // Constructs the helper directly from ready-made values, bypassing providers; the argument order
  // must match the DefaultSpeechRecognitionHelper constructor.
  public static DefaultSpeechRecognitionHelper newInstance(Context context, CoroutineScope scope,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher mainDispatcher,
      NetworkMonitor networkMonitor, DeveloperOptionPreferences preferences) {
    return new DefaultSpeechRecognitionHelper(context, scope, defaultDispatcher, mainDispatcher, networkMonitor, preferences);
  }
}
