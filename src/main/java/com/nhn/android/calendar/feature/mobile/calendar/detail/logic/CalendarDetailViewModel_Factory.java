/*
 * Builds a CalendarDetailViewModel from eleven dependency providers. The providers are stored at
 * construction and are read only in get, which calls each one in constructor order and passes the
 * results to newInstance. Nothing is cached, so every get call creates a new view model from fresh
 * provider results. The two static creation methods differ only in the provider type they accept.
 * newInstance can be used on its own when the dependencies are already at hand.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.logic;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.nhn.android.calendar.core.common.app.event.AppEvent;
import com.nhn.android.calendar.core.mobile.appstate.AppEventHandler;
import com.nhn.android.calendar.core.mobile.appstate.sync.SyncStatusMonitor;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetFlowableCalendarByPathUseCase;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetFlowableCalendarMembersUseCase;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetFlowableCalendarUseCase;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.SaveCalendarWithSyncUseCase;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.UpdateCalendarOpenUseCase;
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The context dependency carries the application-context qualifier, so the view model receives the
 * application context rather than an activity.
 */
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@ScopeMetadata
public final class CalendarDetailViewModel_Factory implements Factory<CalendarDetailViewModel> {
   private final Provider<Context> context;
   // SavedStateHandle gives the view model access to state saved and restored across process
   // recreation.
   private final Provider<SavedStateHandle> savedStateHandle;
   private final Provider<NetworkMonitor> networkMonitor;
   private final Provider<SyncStatusMonitor> syncStatusMonitor;
   private final Provider<GetFlowableCalendarUseCase> getFlowableCalendarUseCase;
   private final Provider<GetFlowableCalendarMembersUseCase> getFlowableCalendarMembersUseCase;
   private final Provider<GetFlowableCalendarByPathUseCase> getFlowableCalendarByPathUseCase;
   private final Provider<UpdateCalendarOpenUseCase> updateCalendarOpenUseCase;
   private final Provider<SaveCalendarWithSyncUseCase> saveCalendarWithSyncUseCase;
   private final Provider<CalendarRepository> calendarRepository;
   // The generic argument is part of the binding key, so the bound handler must be typed exactly
   // as AppEventHandler of AppEvent.
   private final Provider<AppEventHandler<AppEvent>> appEventHandler;

   // Stores the providers without calling any of them, so constructing the factory creates no
   // dependency.
   public CalendarDetailViewModel_Factory(Provider<Context> context, Provider<SavedStateHandle> savedStateHandle, Provider<NetworkMonitor> networkMonitor, Provider<SyncStatusMonitor> syncStatusMonitor, Provider<GetFlowableCalendarUseCase> getFlowableCalendarUseCase, Provider<GetFlowableCalendarMembersUseCase> getFlowableCalendarMembersUseCase, Provider<GetFlowableCalendarByPathUseCase> getFlowableCalendarByPathUseCase, Provider<UpdateCalendarOpenUseCase> updateCalendarOpenUseCase, Provider<SaveCalendarWithSyncUseCase> saveCalendarWithSyncUseCase, Provider<CalendarRepository> calendarRepository, Provider<AppEventHandler<AppEvent>> appEventHandler) {
      this.context = context;
      this.savedStateHandle = savedStateHandle;
      this.networkMonitor = networkMonitor;
      this.syncStatusMonitor = syncStatusMonitor;
      this.getFlowableCalendarUseCase = getFlowableCalendarUseCase;
      this.getFlowableCalendarMembersUseCase = getFlowableCalendarMembersUseCase;
      this.getFlowableCalendarByPathUseCase = getFlowableCalendarByPathUseCase;
      this.updateCalendarOpenUseCase = updateCalendarOpenUseCase;
      this.saveCalendarWithSyncUseCase = saveCalendarWithSyncUseCase;
      this.calendarRepository = calendarRepository;
      this.appEventHandler = appEventHandler;
   }

   @Override
   public CalendarDetailViewModel get() {
      // Provider calls run left to right in the view model's parameter order. If any provider
      // throws, the exception propagates and no view model is created.
      return newInstance(this.context.get(), this.savedStateHandle.get(), this.networkMonitor.get(), this.syncStatusMonitor.get(), this.getFlowableCalendarUseCase.get(), this.getFlowableCalendarMembersUseCase.get(), this.getFlowableCalendarByPathUseCase.get(), this.updateCalendarOpenUseCase.get(), this.saveCalendarWithSyncUseCase.get(), this.calendarRepository.get(), this.appEventHandler.get());
   }

