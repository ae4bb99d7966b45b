/*
 * Supplies GetAnnualUIResourceListUseCase to Dagger; its only constructor dependency is a
 * coroutine dispatcher. get resolves the dispatcher provider and hands the result to newInstance,
 * which calls the constructor.
 */
package com.nhn.android.calendar.domain.day;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetAnnualUIResourceListUseCase_Factory implements Factory<GetAnnualUIResourceListUseCase> {
  /**
   * Delivers the dispatcher bound with the IoDispatcher qualifier named in QualifierMetadata.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public GetAnnualUIResourceListUseCase_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Resolves the dispatcher on each call and returns a new use case, since this class keeps no
   * instance.
   */
  @Override
  public GetAnnualUIResourceListUseCase get() {
    return newInstance(coroutineDispatcherProvider.get());
  }

  public static GetAnnualUIResourceListUseCase_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetAnnualUIResourceListUseCase_Factory(coroutineDispatcherProvider);
  }

  public static GetAnnualUIResourceListUseCase newInstance(
      CoroutineDispatcher coroutineDispatcher) {
    return new GetAnnualUIResourceListUseCase(coroutineDispatcher);
  }
}
