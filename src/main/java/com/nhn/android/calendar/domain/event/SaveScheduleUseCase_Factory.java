/*
 * Dagger factory that assembles SaveScheduleUseCase from twelve dependencies: the application
 * context, an event database updater, several schedule and calendar use cases, an app event
 * notifier, resources, sticker and AI repositories, and an IO dispatcher. The graph builds the
 * factory through create or createFromJavaxProviders, which keep only providers. Each get resolves
 * all twelve providers and passes them positionally to newInstance. No scope is declared, so every
 * get produces a separate SaveScheduleUseCase; whether its dependencies are shared is decided by
 * their own bindings.
 */
package com.nhn.android.calendar.domain.event;

import android.content.Context;

import com.naver.android.calendar.core.mobile.domain.ai.repository.CalendarAIRepository;
import com.nhn.android.calendar.core.common.ResourcesProvider;
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.SaveLastUsedCalendarUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.SetLatestScheduleTypeUseCase;
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository;
import com.nhn.android.calendar.domain.invitee.GetInviteeConfirmToastMessageUseCase;
import com.nhn.android.calendar.legacy.database.EventDbUpdater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Two dependencies are qualified: the Context must be the one bound as the application context and
 * the dispatcher the one bound as the IO dispatcher, so an unqualified Context or dispatcher in
 * the graph does not satisfy them.
 */
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.nhn.android.calendar.core.common.di.IoDispatcher"
})
@DaggerGenerated
@ScopeMetadata
public final class SaveScheduleUseCase_Factory implements Factory<SaveScheduleUseCase> {
  // Qualified as the application context, so the use case receives a context tied to the
  // application rather than to a single screen.
  private final Provider<Context> context;

  private final Provider<EventDbUpdater> eventDbUpdater;

  private final Provider<GetEventUpdateDataUseCase> getEventUpdateDataUseCase;

  private final Provider<SetLatestScheduleTypeUseCase> setLatestScheduleTypeUseCase;

  private final Provider<SaveLastUsedCalendarUseCase> saveLastUsedCalendarUseCase;

  private final Provider<CheckScheduleUpdateDataUseCase> checkScheduleUpdateDataUseCase;

  private final Provider<GetInviteeConfirmToastMessageUseCase> getInviteeConfirmToastMessageUseCase;

  private final Provider<AppEventNotification> appEventNotification;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<StickerRepository> stickerRepository;

  private final Provider<CalendarAIRepository> calendarAIRepository;

  // Resolved from the IoDispatcher binding named in the qualifier metadata.
  private final Provider<CoroutineDispatcher> dispatcher;

  // Stores the twelve providers without calling them, so constructing the factory sets up no
  // database or repository. The parameter order here, in create, in createFromJavaxProviders and
  // in newInstance is the same and must stay aligned.
  public SaveScheduleUseCase_Factory(Provider<Context> context,
      Provider<EventDbUpdater> eventDbUpdater,
      Provider<GetEventUpdateDataUseCase> getEventUpdateDataUseCase,
      Provider<SetLatestScheduleTypeUseCase> setLatestScheduleTypeUseCase,
      Provider<SaveLastUsedCalendarUseCase> saveLastUsedCalendarUseCase,
      Provider<CheckScheduleUpdateDataUseCase> checkScheduleUpdateDataUseCase,
      Provider<GetInviteeConfirmToastMessageUseCase> getInviteeConfirmToastMessageUseCase,
      Provider<AppEventNotification> appEventNotification,
      Provider<ResourcesProvider> resourcesProvider, Provider<StickerRepository> stickerRepository,
      Provider<CalendarAIRepository> calendarAIRepository,
      Provider<CoroutineDispatcher> dispatcher) {
    this.context = context;
    this.eventDbUpdater = eventDbUpdater;
    this.getEventUpdateDataUseCase = getEventUpdateDataUseCase;
    this.setLatestScheduleTypeUseCase = setLatestScheduleTypeUseCase;
    this.saveLastUsedCalendarUseCase = saveLastUsedCalendarUseCase;
    this.checkScheduleUpdateDataUseCase = checkScheduleUpdateDataUseCase;
    this.getInviteeConfirmToastMessageUseCase = getInviteeConfirmToastMessageUseCase;
    this.appEventNotification = appEventNotification;
    this.resourcesProvider = resourcesProvider;
    this.stickerRepository = stickerRepository;
    this.calendarAIRepository = calendarAIRepository;
    this.dispatcher = dispatcher;
  }

  @Override
  public SaveScheduleUseCase get() {
    // Resolves every provider on each call, in field order, and forwards the values positionally.
    // No result is kept between calls, so two gets return two distinct use cases.
    return newInstance(context.get(), eventDbUpdater.get(), getEventUpdateDataUseCase.get(), setLatestScheduleTypeUseCase.get(), saveLastUsedCalendarUseCase.get(), checkScheduleUpdateDataUseCase.get(), getInviteeConfirmToastMessageUseCase.get(), appEventNotification.get(), resourcesProvider.get(), stickerRepository.get(), calendarAIRepository.get(), dispatcher.get());
  }

