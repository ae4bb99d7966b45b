/*
 * Dagger factory that builds the diary-index use case around a DiaryRepository. It reads the
 * repository provider on each get() and passes the result to newInstance; createJavax routes a
 * javax.inject provider into the same field.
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
public final class GetDiaryIndexUseCase_Factory implements Factory<GetDiaryIndexUseCase> {
  private final Provider<DiaryRepository> diaryRepositoryProvider;

  public GetDiaryIndexUseCase_Factory(Provider<DiaryRepository> diaryRepositoryProvider) {
    this.diaryRepositoryProvider = diaryRepositoryProvider;
  }

  @Override
  public GetDiaryIndexUseCase get() {
    // No caching here: each call asks the provider again and constructs a new use case.
    return newInstance(diaryRepositoryProvider.get());
  }

  public static GetDiaryIndexUseCase_Factory create(
      Provider<DiaryRepository> diaryRepositoryProvider) {
    return new GetDiaryIndexUseCase_Factory(diaryRepositoryProvider);
  }

  public static GetDiaryIndexUseCase_Factory createJavax(
      javax.inject.Provider<DiaryRepository> diaryRepositoryProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type.
    return new GetDiaryIndexUseCase_Factory(Providers.asDaggerProvider(diaryRepositoryProvider));
  }

  public static GetDiaryIndexUseCase newInstance(DiaryRepository diaryRepository) {
    // Construction without a provider, for callers that already hold a repository.
    return new GetDiaryIndexUseCase(diaryRepository);
  }
}