   // Only wraps the given providers and checks none of them, so a null provider fails only when
   // get calls it.
   public static CalendarDetailViewModel_Factory create(Provider<Context> context, Provider<SavedStateHandle> savedStateHandle, Provider<NetworkMonitor> networkMonitor, Provider<SyncStatusMonitor> syncStatusMonitor, Provider<GetFlowableCalendarUseCase> getFlowableCalendarUseCase, Provider<GetFlowableCalendarMembersUseCase> getFlowableCalendarMembersUseCase, Provider<GetFlowableCalendarByPathUseCase> getFlowableCalendarByPathUseCase, Provider<UpdateCalendarOpenUseCase> updateCalendarOpenUseCase, Provider<SaveCalendarWithSyncUseCase> saveCalendarWithSyncUseCase, Provider<CalendarRepository> calendarRepository, Provider<AppEventHandler<AppEvent>> appEventHandler) {
      return new CalendarDetailViewModel_Factory(context, savedStateHandle, networkMonitor, syncStatusMonitor, getFlowableCalendarUseCase, getFlowableCalendarMembersUseCase, getFlowableCalendarByPathUseCase, updateCalendarOpenUseCase, saveCalendarWithSyncUseCase, calendarRepository, appEventHandler);
   }

   // Wraps each javax.inject provider with Providers.asDaggerProvider, so the factory stores a
   // single provider type and behaves the same as one made by create.
   public static CalendarDetailViewModel_Factory createFromJavaxProviders(javax.inject.Provider<Context> context, javax.inject.Provider<SavedStateHandle> savedStateHandle, javax.inject.Provider<NetworkMonitor> networkMonitor, javax.inject.Provider<SyncStatusMonitor> syncStatusMonitor, javax.inject.Provider<GetFlowableCalendarUseCase> getFlowableCalendarUseCase, javax.inject.Provider<GetFlowableCalendarMembersUseCase> getFlowableCalendarMembersUseCase, javax.inject.Provider<GetFlowableCalendarByPathUseCase> getFlowableCalendarByPathUseCase, javax.inject.Provider<UpdateCalendarOpenUseCase> updateCalendarOpenUseCase, javax.inject.Provider<SaveCalendarWithSyncUseCase> saveCalendarWithSyncUseCase, javax.inject.Provider<CalendarRepository> calendarRepository, javax.inject.Provider<AppEventHandler<AppEvent>> appEventHandler) {
      return new CalendarDetailViewModel_Factory(Providers.asDaggerProvider(context), Providers.asDaggerProvider(savedStateHandle), Providers.asDaggerProvider(networkMonitor), Providers.asDaggerProvider(syncStatusMonitor), Providers.asDaggerProvider(getFlowableCalendarUseCase), Providers.asDaggerProvider(getFlowableCalendarMembersUseCase), Providers.asDaggerProvider(getFlowableCalendarByPathUseCase), Providers.asDaggerProvider(updateCalendarOpenUseCase), Providers.asDaggerProvider(saveCalendarWithSyncUseCase), Providers.asDaggerProvider(calendarRepository), Providers.asDaggerProvider(appEventHandler));
   }

   // Passes already-resolved dependencies straight to the view model constructor in the same
   // order, letting callers build the view model without providers.
   public static CalendarDetailViewModel newInstance(Context context, SavedStateHandle savedStateHandle, NetworkMonitor networkMonitor, SyncStatusMonitor syncStatusMonitor, GetFlowableCalendarUseCase getFlowableCalendarUseCase, GetFlowableCalendarMembersUseCase getFlowableCalendarMembersUseCase, GetFlowableCalendarByPathUseCase getFlowableCalendarByPathUseCase, UpdateCalendarOpenUseCase updateCalendarOpenUseCase, SaveCalendarWithSyncUseCase saveCalendarWithSyncUseCase, CalendarRepository calendarRepository, AppEventHandler<AppEvent> appEventHandler) {
      return new CalendarDetailViewModel(context, savedStateHandle, networkMonitor, syncStatusMonitor, getFlowableCalendarUseCase, getFlowableCalendarMembersUseCase, getFlowableCalendarByPathUseCase, updateCalendarOpenUseCase, saveCalendarWithSyncUseCase, calendarRepository, appEventHandler);
   }
}
