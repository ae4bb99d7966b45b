/*
 * Runs the app's startup sequence: the constructor receives the collaborators, and initialize
 * calls a fixed list of private steps in order. Most steps are synchronous calls into static SDK
 * or module initializers. The trusted-time, theme-check, widget-recovery and version-history steps
 * are launched on applicationScope with ioDispatcher, so they finish after initialize returns, in
 * no fixed order among themselves. Some steps rely on earlier ones: the key store set up first is
 * read when analytics starts near the end, and later remote config changes reach performance and
 * sync settings through a listener.
 */
package com.nhn.android.calendar

import android.app.Application
import android.content.Intent
import android.os.strictmode.Violation
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.core.SpringSpec
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.kakao.sdk.common.KakaoSdk
import com.naver.android.keybox.Keybox
import com.naver.api.security.client.MACManager
import com.naver.api.util.Type
import com.naver.common.sdk.mobile.uns.UNSNoticeInitializer
import com.navercorp.android.pep.common.PEPContext
import com.navercorp.android.pep.common.config.PEPBuildConfig
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.cookie.NidCookieManager
import com.nhn.android.calendar.app.AppActiveObserverModule
import com.nhn.android.calendar.app.toUnsServerType
import com.nhn.android.calendar.core.common.AppModuleConnectors
import com.nhn.android.calendar.core.common.app.active.AppActiveObserver
import com.nhn.android.calendar.core.common.devtool.AppsflyerEventMonitor
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.di.MainDispatcher
import com.nhn.android.calendar.core.common.installConnectors
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import com.nhn.android.calendar.core.common.support.util.DeviceUtils
import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.config.remote.CalendarRemoteConfig
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.keybox.KeyboxInitializer
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.appstate.SkinThemeStateApplier
import com.nhn.android.calendar.core.mobile.auth.Account
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.data.state.SelectedCalendarCleaner
import com.nhn.android.calendar.core.mobile.database.UserDbVersionUpgrade
import com.nhn.android.calendar.core.mobile.database.configuration.model.UserDataMap
import com.nhn.android.calendar.core.mobile.database.sqlite.UserDatabase
import com.nhn.android.calendar.core.mobile.datastore.AppPreferences
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences
import com.nhn.android.calendar.core.mobile.datastore.MigrationPreferences
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeState
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader
import com.nhn.android.calendar.core.mobile.initialize.AppDate
import com.nhn.android.calendar.core.mobile.log.MobileNeloLogger
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.trustedtime.GmsTrustedTimeSource
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager
import com.nhn.android.calendar.feature.devtool.ui.AppsflyerEventMonitorInstaller
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.database.support.container.CalendarUIContainer
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.rx.RxJavaPluginsInitializer
import com.nhn.android.calendar.legacy.ui.theme.AppThemeSupport
import com.nhn.android.calendar.support.performance.Performance
import com.nhn.android.calendar.ui.widget.ImageCalendarWidgetRecovery
import com.nhn.android.calendar.work.di.CalendarWorkerFactory
import com.nhn.android.calendar.work.mobile.fcm.FcmRegister
import com.nhn.android.calendar.work.mobile.theme.ThemeUpdateCheckStarter
import com.nhn.android.calendar.work.sticker.StickerUpdateWorker
import com.nhn.android.promotionbanner.core.common.PromotionBannerEnvType
import com.nhn.android.promotionbanner.core.common.initializer.PromotionBannerInit
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.danlew.android.joda.JodaTimeAndroid
import timber.log.Timber

/**
 * Keeps no mutable state of its own; everything it touches is either injected here or reached
 * through singletons, so calling initialize more than once would rerun every static initializer.
 */
