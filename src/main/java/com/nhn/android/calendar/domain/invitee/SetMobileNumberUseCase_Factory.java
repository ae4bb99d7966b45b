/*
 * Supplies SetMobileNumberUseCase objects to Dagger from a RawContactsRepository and an
 * IoDispatcher-qualified CoroutineDispatcher. The graph wraps both providers through create, and
 * each get resolves them in constructor order and calls newInstance. The static newInstance is a
 * direct construction path for code that already holds both dependencies.
 * GetRawContactsUseCase_Factory has the same shape, so the two use cases read and write through
 * the same repository binding.
 */
package com.nhn.android.calendar.domain.invitee;

import com.nhn.android.calendar.core.mobile.domain.invitee.RawContactsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class SetMobileNumberUseCase_Factory implements Factory<SetMobileNumberUseCase> {
  private final Provider<RawContactsRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetMobileNumberUseCase_Factory(Provider<RawContactsRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetMobileNumberUseCase get() {
    // Both providers are queried on every call, so scoping decisions stay with the bindings and
    // not with this factory.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static SetMobileNumberUseCase_Factory create(
      Provider<RawContactsRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetMobileNumberUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static SetMobileNumberUseCase newInstance(RawContactsRepository repository,
      CoroutineDispatcher dispatcher) {
    return new SetMobileNumberUseCase(repository, dispatcher);
  }
}