  // Static entry point equivalent to the constructor, taking Dagger providers directly.
  public static SaveScheduleUseCase_Factory create(Provider<Context> context,
      Provider<EventDbUpdater> eventDbUpdater,
      Provider<GetEventUpdateDataUseCase> getEventUpdateDataUseCase,
      Provider<SetLatestScheduleTypeUseCase> setLatestScheduleTypeUseCase,
      Provider<SaveLastUsedCalendarUseCase> saveLastUsedCalendarUseCase,
      Provider<CheckScheduleUpdateDataUseCase> checkScheduleUpdateDataUseCase,
      Provider<GetInviteeConfirmToastMessageUseCase> getInviteeConfirmToastMessageUseCase,
      Provider<AppEventNotification> appEventNotification,
      Provider<ResourcesProvider> resourcesProvider, Provider<StickerRepository> stickerRepository,
      Provider<CalendarAIRepository> calendarAIRepository,
      Provider<CoroutineDispatcher> dispatcher) {
    return new SaveScheduleUseCase_Factory(context, eventDbUpdater, getEventUpdateDataUseCase, setLatestScheduleTypeUseCase, saveLastUsedCalendarUseCase, checkScheduleUpdateDataUseCase, getInviteeConfirmToastMessageUseCase, appEventNotification, resourcesProvider, stickerRepository, calendarAIRepository, dispatcher);
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider, so the fields keep a single
  // provider type whichever interface the caller holds.
  public static SaveScheduleUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<Context> context, javax.inject.Provider<EventDbUpdater> eventDbUpdater,
      javax.inject.Provider<GetEventUpdateDataUseCase> getEventUpdateDataUseCase,
      javax.inject.Provider<SetLatestScheduleTypeUseCase> setLatestScheduleTypeUseCase,
      javax.inject.Provider<SaveLastUsedCalendarUseCase> saveLastUsedCalendarUseCase,
      javax.inject.Provider<CheckScheduleUpdateDataUseCase> checkScheduleUpdateDataUseCase,
      javax.inject.Provider<GetInviteeConfirmToastMessageUseCase> getInviteeConfirmToastMessageUseCase,
      javax.inject.Provider<AppEventNotification> appEventNotification,
      javax.inject.Provider<ResourcesProvider> resourcesProvider,
      javax.inject.Provider<StickerRepository> stickerRepository,
      javax.inject.Provider<CalendarAIRepository> calendarAIRepository,
      javax.inject.Provider<CoroutineDispatcher> dispatcher) {
    return new SaveScheduleUseCase_Factory(Providers.asDaggerProvider(context), Providers.asDaggerProvider(eventDbUpdater), Providers.asDaggerProvider(getEventUpdateDataUseCase), Providers.asDaggerProvider(setLatestScheduleTypeUseCase), Providers.asDaggerProvider(saveLastUsedCalendarUseCase), Providers.asDaggerProvider(checkScheduleUpdateDataUseCase), Providers.asDaggerProvider(getInviteeConfirmToastMessageUseCase), Providers.asDaggerProvider(appEventNotification), Providers.asDaggerProvider(resourcesProvider), Providers.asDaggerProvider(stickerRepository), Providers.asDaggerProvider(calendarAIRepository), Providers.asDaggerProvider(dispatcher));
  }

  // Builds the use case straight from ready instances with no provider lookup. Because get
  // delegates here, any change to SaveScheduleUseCase's constructor must be mirrored in both this
  // signature and this call.
  public static SaveScheduleUseCase newInstance(Context context, EventDbUpdater eventDbUpdater,
      GetEventUpdateDataUseCase getEventUpdateDataUseCase,
      SetLatestScheduleTypeUseCase setLatestScheduleTypeUseCase,
      SaveLastUsedCalendarUseCase saveLastUsedCalendarUseCase,
      CheckScheduleUpdateDataUseCase checkScheduleUpdateDataUseCase,
      GetInviteeConfirmToastMessageUseCase getInviteeConfirmToastMessageUseCase,
      AppEventNotification appEventNotification, ResourcesProvider resourcesProvider,
      StickerRepository stickerRepository, CalendarAIRepository calendarAIRepository,
      CoroutineDispatcher dispatcher) {
    return new SaveScheduleUseCase(context, eventDbUpdater, getEventUpdateDataUseCase, setLatestScheduleTypeUseCase, saveLastUsedCalendarUseCase, checkScheduleUpdateDataUseCase, getInviteeConfirmToastMessageUseCase, appEventNotification, resourcesProvider, stickerRepository, calendarAIRepository, dispatcher);
  }
}
