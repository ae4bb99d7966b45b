/*
 * Creates DefaultRepeatExceptionRepository objects from a RepeatExceptionDAO and a
 * HabitRepository. The factory stores a provider for each, resolves both on every get() and
 * forwards them to newInstance; the static create and createFromJavax build the factory from
 * Dagger or javax.inject providers. Since the repository is built on top of another repository,
 * the HabitRepository binding must be resolvable wherever this factory is used.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultRepeatExceptionRepository_Factory implements Factory<DefaultRepeatExceptionRepository> {
  private final Provider<RepeatExceptionDAO> repeatExceptionDAOProvider;

  /**
   * Resolved lazily through its provider, so obtaining the HabitRepository can itself trigger
   * building its own dependencies at get() time.
   */
  private final Provider<HabitRepository> habitRepositoryProvider;

  public DefaultRepeatExceptionRepository_Factory(
      Provider<RepeatExceptionDAO> repeatExceptionDAOProvider,
      Provider<HabitRepository> habitRepositoryProvider) {
    this.repeatExceptionDAOProvider = repeatExceptionDAOProvider;
    this.habitRepositoryProvider = habitRepositoryProvider;
  }

  @Override
  public DefaultRepeatExceptionRepository get() {
    // The DAO is fetched before the HabitRepository, and each call returns a new repository
    // object.
    return newInstance(repeatExceptionDAOProvider.get(), habitRepositoryProvider.get());
  }

  public static DefaultRepeatExceptionRepository_Factory create(
      Provider<RepeatExceptionDAO> repeatExceptionDAOProvider,
      Provider<HabitRepository> habitRepositoryProvider) {
    return new DefaultRepeatExceptionRepository_Factory(repeatExceptionDAOProvider, habitRepositoryProvider);
  }

  public static DefaultRepeatExceptionRepository_Factory createFromJavax(
      javax.inject.Provider<RepeatExceptionDAO> repeatExceptionDAOProvider,
      javax.inject.Provider<HabitRepository> habitRepositoryProvider) {
    return new DefaultRepeatExceptionRepository_Factory(Providers.asDaggerProvider(repeatExceptionDAOProvider), Providers.asDaggerProvider(habitRepositoryProvider));
  }

  public static DefaultRepeatExceptionRepository newInstance(
      RepeatExceptionDAO repeatExceptionDAO, HabitRepository habitRepository) {
    return new DefaultRepeatExceptionRepository(repeatExceptionDAO, habitRepository);
  }
}
