/*
 * Tells Hilt which concrete class to inject for each of eight app-wide interfaces, so code that
 * asks for an interface such as SyncStatusMonitor or FlavorResourceProvider receives the
 * implementation named in the parameter. Each method is an abstract @Binds mapping with no body,
 * and Dagger generates the wiring from it. Dagger must be able to build every parameter type
 * itself, for example through an injectable constructor. The module is installed in
 * SingletonComponent and each binding carries @Singleton, so each interface resolves to one
 * instance that is shared for as long as that component lives.
 */
package com.nhn.android.calendar.di;

import com.nhn.android.calendar.DefaultFlavorResourceProvider;
import com.nhn.android.calendar.app.DefaultMobileAppComponents;
import com.nhn.android.calendar.common.DefaultMobileModuleFinder;
import com.nhn.android.calendar.core.common.performace.PerformanceTracker;
import com.nhn.android.calendar.core.mobile.appcomponent.MobileAppComponents;
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification;
import com.nhn.android.calendar.core.mobile.appstate.sync.BroadcastSyncStatusMonitor;
import com.nhn.android.calendar.core.mobile.appstate.sync.SyncStatusMonitor;
import com.nhn.android.calendar.core.mobile.common.MobileModuleFinder;
import com.nhn.android.calendar.core.mobile.resource.FlavorResourceProvider;
import com.nhn.android.calendar.core.mobile.widget.core.ImageCalendarWidgetRefresher;
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager;
import com.nhn.android.calendar.feature.detail.base.ui.AppEventNotificationImpl;
import com.nhn.android.calendar.ui.widget.WidgetBroadcastManagerImpl;
import com.nhn.android.calendar.ui.widget.imagecalendar.ImageCalendarWidgetRefresherImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@InstallIn({SingletonComponent.class})
@dagger.Module
public interface ComponentModule {
    // To add an interface, declare another abstract method like this one. Binding the same
    // interface twice in this component makes Dagger fail the build with a duplicate-binding error
    // rather than pick one at runtime.
    @Binds
    @NotNull
    @Singleton
    AppEventNotification bindAppEventNotification(@NotNull AppEventNotificationImpl appEventNotificationImpl);

    @Binds
    @NotNull
    @Singleton
    WidgetBroadcastManager bindWidgetBroadcastManager(@NotNull WidgetBroadcastManagerImpl widgetBroadcaster);

    @Binds
    @NotNull
    @Singleton
    ImageCalendarWidgetRefresher bindImageCalendarWidgetRefresher(@NotNull ImageCalendarWidgetRefresherImpl imageCalendarWidgetRefresher);

    @Binds
    @NotNull
    @Singleton
    MobileAppComponents bindMobileAppComponents(@NotNull DefaultMobileAppComponents mobileAppComponents);

    @Binds
    @NotNull
    @Singleton
    SyncStatusMonitor bindSyncStatusMonitor(@NotNull BroadcastSyncStatusMonitor syncStatusMonitor);

    @Binds
    @NotNull
    @Singleton
    FlavorResourceProvider bindFlavorResourceProvider(@NotNull DefaultFlavorResourceProvider flavorResourceProvider);

    // AppPerformanceTracker_Factory builds a new tracker on every get. The @Singleton scope on
    // this binding is what makes every injection of PerformanceTracker receive the same
    // AppPerformanceTracker instead of a fresh one.
    @Binds
    @NotNull
    @Singleton
    PerformanceTracker bindPerformanceTracker(@NotNull AppPerformanceTracker performanceTracker);

    @Binds
    @NotNull
    @Singleton
    MobileModuleFinder bindMobileModuleFinder(@NotNull DefaultMobileModuleFinder mobileModuleFinder);
}
