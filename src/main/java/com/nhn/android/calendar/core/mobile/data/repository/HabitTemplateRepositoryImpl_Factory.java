/*
 * Dagger factory that builds a HabitTemplateRepositoryImpl from one CoroutineDispatcher, which the
 * QualifierMetadata ties to the IoDispatcher qualifier. The component keeps the factory and calls
 * get() whenever it needs a repository. The ScopeMetadata is empty, so the binding is unscoped and
 * each get() builds a new repository.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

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
public final class HabitTemplateRepositoryImpl_Factory implements Factory<HabitTemplateRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcher;

  public HabitTemplateRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public HabitTemplateRepositoryImpl get() {
    // The dispatcher is taken from its provider on each call, not when the factory is built, so
    // the provider's own scoping decides whether repositories share a dispatcher.
    return newInstance(dispatcher.get());
  }

  public static HabitTemplateRepositoryImpl_Factory create(Provider<CoroutineDispatcher> dispatcher) {
    return new HabitTemplateRepositoryImpl_Factory(dispatcher);
  }

  public static HabitTemplateRepositoryImpl_Factory createFromJavax(
      javax.inject.Provider<CoroutineDispatcher> dispatcher) {
    // Adapts a javax.inject provider to Dagger's Provider type so both creation paths use the same
    // constructor.
    return new HabitTemplateRepositoryImpl_Factory(Providers.<CoroutineDispatcher>asDaggerProvider(dispatcher));
  }

  public static HabitTemplateRepositoryImpl newInstance(CoroutineDispatcher dispatcher) {
    return new HabitTemplateRepositoryImpl(dispatcher);
  }
}
