/*
 * Builds DiaryMonthViewModel instances for Dagger from a single LoadDiaryListByMonthUseCase
 * provider. The provider is stored at construction, and each get() takes one use case from it and
 * passes it to newInstance, which calls the view model's constructor. create takes a Dagger
 * Provider, and createFromJavaxProvider adapts a javax.inject.Provider to that type, so both
 * produce the same factory.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.logic;

import com.nhn.android.calendar.domain.diary.month.LoadDiaryListByMonthUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiaryMonthViewModel_Factory implements Factory<DiaryMonthViewModel> {
  private final Provider<LoadDiaryListByMonthUseCase> loadDiaryListUseCaseProvider;

  public DiaryMonthViewModel_Factory(
      Provider<LoadDiaryListByMonthUseCase> loadDiaryListUseCaseProvider) {
    this.loadDiaryListUseCaseProvider = loadDiaryListUseCaseProvider;
  }

  @Override
  public DiaryMonthViewModel get() {
    // Nothing is cached here: every call builds a new DiaryMonthViewModel, and the use case comes
    // from its provider again each time.
    return newInstance(loadDiaryListUseCaseProvider.get());
  }

  public static DiaryMonthViewModel_Factory create(
      Provider<LoadDiaryListByMonthUseCase> loadDiaryListUseCaseProvider) {
    return new DiaryMonthViewModel_Factory(loadDiaryListUseCaseProvider);
  }

  public static DiaryMonthViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<LoadDiaryListByMonthUseCase> loadDiaryListUseCaseProvider) {
    return new DiaryMonthViewModel_Factory(Providers.asDaggerProvider(loadDiaryListUseCaseProvider));
  }

  /**
   * Static, so a caller that already holds the use case can build the view model without a
   * factory.
   */
  public static DiaryMonthViewModel newInstance(LoadDiaryListByMonthUseCase loadDiaryListUseCase) {
    return new DiaryMonthViewModel(loadDiaryListUseCase);
  }
}