internal class AppInitialize(
    private val context: Application,
    private val account: Account,
    private val calendarWorkerFactory: CalendarWorkerFactory,
    private val widgetBroadcastManager: WidgetBroadcastManager,
    @param:ApplicationScope private val applicationScope: CoroutineScope,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @param:MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val appPreferences: AppPreferences,
    private val selectedCalendarCleaner: SelectedCalendarCleaner,
    private val skinThemeStateApplier: SkinThemeStateApplier,
    private val skinThemeStateReader: SkinThemeStateReader,
    private val themeUpdateCheckStarter: ThemeUpdateCheckStarter,
    private val gmsTrustedTimeSource: GmsTrustedTimeSource,
    private val fcmRegister: FcmRegister,
) : ApplicationInitialize {

    /**
     * Order matters: initKeybox runs before initAppsflyer reads Keybox.getAfDevKey(), and
     * initWorkManager installs the custom worker factory before any later step enqueues work.
     * initNds starts performance tracking before initRemoteConfig, so tracking begins with
     * whatever performance config is present at that moment.
     */
    override fun initialize() {
        initKeybox()
        initAccount()
        closeLegacyDatabase()
        initWorkManager()
        initTrustedTime()
        enqueueStickerUpdate()
        triggerThemeUpdateCheck()
        triggerWidgetThemeUpdateCheck()
        registerFcm()
        recoverImageWidgets()
        initUnsNotice()
        initMacManager()
        initAppActiveObserver()
        initEventMonitor()
        initComponents()
        initNds()
        initRxJava()
        initJodaTime()
        initAppTheme()
        initRemoteConfig()
        initNeloLogger()
        initReserved()
        initKakaoSdk()
        initModuleConnectors()
        refreshDates()
        refreshUserData()
        initPromotionBanner()
        initSheetDefaults()
        initPep()
        initAppsflyer()
        updateAppVersionHistory()
        cleanSelectedCalendar()
        applySkinTheme()
    }

    /**
     * Reached only through initNds, which runs before CalendarRemoteConfig.init; later config
     * updates reach Performance through onRemoteConfigChanged instead.
     */
    private fun initPerformance() {
        Performance.start(MobileRemoteConfig.performanceConfig)
    }

    private fun initPromotionBanner() {
        // getPromotionEnvType always returns REAL, so the banner module is never pointed at
        // another environment from here.
        PromotionBannerInit.initialize(
            context = context,
            serviceReportId = "cal",
            promotionBannerEnvType = getPromotionEnvType(),
            appVersion = "4.7.8",
            screenReportId = "CAL",
        )
    }

    private fun initRxJava() {
        RxJavaPluginsInitializer.init()
    }

    private fun initTrustedTime() {
        // Runs off the caller's thread on the application scope, so initialize does not wait for
        // the trusted time client to be ready.
        applicationScope.launch(ioDispatcher) {
            gmsTrustedTimeSource.initTrustedTimeClient()
        }
    }

    private fun initUnsNotice() {
        UNSNoticeInitializer.init(
            context,
            "4.7.8",
            "calendarapp",
            AppConfig.toUnsServerType(),
        )
    }

    private fun refreshUserData() {
        // Copies the current server and storage URLs from AppConfig into UserDataMap so that user
        // data lookups build requests against them.
        UserDataMap.initServerUrls(
            AppConfig.calendarServerUrl,
            AppConfig.cloudStorageUrl,
        )
    }

    private fun initReserved() {
    }

    private fun logStrictModeViolation(violation: Violation) {
        Timber.w(violation.cause)
    }

    private fun initWorkManager() {
        // WorkManager is initialized by hand here so that every worker is created by
        // calendarWorkerFactory, and initialization failures go to logWorkError instead of being
        // thrown.
        WorkManager.initialize(
            context,
            Configuration.Builder()
                .setInitializationExceptionHandler { this.logWorkError(it) }
                .setWorkerFactory(calendarWorkerFactory)
                .build(),
        )
    }

    private fun logWorkError(e: Throwable?) {
        Timber.e(e)
    }

    // Replaces Material3's bottom sheet animation spec with a default spring through reflection.
    private fun initSheetDefaults() {
        // The field is static on the file-level class, so it is set with a null receiver.
        // runCatching keeps startup going if the class or field cannot be found, leaving the
        // library's own spec in place.
        runCatching {
            val defaultsClass = Class.forName("androidx.compose.material3.SheetDefaultsKt")
            val animationSpecField = defaultsClass.getDeclaredField("BottomSheetAnimationSpec")
            animationSpecField.isAccessible = true
            animationSpecField.set(null, SpringSpec<Float>())
        }
    }

    private fun closeLegacyDatabase() {
        try {
            // The legacy database handle is fetched and closed only after at least one migration
            // has been recorded; getDatabase may return null, and any exception here is ignored so
            // startup continues.
            if (MigrationPreferences(context).isAnyMigrated()) {
                UserDatabase.getInstance(context, UserDbVersionUpgrade)
                    .getDatabase()?.close()
            }
        } catch (e: Exception) {
        }
    }

    private fun recoverImageWidgets() {
        // Recovery runs in the background on the IO dispatcher, so widget state may still be
        // repaired after the UI is already showing.
        applicationScope.launch(ioDispatcher) {
            ImageCalendarWidgetRecovery.recoverOrphans(context)
        }
    }

    private fun cleanSelectedCalendar() {
        selectedCalendarCleaner.start()
    }

    private fun applySkinTheme() {
        skinThemeStateApplier.start()
    }

    private fun registerFcm() {
        fcmRegister.registerToken()
    }

    private fun enqueueStickerUpdate() {
        StickerUpdateWorker.enqueue(context)
    }

    private fun triggerThemeUpdateCheck() {
        // The theme check and the widget theme check below are launched as separate coroutines, so
        // either may finish first.
        applicationScope.launch(ioDispatcher) {
            themeUpdateCheckStarter.start()
        }
    }

    private fun triggerWidgetThemeUpdateCheck() {
        applicationScope.launch(ioDispatcher) {
            themeUpdateCheckStarter.startWidgetThemes()
        }
    }

    private fun updateAppVersionHistory() {
        // Records a version change only once per new version. For example, a stored current code
        // of 4070700 becomes the previous code and 4070801 becomes current; on the next launch the
        // codes match and nothing is written.
        applicationScope.launch(ioDispatcher) {
            val versionCode = 4070801

            if (appPreferences.getCurrentAppVersionCode() != versionCode) {
                appPreferences.setPreviousAppVersionCode(appPreferences.getCurrentAppVersionCode())
                appPreferences.setCurrentAppVersionCode(versionCode)
            }
        }
    }

    private fun getPromotionEnvType(): PromotionBannerEnvType {
        return PromotionBannerEnvType.REAL
    }

    private fun initAppActiveObserver() {
        // MainActivity is the activity class the observer is registered with, and the callback
        // module gets the application scope and fcmRegister so it can act when the app becomes
        // active.
        AppActiveObserver.register(context, MainActivity::class.java)
        AppActiveObserver.setCallback(AppActiveObserverModule(applicationScope, context, fcmRegister))
    }

    private fun refreshDates() {
        AppDate.refreshAll()
    }

    private fun initModuleConnectors() {
        // Installs a single object that gives core modules access to app-level services: cipher,
        // locale, time zone, widget broadcasts, the UI cache and local broadcasts. normalizeString
        // passes its input to the cipher helper's encrypt, and isEnabled reports whether that
        // helper is supported.
        AppModuleConnectors.installConnectors(object : AppModuleConnectors {

            override fun decryptText(base64EncryptedCipherText: String): String =
                AppComponents.getCipherHelper().decrypt(base64EncryptedCipherText)

            override fun normalizeString(s: String?): String? = AppComponents.getCipherHelper().encrypt(s)

            override fun log(any: Any) {
                EventBusProvider.post(any)
            }

            override fun getLocale(): Locale = LocaleInfo.getLocale(CalendarApplication.context)

            override fun reset() {
                widgetBroadcastManager.sendWidgetBroadcast(
                    context,
                    "com.nhn.android.calendar.intent.action.UPDATE_WIDGET",
                )
            }

            override fun getZoneId(): ZoneId = AppClock.getZone()

            override fun refresh() {
                // Empties the shared UI container so that calendar data is reloaded on next
                // access; setTime below removes only the entry for one calendar id.
                CalendarUIContainer.Companion.getInstance().clear()
            }

            override fun handleIntent(intent: Intent) {
                LocalBroadcastManager.getInstance(AppComponents.getContext()).sendBroadcast(intent)
            }

            override fun setTime(calendarId: Long) {
                CalendarUIContainer.Companion.getInstance().removeCalendar(
                    calendarId,
                )
            }

            override fun isEnabled(): Boolean = AppComponents.getCipherHelper().isSupported()
        })
    }

    private fun initRemoteConfig() {
        // Passes the login id, login cookie, a SHA-256 based device id and the user id, so these
        // values are read once at startup from the login state at that moment.
        CalendarRemoteConfig.init(
            context,
            "naver_calendar_app",
            "4.7.8",
            NidLoginManager.getIdNo(),
            NidCookieManager.getInstance().getNidCookie(true),
            DeviceUtils.createDeviceUniqueIdWithSha256(context),
            LoginSupport.userId,
        )
        // The listener is added after init, so a change delivered during init itself would not
        // reach onRemoteConfigChanged.
        CalendarRemoteConfig.addRemoteConfigChangedListener(::onRemoteConfigChanged)
    }

    private fun onRemoteConfigChanged(isDataChanged: Boolean) {
        val settingConfig = MobileRemoteConfig.settingConfig
        val performanceConfig = MobileRemoteConfig.performanceConfig

        Timber.d(
            "onRemoteConfigChanged (isDataChanged=$isDataChanged, $settingConfig, $performanceConfig",
        )

        // Configs are logged on every callback, but performance settings and the full-sync start
        // year are applied only when the fetched data actually changed.
        if (isDataChanged) {
            Performance.applyConfig(MobileRemoteConfig.performanceConfig)
            Settings.getInstance()
                .setFullSyncStartYear(MobileRemoteConfig.settingConfig.fullSyncStartYear)
        }
    }

    private fun initAppTheme() {
        // Collects the skin theme state for as long as applicationScope lives. While Loading
        // nothing changes; an applied skin forces light mode, and with no skin the regular app
        // theme rules take over.
        applicationScope.launch(mainDispatcher) {
            skinThemeStateReader.state.collect { skinThemeState ->
                when (skinThemeState) {
                    is SkinThemeState.Loading,
                    -> Unit

                    is SkinThemeState.Applied,
                    -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

                    is SkinThemeState.None,
                    -> AppThemeSupport.init()
                }
            }
        }
    }

    private fun initAccount() {
        // Runs right after the key store is set up and before any step that reads login state,
        // such as remote config.
        account.persistSession(context)
    }

    private fun initKakaoSdk() {
        KakaoSdk.init(
            context,
            context.getString(R.string.kakao_app_key),
        )
    }

    private fun initKeybox() {
        Keybox.init(context)
        KeyboxInitializer.init(context)
    }

    private fun initMacManager() {
        // A failure here is logged and startup carries on without MAC signing being set up.
        try {
            MACManager.initialize(Type.KEY, "YOUR_HMAC_KEY")
        } catch (e: Exception) {
            Timber.e(e, "MACManager not initialize=%s", e.message)
        }
    }

    private fun initNds() {
        Nds.init(context)
        initPerformance()
    }

    private fun initNeloLogger() {
        MobileNeloLogger.init()
    }

    private fun initAppsflyer() {
        Appsflyer.initialize(context, Keybox.getAfDevKey())
    }

    private fun initComponents() {
        // Clears the notification channels through AppComponents on every app start.
        AppComponents.getNotiChannelManager().clearChannels()
    }

    private fun initPep() {
        PEPContext.initialize(
            context,
            buildConfig = PEPBuildConfig(AppBuildConfig.isRealRelease(), AppBuildConfig.isDebugBuild()),
        )
    }

    private fun initEventMonitor() {
        // The monitor's enabled flag comes from the stored developer option, and the installer is
        // given the application scope to run its work on.
        AppsflyerEventMonitor.setEnabled(DeveloperOptionPreferences(context).getAppsflyerEventMonitor())
        AppsflyerEventMonitorInstaller.install(
            application = context,
            scope = applicationScope,
        )
    }

    private fun initJodaTime() {
        JodaTimeAndroid.init(context)
    }
}
