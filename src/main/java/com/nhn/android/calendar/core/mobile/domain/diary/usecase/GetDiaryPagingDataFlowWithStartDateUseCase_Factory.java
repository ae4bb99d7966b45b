/*
 * Dagger factory that builds the start-date paging use case from three other use cases: the
 * paging-data flow, the load-by-date use case and the diary-index use case. Each get() resolves
 * all three providers and passes them to newInstance in constructor order. create keeps Dagger
 * providers as given, createJavax wraps javax.inject providers first, and newInstance builds
 * directly from ready instances.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDiaryPagingDataFlowWithStartDateUseCase_Factory implements Factory<GetDiaryPagingDataFlowWithStartDateUseCase> {
  /**
   * These three providers mirror the constructor's parameters in order; keep them aligned if the
   * constructor changes.
   */
  private final Provider<GetDiaryPagingDataFlowUseCase> getDiaryPagingDataFlowProvider;

  private final Provider<LoadDiaryWithDateUseCase> loadDiaryWithDateProvider;

  private final Provider<GetDiaryIndexUseCase> getDiaryIndexProvider;

  public GetDiaryPagingDataFlowWithStartDateUseCase_Factory(
      Provider<GetDiaryPagingDataFlowUseCase> getDiaryPagingDataFlowProvider,
      Provider<LoadDiaryWithDateUseCase> loadDiaryWithDateProvider,
      Provider<GetDiaryIndexUseCase> getDiaryIndexProvider) {
    this.getDiaryPagingDataFlowProvider = getDiaryPagingDataFlowProvider;
    this.loadDiaryWithDateProvider = loadDiaryWithDateProvider;
    this.getDiaryIndexProvider = getDiaryIndexProvider;
  }

  @Override
  public GetDiaryPagingDataFlowWithStartDateUseCase get() {
    // Providers are read in declaration order on every call; the factory caches none of the
    // results.
    return newInstance(getDiaryPagingDataFlowProvider.get(), loadDiaryWithDateProvider.get(), getDiaryIndexProvider.get());
  }

  public static GetDiaryPagingDataFlowWithStartDateUseCase_Factory create(
      Provider<GetDiaryPagingDataFlowUseCase> getDiaryPagingDataFlowProvider,
      Provider<LoadDiaryWithDateUseCase> loadDiaryWithDateProvider,
      Provider<GetDiaryIndexUseCase> getDiaryIndexProvider) {
    return new GetDiaryPagingDataFlowWithStartDateUseCase_Factory(getDiaryPagingDataFlowProvider, loadDiaryWithDateProvider, getDiaryIndexProvider);
  }

  public static GetDiaryPagingDataFlowWithStartDateUseCase_Factory createJavax(
      javax.inject.Provider<GetDiaryPagingDataFlowUseCase> getDiaryPagingDataFlowProvider,
      javax.inject.Provider<LoadDiaryWithDateUseCase> loadDiaryWithDateProvider,
      javax.inject.Provider<GetDiaryIndexUseCase> getDiaryIndexProvider) {
    // Wraps each of the three javax.inject providers with Providers.asDaggerProvider.
    return new GetDiaryPagingDataFlowWithStartDateUseCase_Factory(Providers.asDaggerProvider(getDiaryPagingDataFlowProvider), Providers.asDaggerProvider(loadDiaryWithDateProvider), Providers.asDaggerProvider(getDiaryIndexProvider));
  }

  public static GetDiaryPagingDataFlowWithStartDateUseCase newInstance(
      GetDiaryPagingDataFlowUseCase getDiaryPagingDataFlow, LoadDiaryWithDateUseCase loadDiaryWithDate,
      GetDiaryIndexUseCase getDiaryIndex) {
    // Order matters: paging flow, then load-by-date, then index, as the constructor takes them.
    return new GetDiaryPagingDataFlowWithStartDateUseCase(getDiaryPagingDataFlow, loadDiaryWithDate, getDiaryIndex);
  }
}
