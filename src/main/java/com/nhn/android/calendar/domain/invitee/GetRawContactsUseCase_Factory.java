/*
 * Supplies GetRawContactsUseCase objects to Dagger from a RawContactsRepository and an
 * IoDispatcher-qualified CoroutineDispatcher. The graph calls create to hold the two providers,
 * and each get resolves them in order and builds the use case through newInstance.
 * SetMobileNumberUseCase_Factory takes the same pair of dependencies, so both use cases can share
 * one repository binding.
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
public final class GetRawContactsUseCase_Factory implements Factory<GetRawContactsUseCase> {
  private final Provider<RawContactsRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetRawContactsUseCase_Factory(Provider<RawContactsRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetRawContactsUseCase get() {
    // A new use case is built on each call, and the two dependencies are resolved from their
    // providers at that moment.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetRawContactsUseCase_Factory create(
      Provider<RawContactsRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetRawContactsUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static GetRawContactsUseCase newInstance(RawContactsRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetRawContactsUseCase(repository, dispatcher);
  }
}
