/*
 * Supplies UpdateHabitExDateToLocalDbUseCase objects whose only dependency is HabitRepository. The
 * provider is stored at construction and resolved on each get(), so every call yields a new use
 * case wired to whatever repository instance the binding returns at that moment.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UpdateHabitExDateToLocalDbUseCase_Factory implements Factory<UpdateHabitExDateToLocalDbUseCase> {
  private final Provider<HabitRepository> habitRepositoryProvider;

  public UpdateHabitExDateToLocalDbUseCase_Factory(
      Provider<HabitRepository> habitRepositoryProvider) {
    this.habitRepositoryProvider = habitRepositoryProvider;
  }

  @Override
  public UpdateHabitExDateToLocalDbUseCase get() {
    // Nothing is cached here. If the HabitRepository binding is unscoped, each use case also
    // receives its own repository.
    return newInstance(habitRepositoryProvider.get());
  }

  public static UpdateHabitExDateToLocalDbUseCase_Factory create(
      Provider<HabitRepository> habitRepositoryProvider) {
    return new UpdateHabitExDateToLocalDbUseCase_Factory(habitRepositoryProvider);
  }

  public static UpdateHabitExDateToLocalDbUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<HabitRepository> habitRepositoryProvider) {
    return new UpdateHabitExDateToLocalDbUseCase_Factory(Providers.asDaggerProvider(habitRepositoryProvider));
  }

  public static UpdateHabitExDateToLocalDbUseCase newInstance(HabitRepository habitRepository) {
    // This is the direct path for code that already holds a repository, and it bypasses the
    // providers entirely.
    return new UpdateHabitExDateToLocalDbUseCase(habitRepository);
  }
}
