/*
 * Creates InitRepeatTypeToWeeklyUseCase from a GetRepeatEndOptionUseCase that a provider supplies
 * on demand. Unlike the lunar and monthly/yearly factories, no dispatcher is involved, so the
 * qualifier metadata is empty.
 */
package com.nhn.android.calendar.domain.repeat;

import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.GetRepeatEndOptionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InitRepeatTypeToWeeklyUseCase_Factory implements Factory<InitRepeatTypeToWeeklyUseCase> {
  /**
   * Held as a provider rather than an instance, so the end-option use case is fetched on each
   * get() call.
   */
  private final Provider<GetRepeatEndOptionUseCase> repeatEndUseCaseProvider;

  public InitRepeatTypeToWeeklyUseCase_Factory(
      Provider<GetRepeatEndOptionUseCase> repeatEndUseCaseProvider) {
    this.repeatEndUseCaseProvider = repeatEndUseCaseProvider;
  }

  @Override
  public InitRepeatTypeToWeeklyUseCase get() {
    return newInstance(repeatEndUseCaseProvider.get());
  }

  public static InitRepeatTypeToWeeklyUseCase_Factory create(
      Provider<GetRepeatEndOptionUseCase> repeatEndUseCaseProvider) {
    return new InitRepeatTypeToWeeklyUseCase_Factory(repeatEndUseCaseProvider);
  }

  /**
   * Adapter overload for javax.inject providers, converted to the dagger provider type that the
   * constructor expects.
   */
  public static InitRepeatTypeToWeeklyUseCase_Factory create(
      javax.inject.Provider<GetRepeatEndOptionUseCase> repeatEndUseCaseProvider) {
    return new InitRepeatTypeToWeeklyUseCase_Factory(Providers.asDaggerProvider(repeatEndUseCaseProvider));
  }

  /**
   * Called by get(); it also lets callers build the use case from an end-option instance they
   * already own.
   */
  public static InitRepeatTypeToWeeklyUseCase newInstance(GetRepeatEndOptionUseCase repeatEndUseCase) {
    return new InitRepeatTypeToWeeklyUseCase(repeatEndUseCase);
  }
}
