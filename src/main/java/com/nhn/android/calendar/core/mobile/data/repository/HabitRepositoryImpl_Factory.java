/*
 * Builds HabitRepositoryImpl from the habit DAO, the habit detail DAO, the event DAO, a
 * RecurrenceRoundCalculator and an IO dispatcher. The constructor or create stores the five
 * providers. get() resolves each and passes them to newInstance, which calls the repository
 * constructor, so every get() yields a new repository.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.domain.repeat.RecurrenceRoundCalculator;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.habit.dao.HabitDAO;
import com.nhn.android.calendar.core.mobile.database.habit.dao.HabitDetailDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata names IoDispatcher, so the dispatcher comes from the binding under that
 * qualifier. The DAOs and the calculator are matched by type, and the binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class HabitRepositoryImpl_Factory implements Factory<HabitRepositoryImpl> {
  private final Provider<HabitDAO> habitDAOProvider;

  private final Provider<HabitDetailDAO> habitDetailDAOProvider;

  private final Provider<EventDAO> eventDAOProvider;

  private final Provider<RecurrenceRoundCalculator> recurrenceRoundCalculatorProvider;

  /**
   * Provider of the IoDispatcher-qualified dispatcher, resolved together with the others on each
   * get().
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public HabitRepositoryImpl_Factory(Provider<HabitDAO> habitDAOProvider,
      Provider<HabitDetailDAO> habitDetailDAOProvider, Provider<EventDAO> eventDAOProvider,
      Provider<RecurrenceRoundCalculator> recurrenceRoundCalculatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.habitDAOProvider = habitDAOProvider;
    this.habitDetailDAOProvider = habitDetailDAOProvider;
    this.eventDAOProvider = eventDAOProvider;
    this.recurrenceRoundCalculatorProvider = recurrenceRoundCalculatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public HabitRepositoryImpl get() {
    // Arguments go in the repository constructor's order. Every provider is queried on each call,
    // and an exception from any of them stops construction.
    return newInstance(habitDAOProvider.get(), habitDetailDAOProvider.get(), eventDAOProvider.get(), recurrenceRoundCalculatorProvider.get(), ioDispatcherProvider.get());
  }

  public static HabitRepositoryImpl_Factory create(Provider<HabitDAO> habitDAOProvider,
      Provider<HabitDetailDAO> habitDetailDAOProvider, Provider<EventDAO> eventDAOProvider,
      Provider<RecurrenceRoundCalculator> recurrenceRoundCalculatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new HabitRepositoryImpl_Factory(habitDAOProvider, habitDetailDAOProvider, eventDAOProvider, recurrenceRoundCalculatorProvider, ioDispatcherProvider);
  }

  /**
   * Adapts all five javax.inject providers with Providers.asDaggerProvider, in the same order as
   * the main constructor.
   */
  public static HabitRepositoryImpl_Factory createFromJavaxProviders(
      javax.inject.Provider<HabitDAO> habitDAOProvider,
      javax.inject.Provider<HabitDetailDAO> habitDetailDAOProvider,
      javax.inject.Provider<EventDAO> eventDAOProvider,
      javax.inject.Provider<RecurrenceRoundCalculator> recurrenceRoundCalculatorProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new HabitRepositoryImpl_Factory(Providers.asDaggerProvider(habitDAOProvider), Providers.asDaggerProvider(habitDetailDAOProvider), Providers.asDaggerProvider(eventDAOProvider), Providers.asDaggerProvider(recurrenceRoundCalculatorProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Constructs the repository from resolved dependencies; get() funnels through here, so
   * construction lives in one place.
   */
  public static HabitRepositoryImpl newInstance(HabitDAO habitDAO, HabitDetailDAO habitDetailDAO,
      EventDAO eventDAO, RecurrenceRoundCalculator recurrenceRoundCalculator,
      CoroutineDispatcher ioDispatcher) {
    return new HabitRepositoryImpl(habitDAO, habitDetailDAO, eventDAO, recurrenceRoundCalculator, ioDispatcher);
  }
}
