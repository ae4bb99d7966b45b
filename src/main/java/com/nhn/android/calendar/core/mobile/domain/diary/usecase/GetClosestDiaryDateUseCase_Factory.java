/*
 * Dagger factory that builds the closest-diary-date use case around a DiaryRepository. get() reads
 * the repository provider once per call and passes the result to newInstance; createJavax adapts a
 * javax.inject provider to the same path.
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
public final class GetClosestDiaryDateUseCase_Factory implements Factory<GetClosestDiaryDateUseCase> {
  private final Provider<DiaryRepository> diaryRepositoryProvider;

  public GetClosestDiaryDateUseCase_Factory(Provider<DiaryRepository> diaryRepositoryProvider) {
    this.diaryRepositoryProvider = diaryRepositoryProvider;
  }

  @Override
  public GetClosestDiaryDateUseCase get() {
    // The repository is fetched at call time, so the component decides whether repeated calls
    // share one repository.
    return newInstance(diaryRepositoryProvider.get());
  }

  public static GetClosestDiaryDateUseCase_Factory create(
      Provider<DiaryRepository> diaryRepositoryProvider) {
    return new GetClosestDiaryDateUseCase_Factory(diaryRepositoryProvider);
  }

  public static GetClosestDiaryDateUseCase_Factory createJavax(
      javax.inject.Provider<DiaryRepository> diaryRepositoryProvider) {
    return new GetClosestDiaryDateUseCase_Factory(Providers.asDaggerProvider(diaryRepositoryProvider));
  }

  public static GetClosestDiaryDateUseCase newInstance(DiaryRepository diaryRepository) {
    // Direct construction for callers that already hold a repository.
    return new GetClosestDiaryDateUseCase(diaryRepository);
  }
}
