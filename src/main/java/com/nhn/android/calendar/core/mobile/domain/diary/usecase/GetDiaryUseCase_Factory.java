/*
 * Dagger factory that builds the diary lookup use case from a DiaryRepository and a
 * CoroutineDispatcher. Each get() reads both providers and calls newInstance in constructor order;
 * createJavax wraps javax.inject providers first.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase;

import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiaryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata names IoDispatcher, so the dispatcher supplied is the one bound under
 * that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetDiaryUseCase_Factory implements Factory<GetDiaryUseCase> {
  private final Provider<DiaryRepository> diaryRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetDiaryUseCase_Factory(Provider<DiaryRepository> diaryRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.diaryRepositoryProvider = diaryRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetDiaryUseCase get() {
    // Both providers are consulted on each call; nothing is cached.
    return newInstance(diaryRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetDiaryUseCase_Factory create(Provider<DiaryRepository> diaryRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetDiaryUseCase_Factory(diaryRepositoryProvider, dispatcherProvider);
  }

  public static GetDiaryUseCase_Factory createJavax(
      javax.inject.Provider<DiaryRepository> diaryRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Adapts both javax.inject providers to Dagger's Provider type.
    return new GetDiaryUseCase_Factory(Providers.asDaggerProvider(diaryRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static GetDiaryUseCase newInstance(DiaryRepository diaryRepository,
      CoroutineDispatcher dispatcher) {
    // Repository first, dispatcher second, as the constructor expects.
    return new GetDiaryUseCase(diaryRepository, dispatcher);
  }
}
