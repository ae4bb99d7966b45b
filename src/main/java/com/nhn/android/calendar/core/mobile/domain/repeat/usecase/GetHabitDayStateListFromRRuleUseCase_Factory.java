/*
 * Dagger factory that builds a GetHabitDayStateListFromRRuleUseCase from a HabitRRuleParser and a
 * coroutine dispatcher. Each get() pulls a parser and a dispatcher from the stored providers and
 * constructs a new use case through newInstance. When the parser provider is
 * HabitRRuleParser_Factory, each request also builds a new parser along with its three
 * dependencies.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase;

import com.nhn.android.calendar.core.mobile.domain.repeat.parser.HabitRRuleParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher dependency carries the IoDispatcher qualifier, so the graph must bind a
 * CoroutineDispatcher under that qualifier for this factory to resolve.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetHabitDayStateListFromRRuleUseCase_Factory implements Factory<GetHabitDayStateListFromRRuleUseCase> {
  private final Provider<HabitRRuleParser> habitRRuleParserProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHabitDayStateListFromRRuleUseCase_Factory(
      Provider<HabitRRuleParser> habitRRuleParserProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.habitRRuleParserProvider = habitRRuleParserProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The parser is resolved before the dispatcher, matching the constructor's parameter order.
   */
  @Override
  public GetHabitDayStateListFromRRuleUseCase get() {
    return newInstance(habitRRuleParserProvider.get(), dispatcherProvider.get());
  }

  public static GetHabitDayStateListFromRRuleUseCase_Factory create(
      Provider<HabitRRuleParser> habitRRuleParserProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHabitDayStateListFromRRuleUseCase_Factory(habitRRuleParserProvider, dispatcherProvider);
  }

  /**
   * Bridges javax.inject providers into Dagger's Provider type, so both creation paths share one
   * constructor.
   */
  public static GetHabitDayStateListFromRRuleUseCase_Factory createFromJavax(
      javax.inject.Provider<HabitRRuleParser> habitRRuleParserProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHabitDayStateListFromRRuleUseCase_Factory(Providers.asDaggerProvider(habitRRuleParserProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Static path for building the use case from an already-resolved parser and dispatcher.
   */
  public static GetHabitDayStateListFromRRuleUseCase newInstance(
      HabitRRuleParser habitRRuleParser, CoroutineDispatcher dispatcher) {
    return new GetHabitDayStateListFromRRuleUseCase(habitRRuleParser, dispatcher);
  }
}
