/*
 * Builds AIScheduleConfirmViewModel instances for Dagger from fifteen injected dependencies. The
 * factory is built once with providers through create, createWithJavaxProviders or the
 * constructor, and holds them without resolving anything. Each get() call then asks every provider
 * for its value and passes all fifteen to newInstance, which calls the view model constructor.
 * newInstance can also be called directly with ready-made dependencies, skipping the providers.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic;

import androidx.lifecycle.SavedStateHandle;

import com.naver.android.calendar.core.mobile.domain.ai.repository.CalendarAIRepository;
import com.naver.android.calendar.core.mobile.domain.ai.usecase.GetLLMContextUseCase;
import com.naver.android.calendar.core.mobile.domain.ai.usecase.GetOverlappingDataUseCase;
import com.naver.android.calendar.core.mobile.domain.ai.usecase.InferEventDataUseCase;
import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.SaveLastUsedCalendarUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;
import com.nhn.android.calendar.feature.mobile.ai.write.common.location.LocationStateHolder;
import com.nhn.android.calendar.feature.mobile.ai.write.common.logic.AIScheduleWriteFinishStateHolder;
import com.nhn.android.calendar.legacy.database.bo.LocalUploadFileDeleteBO;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier list records IoDispatcher, the one qualifier used on the view model's constructor
 * parameters; it matches the single CoroutineDispatcher parameter, so the dispatcher supplied here
 * is the one bound under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AIScheduleConfirmViewModel_Factory implements Factory<AIScheduleConfirmViewModel> {
  // Each field holds a provider rather than the dependency itself, so building the factory
  // resolves nothing. Dependencies are obtained only when get() runs.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InferEventDataUseCase> inferEventDataUseCaseProvider;

  private final Provider<GetLLMContextUseCase> getLLMContextUseCaseProvider;

  private final Provider<GetOverlappingDataUseCase> getOverlappingDataUseCaseProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<CalendarAIRepository> calendarAIRepositoryProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<SaveLastUsedCalendarUseCase> saveLastUsedCalendarUseCaseProvider;

  private final Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider;

  private final Provider<AppDateHandler> appDateHandlerProvider;

  private final Provider<LocationStateHolder> locationStateHolderProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<AIScheduleWriteFinishStateHolder> aiScheduleWriteFinishStateHolderProvider;

  private final Provider<AIScheduleSavePostAction> aiScheduleSavePostActionProvider;

  // Provider for the IoDispatcher-qualified dispatcher; the qualifier metadata above is what ties
  // this unqualified-looking field to that binding.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  // Stores the fifteen providers as given, with no null checks and no calls to get(). A null
  // provider would only fail later, when get() dereferences it.
  public AIScheduleConfirmViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InferEventDataUseCase> inferEventDataUseCaseProvider,
      Provider<GetLLMContextUseCase> getLLMContextUseCaseProvider,
      Provider<GetOverlappingDataUseCase> getOverlappingDataUseCaseProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CalendarAIRepository> calendarAIRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<SaveLastUsedCalendarUseCase> saveLastUsedCalendarUseCaseProvider,
      Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider,
      Provider<AppDateHandler> appDateHandlerProvider,
      Provider<LocationStateHolder> locationStateHolderProvider,
      Provider<Synchronizer> synchronizerProvider,
      Provider<AIScheduleWriteFinishStateHolder> aiScheduleWriteFinishStateHolderProvider,
      Provider<AIScheduleSavePostAction> aiScheduleSavePostActionProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.inferEventDataUseCaseProvider = inferEventDataUseCaseProvider;
    this.getLLMContextUseCaseProvider = getLLMContextUseCaseProvider;
    this.getOverlappingDataUseCaseProvider = getOverlappingDataUseCaseProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.calendarAIRepositoryProvider = calendarAIRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.saveLastUsedCalendarUseCaseProvider = saveLastUsedCalendarUseCaseProvider;
    this.localUploadFileDeleteBOProvider = localUploadFileDeleteBOProvider;
    this.appDateHandlerProvider = appDateHandlerProvider;
    this.locationStateHolderProvider = locationStateHolderProvider;
    this.synchronizerProvider = synchronizerProvider;
    this.aiScheduleWriteFinishStateHolderProvider = aiScheduleWriteFinishStateHolderProvider;
    this.aiScheduleSavePostActionProvider = aiScheduleSavePostActionProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  // Calls get() on every provider once per invocation, in constructor-parameter order, and then
  // builds a new view model from the results. Whether two calls share a dependency instance
  // depends on each binding's scope. An unscoped binding yields a fresh object each time, while a
  // scoped one, such as an application-wide repository, returns the same cached object.
  @Override
  public AIScheduleConfirmViewModel get() {
    return newInstance(savedStateHandleProvider.get(), inferEventDataUseCaseProvider.get(), getLLMContextUseCaseProvider.get(), getOverlappingDataUseCaseProvider.get(), scheduleRepositoryProvider.get(), calendarAIRepositoryProvider.get(), calendarRepositoryProvider.get(), saveLastUsedCalendarUseCaseProvider.get(), localUploadFileDeleteBOProvider.get(), appDateHandlerProvider.get(), locationStateHolderProvider.get(), synchronizerProvider.get(), aiScheduleWriteFinishStateHolderProvider.get(), aiScheduleSavePostActionProvider.get(), coroutineDispatcherProvider.get());
  }

  // Static entry point that wraps the fifteen Dagger providers in a new factory. Each call creates
  // a separate factory object; nothing is cached here.
  public static AIScheduleConfirmViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InferEventDataUseCase> inferEventDataUseCaseProvider,
      Provider<GetLLMContextUseCase> getLLMContextUseCaseProvider,
      Provider<GetOverlappingDataUseCase> getOverlappingDataUseCaseProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<CalendarAIRepository> calendarAIRepositoryProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<SaveLastUsedCalendarUseCase> saveLastUsedCalendarUseCaseProvider,
      Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider,
      Provider<AppDateHandler> appDateHandlerProvider,
      Provider<LocationStateHolder> locationStateHolderProvider,
      Provider<Synchronizer> synchronizerProvider,
      Provider<AIScheduleWriteFinishStateHolder> aiScheduleWriteFinishStateHolderProvider,
      Provider<AIScheduleSavePostAction> aiScheduleSavePostActionProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new AIScheduleConfirmViewModel_Factory(savedStateHandleProvider, inferEventDataUseCaseProvider, getLLMContextUseCaseProvider, getOverlappingDataUseCaseProvider, scheduleRepositoryProvider, calendarAIRepositoryProvider, calendarRepositoryProvider, saveLastUsedCalendarUseCaseProvider, localUploadFileDeleteBOProvider, appDateHandlerProvider, locationStateHolderProvider, synchronizerProvider, aiScheduleWriteFinishStateHolderProvider, aiScheduleSavePostActionProvider, coroutineDispatcherProvider);
  }

  // Same as create, but accepts javax.inject.Provider instances. This lets callers that still use
  // the standard injection interface obtain this factory.
  public static AIScheduleConfirmViewModel_Factory createWithJavaxProviders(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<InferEventDataUseCase> inferEventDataUseCaseProvider,
      javax.inject.Provider<GetLLMContextUseCase> getLLMContextUseCaseProvider,
      javax.inject.Provider<GetOverlappingDataUseCase> getOverlappingDataUseCaseProvider,
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
      javax.inject.Provider<CalendarAIRepository> calendarAIRepositoryProvider,
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<SaveLastUsedCalendarUseCase> saveLastUsedCalendarUseCaseProvider,
      javax.inject.Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider,
      javax.inject.Provider<AppDateHandler> appDateHandlerProvider,
      javax.inject.Provider<LocationStateHolder> locationStateHolderProvider,
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<AIScheduleWriteFinishStateHolder> aiScheduleWriteFinishStateHolderProvider,
      javax.inject.Provider<AIScheduleSavePostAction> aiScheduleSavePostActionProvider,
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    // Providers.asDaggerProvider adapts each javax provider to Dagger's own Provider type so the
    // single constructor can be reused. The argument order must stay aligned with the
    // constructor's parameter order.
    return new AIScheduleConfirmViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(inferEventDataUseCaseProvider), Providers.asDaggerProvider(getLLMContextUseCaseProvider), Providers.asDaggerProvider(getOverlappingDataUseCaseProvider), Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(calendarAIRepositoryProvider), Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(saveLastUsedCalendarUseCaseProvider), Providers.asDaggerProvider(localUploadFileDeleteBOProvider), Providers.asDaggerProvider(appDateHandlerProvider), Providers.asDaggerProvider(locationStateHolderProvider), Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(aiScheduleWriteFinishStateHolderProvider), Providers.asDaggerProvider(aiScheduleSavePostActionProvider), Providers.asDaggerProvider(coroutineDispatcherProvider));
  }

  // Builds the view model directly from already-resolved dependencies, bypassing the providers
  // entirely. get() routes through here, and callers with their own instances, such as tests, can
  // call it too.
  public static AIScheduleConfirmViewModel newInstance(SavedStateHandle savedStateHandle,
      InferEventDataUseCase inferEventDataUseCase, GetLLMContextUseCase getLLMContextUseCase,
      GetOverlappingDataUseCase getOverlappingDataUseCase,
      ScheduleRepository scheduleRepository, CalendarAIRepository calendarAIRepository,
      CalendarRepository calendarRepository,
      SaveLastUsedCalendarUseCase saveLastUsedCalendarUseCase,
      LocalUploadFileDeleteBO localUploadFileDeleteBO, AppDateHandler appDateHandler,
      LocationStateHolder locationStateHolder, Synchronizer synchronizer,
      AIScheduleWriteFinishStateHolder aiScheduleWriteFinishStateHolder,
      AIScheduleSavePostAction aiScheduleSavePostAction, CoroutineDispatcher coroutineDispatcher) {
    // Arguments are passed positionally in the exact order of the view model constructor. The
    // fifteen parameter types are all distinct, so reordering either side without the other would
    // fail to compile rather than silently swap dependencies.
    return new AIScheduleConfirmViewModel(savedStateHandle, inferEventDataUseCase, getLLMContextUseCase, getOverlappingDataUseCase, scheduleRepository, calendarAIRepository, calendarRepository, saveLastUsedCalendarUseCase, localUploadFileDeleteBO, appDateHandler, locationStateHolder, synchronizer, aiScheduleWriteFinishStateHolder, aiScheduleSavePostAction, coroutineDispatcher);
  }
}
