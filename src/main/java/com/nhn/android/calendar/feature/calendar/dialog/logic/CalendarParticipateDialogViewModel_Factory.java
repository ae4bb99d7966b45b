/*
 * Builds CalendarParticipateDialogViewModel for Dagger from providers of its four dependencies: a
 * sync status monitor, a network monitor, a calendar-by-path use case and a starting alert flow
 * manager. get asks each provider for a value on every call and passes the results to newInstance,
 * so each call yields a new view model. Whether the dependencies themselves are shared depends on
 * how those providers are scoped.
 */
package com.nhn.android.calendar.feature.calendar.dialog.logic;

import com.nhn.android.calendar.core.mobile.appstate.sync.SyncStatusMonitor;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetCalendarByPathUseCase;
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlertFlowManager;
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalendarParticipateDialogViewModel_Factory implements Factory<CalendarParticipateDialogViewModel> {
    private final Provider<GetCalendarByPathUseCase> getCalendarByPathUseCaseProvider;
    private final Provider<NetworkMonitor> networkMonitorProvider;
    private final Provider<StartingAlertFlowManager> startingAlertFlowManagerProvider;
    private final Provider<SyncStatusMonitor> syncStatusMonitorProvider;

    /**
     * Parameters follow the view model constructor's order (sync status, network, use case, alert
     * flow), which differs from the field order above; create, get and newInstance all keep the
     * constructor's order.
     */
    public CalendarParticipateDialogViewModel_Factory(Provider<SyncStatusMonitor> syncStatusMonitorProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<GetCalendarByPathUseCase> getCalendarByPathUseCaseProvider, Provider<StartingAlertFlowManager> startingAlertFlowManagerProvider) {
        this.syncStatusMonitorProvider = syncStatusMonitorProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.getCalendarByPathUseCaseProvider = getCalendarByPathUseCaseProvider;
        this.startingAlertFlowManagerProvider = startingAlertFlowManagerProvider;
    }

    @Override
    public CalendarParticipateDialogViewModel get() {
        // All four providers are read again on every call; this factory keeps no instance.
        return newInstance(this.syncStatusMonitorProvider.get(), this.networkMonitorProvider.get(), this.getCalendarByPathUseCaseProvider.get(), this.startingAlertFlowManagerProvider.get());
    }

    public static CalendarParticipateDialogViewModel_Factory create(Provider<SyncStatusMonitor> syncStatusMonitorProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<GetCalendarByPathUseCase> getCalendarByPathUseCaseProvider, Provider<StartingAlertFlowManager> startingAlertFlowManagerProvider) {
        return new CalendarParticipateDialogViewModel_Factory(syncStatusMonitorProvider, networkMonitorProvider, getCalendarByPathUseCaseProvider, startingAlertFlowManagerProvider);
    }

    /**
     * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider and
     * then used exactly like the dagger.internal version.
     */
    public static CalendarParticipateDialogViewModel_Factory create(javax.inject.Provider<SyncStatusMonitor> provider, javax.inject.Provider<NetworkMonitor> provider2, javax.inject.Provider<GetCalendarByPathUseCase> provider3, javax.inject.Provider<StartingAlertFlowManager> provider4) {
        return new CalendarParticipateDialogViewModel_Factory(Providers.asDaggerProvider(provider), Providers.asDaggerProvider(provider2), Providers.asDaggerProvider(provider3), Providers.asDaggerProvider(provider4));
    }

    /**
     * Calls the constructor directly with no null checks, so it also serves callers that already
     * hold the four dependencies.
     */
    public static CalendarParticipateDialogViewModel newInstance(SyncStatusMonitor syncStatusMonitor, NetworkMonitor networkMonitor, GetCalendarByPathUseCase getCalendarByPathUseCase, StartingAlertFlowManager startingAlertFlowManager) {
        return new CalendarParticipateDialogViewModel(syncStatusMonitor, networkMonitor, getCalendarByPathUseCase, startingAlertFlowManager);
    }
}
