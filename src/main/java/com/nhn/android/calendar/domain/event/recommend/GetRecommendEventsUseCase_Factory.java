/*
 * Dagger factory for GetRecommendEventsUseCase, wiring a ScheduleBO, the recommend event
 * repository, a parent repeat event validator and an IO-qualified dispatcher. create or
 * createFromJavaxProviders capture the providers. Each get resolves them and calls newInstance,
 * producing a new unscoped use case per call.
 */
package com.nhn.android.calendar.domain.event.recommend;

import com.nhn.android.calendar.core.mobile.domain.repeat.ParentRepeatEventValidator;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Only the dispatcher is qualified, and it must come from the IoDispatcher binding.
 */
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
@ScopeMetadata
public final class GetRecommendEventsUseCase_Factory implements Factory<GetRecommendEventsUseCase> {
  private final Provider<ScheduleBO> scheduleBO;

  /**
   * RecommendEventRepository is an interface, so the graph must bind a concrete implementation
   * before this provider can resolve.
   */
  private final Provider<RecommendEventRepository> recommendEventRepository;

  private final Provider<ParentRepeatEventValidator> parentRepeatEventValidator;

  private final Provider<CoroutineDispatcher> dispatcher;

  public GetRecommendEventsUseCase_Factory(Provider<ScheduleBO> scheduleBO,
      Provider<RecommendEventRepository> recommendEventRepository,
      Provider<ParentRepeatEventValidator> parentRepeatEventValidator,
      Provider<CoroutineDispatcher> dispatcher) {
    this.scheduleBO = scheduleBO;
    this.recommendEventRepository = recommendEventRepository;
    this.parentRepeatEventValidator = parentRepeatEventValidator;
    this.dispatcher = dispatcher;
  }

  @Override
  public GetRecommendEventsUseCase get() {
    // Resolves all four providers on each call; nothing is cached between calls.
    return newInstance(scheduleBO.get(), recommendEventRepository.get(), parentRepeatEventValidator.get(), dispatcher.get());
  }

  public static GetRecommendEventsUseCase_Factory create(Provider<ScheduleBO> scheduleBO,
      Provider<RecommendEventRepository> recommendEventRepository,
      Provider<ParentRepeatEventValidator> parentRepeatEventValidator,
      Provider<CoroutineDispatcher> dispatcher) {
    return new GetRecommendEventsUseCase_Factory(scheduleBO, recommendEventRepository, parentRepeatEventValidator, dispatcher);
  }

  public static GetRecommendEventsUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<ScheduleBO> scheduleBO,
      javax.inject.Provider<RecommendEventRepository> recommendEventRepository,
      javax.inject.Provider<ParentRepeatEventValidator> parentRepeatEventValidator,
      javax.inject.Provider<CoroutineDispatcher> dispatcher) {
    // Adapts each javax.inject provider into a Dagger provider before delegating to the
    // constructor.
    return new GetRecommendEventsUseCase_Factory(Providers.asDaggerProvider(scheduleBO), Providers.asDaggerProvider(recommendEventRepository), Providers.asDaggerProvider(parentRepeatEventValidator), Providers.asDaggerProvider(dispatcher));
  }

  /**
   * Constructs the use case directly from instances, in the same argument order that get uses.
   */
  public static GetRecommendEventsUseCase newInstance(ScheduleBO scheduleBO,
      RecommendEventRepository recommendEventRepository,
      ParentRepeatEventValidator parentRepeatEventValidator, CoroutineDispatcher dispatcher) {
    return new GetRecommendEventsUseCase(scheduleBO, recommendEventRepository, parentRepeatEventValidator, dispatcher);
  }
}
