/*
 * Dagger factory that wraps a DiaryRepository into the paging-data flow use case. get() reads the
 * repository provider each time and constructs through newInstance; createJavax adapts a
 * javax.inject provider to the same constructor.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase;

import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiaryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDiaryPagingDataFlowUseCase_Factory implements Factory<GetDiaryPagingDataFlowUseCase> {
  private final Provider<DiaryRepository> diaryRepositoryProvider;

  public GetDiaryPagingDataFlowUseCase_Factory(Provider<DiaryRepository> diaryRepositoryProvider) {
    this.diaryRepositoryProvider = diaryRepositoryProvider;
  }

  @Override
  public GetDiaryPagingDataFlowUseCase get() {
    // The repository is resolved per call, so this factory imposes no single shared repository.
    return newInstance(diaryRepositoryProvider.get());
  }

  public static GetDiaryPagingDataFlowUseCase_Factory create(
      Provider<DiaryRepository> diaryRepositoryProvider) {
    return new GetDiaryPagingDataFlowUseCase_Factory(diaryRepositoryProvider);
  }

  public static GetDiaryPagingDataFlowUseCase_Factory createJavax(
      javax.inject.Provider<DiaryRepository> diaryRepositoryProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider before storing it.
    return new GetDiaryPagingDataFlowUseCase_Factory(Providers.asDaggerProvider(diaryRepositoryProvider));
  }

  public static GetDiaryPagingDataFlowUseCase newInstance(DiaryRepository diaryRepository) {
    // Direct construction path that skips providers.
    return new GetDiaryPagingDataFlowUseCase(diaryRepository);
  }
}
