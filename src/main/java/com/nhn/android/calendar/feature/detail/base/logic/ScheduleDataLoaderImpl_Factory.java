/*
 * Dagger factory that builds a ScheduleDataLoaderImpl from six use cases. It holds one provider
 * per dependency; get resolves each provider and passes the results, in a fixed order, to
 * newInstance, which calls the constructor. create and createFromJavax are the two ways to obtain
 * the factory, the second adapting javax.inject providers to Dagger's own provider type. No scope
 * is declared, so nothing here caches the built loader.
 */
package com.nhn.android.calendar.feature.detail.base.logic;

import com.nhn.android.calendar.core.mobile.domain.invitee.SetMobileNumberUseCase;
import com.nhn.android.calendar.domain.detail.MakeArgumentUseCase;
import com.nhn.android.calendar.domain.event.CheckScheduleUiDataUseCase;
import com.nhn.android.calendar.domain.event.CopyOrCreateScheduleDataUseCase;
import com.nhn.android.calendar.domain.event.GetCopiedScheduleDataByMenuUseCase;
import com.nhn.android.calendar.domain.event.GetScheduleDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleDataLoaderImpl_Factory implements Factory<ScheduleDataLoaderImpl> {
  /**
   * Providers are stored rather than resolved, so dependencies are fetched only when get runs.
   */
  private final Provider<MakeArgumentUseCase> makeArgumentUseCaseProvider;

  private final Provider<GetScheduleDataUseCase> getScheduleDataUseCaseProvider;

  private final Provider<GetCopiedScheduleDataByMenuUseCase> copiedScheduleDataUseCaseProvider;

  private final Provider<CopyOrCreateScheduleDataUseCase> copyOrCreateUseCaseProvider;

  private final Provider<CheckScheduleUiDataUseCase> checkScheduleUiDataUseCaseProvider;

  private final Provider<SetMobileNumberUseCase> setMobileNumberUseCaseProvider;

  /**
   * Keeps the providers in the same order as the loader's constructor parameters, which get relies
   * on when it forwards them.
   */
  public ScheduleDataLoaderImpl_Factory(
      Provider<MakeArgumentUseCase> makeArgumentUseCaseProvider,
      Provider<GetScheduleDataUseCase> getScheduleDataUseCaseProvider,
      Provider<GetCopiedScheduleDataByMenuUseCase> copiedScheduleDataUseCaseProvider,
      Provider<CopyOrCreateScheduleDataUseCase> copyOrCreateUseCaseProvider,
      Provider<CheckScheduleUiDataUseCase> checkScheduleUiDataUseCaseProvider,
      Provider<SetMobileNumberUseCase> setMobileNumberUseCaseProvider) {
    this.makeArgumentUseCaseProvider = makeArgumentUseCaseProvider;
    this.getScheduleDataUseCaseProvider = getScheduleDataUseCaseProvider;
    this.copiedScheduleDataUseCaseProvider = copiedScheduleDataUseCaseProvider;
    this.copyOrCreateUseCaseProvider = copyOrCreateUseCaseProvider;
    this.checkScheduleUiDataUseCaseProvider = checkScheduleUiDataUseCaseProvider;
    this.setMobileNumberUseCaseProvider = setMobileNumberUseCaseProvider;
  }

  @Override
  public ScheduleDataLoaderImpl get() {
    // Every call builds a new ScheduleDataLoaderImpl and asks each provider again, so whether two
    // loaders share a use case depends on how that use case is bound.
    return newInstance(makeArgumentUseCaseProvider.get(), getScheduleDataUseCaseProvider.get(), copiedScheduleDataUseCaseProvider.get(), copyOrCreateUseCaseProvider.get(), checkScheduleUiDataUseCaseProvider.get(), setMobileNumberUseCaseProvider.get());
  }

  public static ScheduleDataLoaderImpl_Factory create(
      Provider<MakeArgumentUseCase> makeArgumentUseCaseProvider,
      Provider<GetScheduleDataUseCase> getScheduleDataUseCaseProvider,
      Provider<GetCopiedScheduleDataByMenuUseCase> copiedScheduleDataUseCaseProvider,
      Provider<CopyOrCreateScheduleDataUseCase> copyOrCreateUseCaseProvider,
      Provider<CheckScheduleUiDataUseCase> checkScheduleUiDataUseCaseProvider,
      Provider<SetMobileNumberUseCase> setMobileNumberUseCaseProvider) {
    // Static entry that does the same as the constructor, with the same parameter order.
    return new ScheduleDataLoaderImpl_Factory(makeArgumentUseCaseProvider, getScheduleDataUseCaseProvider, copiedScheduleDataUseCaseProvider, copyOrCreateUseCaseProvider, checkScheduleUiDataUseCaseProvider, setMobileNumberUseCaseProvider);
  }

  public static ScheduleDataLoaderImpl_Factory createFromJavax(
      javax.inject.Provider<MakeArgumentUseCase> makeArgumentUseCaseProvider,
      javax.inject.Provider<GetScheduleDataUseCase> getScheduleDataUseCaseProvider,
      javax.inject.Provider<GetCopiedScheduleDataByMenuUseCase> copiedScheduleDataUseCaseProvider,
      javax.inject.Provider<CopyOrCreateScheduleDataUseCase> copyOrCreateUseCaseProvider,
      javax.inject.Provider<CheckScheduleUiDataUseCase> checkScheduleUiDataUseCaseProvider,
      javax.inject.Provider<SetMobileNumberUseCase> setMobileNumberUseCaseProvider) {
    // Each javax provider is wrapped with Providers.asDaggerProvider before reaching the same
    // constructor, so both creation paths yield the same kind of factory.
    return new ScheduleDataLoaderImpl_Factory(Providers.asDaggerProvider(makeArgumentUseCaseProvider), Providers.asDaggerProvider(getScheduleDataUseCaseProvider), Providers.asDaggerProvider(copiedScheduleDataUseCaseProvider), Providers.asDaggerProvider(copyOrCreateUseCaseProvider), Providers.asDaggerProvider(checkScheduleUiDataUseCaseProvider), Providers.asDaggerProvider(setMobileNumberUseCaseProvider));
  }

  public static ScheduleDataLoaderImpl newInstance(MakeArgumentUseCase makeArgumentUseCase,
      GetScheduleDataUseCase getScheduleDataUseCase,
      GetCopiedScheduleDataByMenuUseCase copiedScheduleDataUseCase,
      CopyOrCreateScheduleDataUseCase copyOrCreateUseCase,
      CheckScheduleUiDataUseCase checkScheduleUiDataUseCase,
      SetMobileNumberUseCase setMobileNumberUseCase) {
    // Builds the loader directly from already resolved use cases, usable without any providers.
    return new ScheduleDataLoaderImpl(makeArgumentUseCase, getScheduleDataUseCase, copiedScheduleDataUseCase, copyOrCreateUseCase, checkScheduleUiDataUseCase, setMobileNumberUseCase);
  }
}
