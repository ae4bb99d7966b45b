/*
 * Builds LoadDiaryWithDateUseCase objects for Dagger from two providers: a diary repository and a
 * coroutine dispatcher. The class-level QualifierMetadata records that the IoDispatcher qualifier
 * applies to an injected dependency. The providers are stored at construction and read again on
 * every get(), which hands both values to newInstance. Any reuse of the repository or dispatcher
 * therefore comes from how those providers are scoped, not from this class.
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

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class LoadDiaryWithDateUseCase_Factory implements Factory<LoadDiaryWithDateUseCase> {
  private final Provider<DiaryRepository> diaryRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LoadDiaryWithDateUseCase_Factory(Provider<DiaryRepository> diaryRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.diaryRepositoryProvider = diaryRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadDiaryWithDateUseCase get() {
    // Providers are read in constructor-parameter order, repository first and then dispatcher, and
    // a new use case is built per call.
    return newInstance(diaryRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static LoadDiaryWithDateUseCase_Factory create(
      Provider<DiaryRepository> diaryRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadDiaryWithDateUseCase_Factory(diaryRepositoryProvider, dispatcherProvider);
  }

  public static LoadDiaryWithDateUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<DiaryRepository> diaryRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so callers holding
    // the javax type reach the same constructor as create().
    return new LoadDiaryWithDateUseCase_Factory(Providers.asDaggerProvider(diaryRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * This is the one construction site; get() routes through it, and it can also be called directly
   * when both dependencies are already in hand.
   */
  public static LoadDiaryWithDateUseCase newInstance(DiaryRepository diaryRepository,
      CoroutineDispatcher dispatcher) {
    return new LoadDiaryWithDateUseCase(diaryRepository, dispatcher);
  }
}
