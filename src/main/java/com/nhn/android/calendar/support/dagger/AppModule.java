/*
 * A Hilt module in the singleton component that binds the app's shared services. Providers marked
 * @Singleton produce one instance per component, while the unscoped ones run again for each
 * injection. Most bindings construct a default implementation or return an existing instance, and
 * AppInfo and ServerInfo take their values from AppConfig and AppBuildConfig. The unqualified
 * Context bound here is the application context, which providers such as the color-select
 * preference receive.
 */
package com.nhn.android.calendar.support.dagger;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.nhn.android.calendar.AppInitialize;
import com.nhn.android.calendar.ApplicationInitialize;
import com.nhn.android.calendar.app.DefaultAppInfo;
import com.nhn.android.calendar.app.DefaultBuildInfo;
import com.nhn.android.calendar.app.DefaultServerInfo;
import com.nhn.android.calendar.core.common.AppInfo;
import com.nhn.android.calendar.core.common.BuildInfo;
import com.nhn.android.calendar.core.common.ServerInfo;
import com.nhn.android.calendar.core.common.di.ApplicationScope;
import com.nhn.android.calendar.core.common.di.IoDispatcher;
import com.nhn.android.calendar.core.common.di.MainDispatcher;
import com.nhn.android.calendar.core.config.AppBuildConfig;
import com.nhn.android.calendar.core.config.AppConfig;
import com.nhn.android.calendar.core.domain.repeat.usecase.FormatExDateUseCase;
import com.nhn.android.calendar.core.domain.repeat.usecase.GetRRuleWithExDateUseCase;
import com.nhn.android.calendar.core.domain.repeat.usecase.ParseRRuleUseCase;
import com.nhn.android.calendar.core.mobile.appstate.SkinThemeStateApplier;
import com.nhn.android.calendar.core.mobile.auth.Account;
import com.nhn.android.calendar.core.mobile.data.state.SelectedCalendarCleaner;
import com.nhn.android.calendar.core.mobile.datastore.AppPreferences;
import com.nhn.android.calendar.core.mobile.datastore.ColorSelectViewTypePreference;
import com.nhn.android.calendar.core.mobile.domain.anniversary.AnniversaryLoader;
import com.nhn.android.calendar.core.mobile.domain.repeat.DefaultParentRepeatEventValidator;
import com.nhn.android.calendar.core.mobile.domain.repeat.ParentRepeatEventValidator;
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader;
import com.nhn.android.calendar.core.mobile.sticker.StickerManager;
import com.nhn.android.calendar.core.mobile.trustedtime.GmsTrustedTimeSource;
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager;
import com.nhn.android.calendar.core.network.monitor.ConnectivityManagerNetworkMonitor;
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor;
import com.nhn.android.calendar.feature.anniversary.logic.DefaultAnniversaryLoader;
import com.nhn.android.calendar.feature.mobile.file.document.logic.FilePicker;
import com.nhn.android.calendar.feature.mobile.file.document.logic.FilePickerImpl;
import com.nhn.android.calendar.legacy.event.EventBus;
import com.nhn.android.calendar.legacy.event.OttoEventBusProvider;
import com.nhn.android.calendar.work.di.CalendarWorkerFactory;
import com.nhn.android.calendar.work.mobile.fcm.FcmRegister;
import com.nhn.android.calendar.work.mobile.theme.ThemeUpdateCheckStarter;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@InstallIn(SingletonComponent.class)
@dagger.Module
public class AppModule {

    @Provides
    AnniversaryLoader provideAnniversaryLoader() {
        return new DefaultAnniversaryLoader();
    }

    /**
     * The version name and code are literals here, while the sender id and application ids come
     * from configuration. They are read once, since the binding is a singleton.
     */
    @Singleton
    @Provides
    AppInfo provideAppInfo() {
        return new DefaultAppInfo(
            "4.7.8",
            4070801,
            AppConfig.INSTANCE.getFcmSenderId(),
            AppBuildConfig.getApplicationId(),
            AppBuildConfig.marketApplicationId()
        );
    }

