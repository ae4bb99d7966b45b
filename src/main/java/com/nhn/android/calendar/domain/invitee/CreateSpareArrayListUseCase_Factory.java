/*
 * Creates CreateSpareArrayListUseCase instances for dependency injection. The factory holds a
 * provider of a CoroutineDispatcher, and each get() pulls a dispatcher from it and passes it to
 * newInstance, which calls the constructor, so every call yields a new use case. The qualifier
 * metadata ties the dispatcher to the binding marked DefaultDispatcher.
 */
package com.nhn.android.calendar.domain.invitee;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.DefaultDispatcher")
@DaggerGenerated
public final class CreateSpareArrayListUseCase_Factory implements Factory<CreateSpareArrayListUseCase> {
  /**
   * Only stored here; it is queried on each get(), never in the constructor.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CreateSpareArrayListUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CreateSpareArrayListUseCase get() {
    return newInstance(dispatcherProvider.get());
  }

  public static CreateSpareArrayListUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CreateSpareArrayListUseCase_Factory(dispatcherProvider);
  }

  public static CreateSpareArrayListUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wraps the javax.inject provider so that both entry points share one constructor.
    return new CreateSpareArrayListUseCase_Factory(Providers.asDaggerProvider(dispatcherProvider));
  }

  public static CreateSpareArrayListUseCase newInstance(CoroutineDispatcher dispatcher) {
    return new CreateSpareArrayListUseCase(dispatcher);
  }
}
