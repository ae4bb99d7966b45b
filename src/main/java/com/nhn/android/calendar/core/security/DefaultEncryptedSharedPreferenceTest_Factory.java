/*
 * Dagger factory that builds DefaultEncryptedSharedPreferenceTest from three providers: a
 * coroutine dispatcher, a coroutine scope and a Context. The qualifier metadata lists
 * IoDispatcher, ApplicationScope and ApplicationContext, which choose the specific bindings the
 * component passes into those providers. Each get pulls a fresh value from every provider and
 * constructs a new instance. No scope metadata is set, so any sharing comes from the Singleton
 * binding in SecurityModule.
 */
package com.nhn.android.calendar.core.security;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata({
    "com.nhn.android.calendar.core.common.di.IoDispatcher",
    "com.nhn.android.calendar.core.common.di.ApplicationScope",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DefaultEncryptedSharedPreferenceTest_Factory implements Factory<DefaultEncryptedSharedPreferenceTest> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<Context> contextProvider;

  // The providers are stored without being read, so no dependency is resolved until get is called.
  public DefaultEncryptedSharedPreferenceTest_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider,
      Provider<Context> contextProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultEncryptedSharedPreferenceTest get() {
    // The three providers are read in dispatcher, scope, context order on each call, matching the
    // parameter order of newInstance and of the constructor.
    return newInstance(dispatcherProvider.get(), scopeProvider.get(), contextProvider.get());
  }

  public static DefaultEncryptedSharedPreferenceTest_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider,
      Provider<Context> contextProvider) {
    return new DefaultEncryptedSharedPreferenceTest_Factory(dispatcherProvider, scopeProvider, contextProvider);
  }

  // Wraps each of the three javax.inject providers in Dagger's Provider type and keeps their
  // order, so this path behaves like create.
  public static DefaultEncryptedSharedPreferenceTest_Factory createFromJavaxProviders(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<CoroutineScope> scopeProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new DefaultEncryptedSharedPreferenceTest_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(scopeProvider), Providers.asDaggerProvider(contextProvider));
  }

  // Static path for callers that already hold all three dependencies; it bypasses the providers
  // entirely.
  public static DefaultEncryptedSharedPreferenceTest newInstance(CoroutineDispatcher dispatcher,
      CoroutineScope scope, Context context) {
    return new DefaultEncryptedSharedPreferenceTest(dispatcher, scope, context);
  }
}