    /**
     * Re-exposes the Hilt application context as an unqualified Context singleton, which
     * provideColorSelectViewTypePreference depends on.
     */
    @Deprecated(since = "@ApplicationContext 어노테이션을 이용하여 hilt 기본 바인딩 객체를 사용할 것. 이 메소드는 기존 코드 동작을 위해 유지")
    @Singleton
    @Provides
    Context provideApplicationContext(@ApplicationContext Context context) {
        return context;
    }

    /**
     * Passes all fourteen dependencies to AppInitialize in its constructor order. The two
     * CoroutineDispatcher parameters differ only by their IoDispatcher and MainDispatcher
     * qualifiers, so swapping those annotations would swap the dispatchers.
     */
    @Singleton
    @Provides
    ApplicationInitialize provideApplicationInitialize(
        Application application,
        Account account,
        CalendarWorkerFactory workerFactory,
        WidgetBroadcastManager widgetBroadcastManager,
        @ApplicationScope CoroutineScope applicationScope,
        @IoDispatcher CoroutineDispatcher ioDispatcher,
        @MainDispatcher CoroutineDispatcher mainDispatcher,
        AppPreferences appPreferences,
        SelectedCalendarCleaner selectedCalendarCleaner,
        SkinThemeStateApplier skinThemeStateApplier,
        SkinThemeStateReader skinThemeStateReader,
        ThemeUpdateCheckStarter themeUpdateCheckStarter,
        GmsTrustedTimeSource gmsTrustedTimeSource,
        FcmRegister fcmRegister
    ) {
        return new AppInitialize(
            application,
            account,
            workerFactory,
            widgetBroadcastManager,
            applicationScope,
            ioDispatcher,
            mainDispatcher,
            appPreferences,
            selectedCalendarCleaner,
            skinThemeStateApplier,
            skinThemeStateReader,
            themeUpdateCheckStarter,
            gmsTrustedTimeSource,
            fcmRegister
        );
    }

    /**
     * Unscoped, so each injection gets a new preference object built on the application Context.
     */
    @Provides
    ColorSelectViewTypePreference provideColorSelectViewTypePreference(Context context) {
        return new ColorSelectViewTypePreference(context);
    }

    @Singleton
    @Provides
    ContentResolver provideContentResolver(Application application) {
        return application.getContentResolver();
    }

    /**
     * One OttoEventBusProvider serves the whole component, so posters and subscribers share the
     * same bus.
     */
    @Singleton
    @Provides
    EventBus provideEventBus() {
        return new OttoEventBusProvider();
    }

    /**
     * Unscoped, but it returns the same INSTANCE object every time.
     */
    @Provides
    FilePicker provideFilePicker() {
        return FilePickerImpl.INSTANCE;
    }

    /**
     * Unscoped, so each injection builds a new monitor on the application context.
     */
    @Provides
    NetworkMonitor provideNetworkMonitor(Application application) {
        return new ConnectivityManagerNetworkMonitor(application.getApplicationContext());
    }

    /**
     * Builds the validator's dependency chain by hand. Each FormatExDateUseCase here is a separate
     * new instance.
     */
    @Provides
    ParentRepeatEventValidator provideParentRepeatEventValidator() {
        return new DefaultParentRepeatEventValidator(
            new ParseRRuleUseCase(
                new FormatExDateUseCase(),
                new GetRRuleWithExDateUseCase(
                    new FormatExDateUseCase()
                )
            )
        );
    }

    @Provides
    StickerManager provideStickerManager() {
        return StickerManager.getInstance();
    }

    @Singleton
    @Provides
    BuildInfo providesBuildInfo() {
        return new DefaultBuildInfo(false);
    }

    /**
     * Reads the server, cloud storage, Google APIs and accounts URLs from AppConfig once, when the
     * singleton is first built.
     */
    @Singleton
    @Provides
    ServerInfo providesServerInfo() {
        AppConfig appConfig = AppConfig.INSTANCE;

        return new DefaultServerInfo(
            appConfig.getCalendarServerUrl(),
            appConfig.getCloudStorageUrl(),
            appConfig.getGoogleApisUrl(),
            appConfig.getAccountsUrl()
        );
    }
}
