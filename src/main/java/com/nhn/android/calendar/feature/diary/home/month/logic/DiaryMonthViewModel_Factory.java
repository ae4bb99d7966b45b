/*
 * Builds DiaryMonthViewModel instances for dependency injection: the factory holds a provider of
 * LoadDiaryListByMonthUseCase, and each get() pulls a use case from that provider and passes it
 * through newInstance to the view model constructor.
 */
package com.nhn.android.calendar.feature.diary.home.month.logic;

import com.nhn.android.calendar.domain.diary.month.LoadDiaryListByMonthUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiaryMonthViewModel_Factory implements Factory<DiaryMonthViewModel> {
  private final Provider<LoadDiaryListByMonthUseCase> loadUseCaseProvider;

  public DiaryMonthViewModel_Factory(Provider<LoadDiaryListByMonthUseCase> loadUseCaseProvider) {
    this.loadUseCaseProvider = loadUseCaseProvider;
  }

  @Override
  public DiaryMonthViewModel get() {
    // A use case is fetched from the provider on every call, and every call constructs a new view
    // model.
    return newInstance(loadUseCaseProvider.get());
  }

  public static DiaryMonthViewModel_Factory create(
      Provider<LoadDiaryListByMonthUseCase> loadUseCaseProvider) {
    return new DiaryMonthViewModel_Factory(loadUseCaseProvider);
  }

  public static DiaryMonthViewModel newInstance(LoadDiaryListByMonthUseCase loadUseCase) {
    return new DiaryMonthViewModel(loadUseCase);
  }
}
