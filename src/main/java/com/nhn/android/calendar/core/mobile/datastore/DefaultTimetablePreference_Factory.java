/*
 * Dagger factory that constructs DefaultTimetablePreference from a Context and a
 * CoroutineDispatcher, the dispatcher being bound under the IoDispatcher qualifier. Both providers
 * are stored at construction and both are read on each get, Context first and dispatcher second.
 * createFromJavax adapts each javax provider separately. No instance is cached here.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class DefaultTimetablePreference_Factory implements Factory<DefaultTimetablePreference> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultTimetablePreference_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultTimetablePreference get() {
    // Each call resolves both dependencies afresh before building, so a new object is returned
    // every time.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static DefaultTimetablePreference_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultTimetablePreference_Factory(contextProvider, dispatcherProvider);
  }

  public static DefaultTimetablePreference_Factory createFromJavax(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultTimetablePreference_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static DefaultTimetablePreference newInstance(Context context,
      CoroutineDispatcher dispatcher) {
    // Passes the Context first and the dispatcher second, as the constructor's parameters require.
    return new DefaultTimetablePreference(context, dispatcher);
  }
}
