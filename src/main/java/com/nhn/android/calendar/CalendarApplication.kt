/*
 * Application entry point that sets global config and the shared context, lets Hilt inject its
 * dependencies, then runs startup steps in a fixed order: logging, setup for migrating insecure
 * data, app initialization, cipher error reporting, permission revocation, event-bus registration,
 * an encrypted-preferences test and a cipher probe. The companion offers static access to the
 * context and a LocalBroadcastManager.
 */
package com.nhn.android.calendar

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nhn.android.calendar.app.AppEventCollector
import com.nhn.android.calendar.cipher.SecureCipherStabilityProbe
import com.nhn.android.calendar.core.common.app.event.AppEvent
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.permission.Permission
import com.nhn.android.calendar.core.common.support.extension.revokePermissionsOnKill
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.config.AppType
import com.nhn.android.calendar.core.config.ServerType
import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler
import com.nhn.android.calendar.core.mobile.appstate.AppEventHandler
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.database.InsecureDBMigrationUtils
import com.nhn.android.calendar.core.mobile.datastore.InsecurePreferenceMigrationUtils
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager
import com.nhn.android.calendar.core.security.EncryptedSharedPreferenceTest
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.support.log.TimberTree
import com.nhn.android.calendar.work.sticker.StickerUpdateWorker
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

@HiltAndroidApp
open class CalendarApplication : Hilt_CalendarApplication() {

    /**
     * Both getters resolve on every call, so they work only after onCreate has called
     * ContextLocator.setApplicationContext.
     */
    companion object {
        @JvmStatic
        val context: Context
            get() = ContextLocator.getApplicationContext()

        @JvmStatic
        val broadcastManager: LocalBroadcastManager
            get() = LocalBroadcastManager.getInstance(context)
    }

    @Inject
    lateinit var initialize: ApplicationInitialize

    @Inject
    lateinit var appEventHandler: AppEventHandler<AppEvent>

    @ApplicationScope
    @Inject
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var appDateHandler: AppDateHandler

    @Inject
    lateinit var widgetBroadcastManager: WidgetBroadcastManager

    @Inject
    lateinit var encryptedSharedPreferenceTest: EncryptedSharedPreferenceTest

    @Inject
    lateinit var secureCipherStabilityProbe: SecureCipherStabilityProbe

    private lateinit var appEventCollector: AppEventCollector

    /**
     * On every configuration change, the sticker update worker is enqueued and widgets are sent an
     * update broadcast.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        StickerUpdateWorker.enqueue(this)
        widgetBroadcastManager.sendWidgetBroadcast(
            this,
            "com.nhn.android.calendar.intent.action.UPDATE_WIDGET",
        )
    }

    /**
     * Order matters: AppConfig and ContextLocator are set before super.onCreate(), where the Hilt
     * base class injects the lateinit fields, and every later step may read those fields.
     * Migration setup runs before initializeApp. The event collector is built only after injection
     * because it needs appDateHandler, appEventHandler and applicationScope.
     */
    override fun onCreate() {
        configureAppInfo()
        ContextLocator.setApplicationContext(this)
        super.onCreate()
        initTimber()
        migrateInsecureData()
        initializeApp()
        reportCipherError()
        requestStoragePermission()
        registerAppEventCollector()
        runEncryptedPreferenceTest()
        startCipherStabilityProbe()
    }

    /**
     * Removes the collector registered in onCreate from the event bus; Android calls onTerminate
     * only in emulated processes, not on real devices.
     */
    override fun onTerminate() {
        super.onTerminate()
        unregisterAppEventCollector()
    }

    private fun configureAppInfo() {
        AppConfig.init(4070801, "4.7.8", "com.nhn.android.calendar", ServerType.get("real"), AppType.MOBILE)
    }

    private fun unregisterAppEventCollector() {
        EventBusProvider.unregister(appEventCollector)
    }

    private fun registerAppEventCollector() {
        appEventCollector = AppEventCollector(appDateHandler, appEventHandler, applicationScope)
        EventBusProvider.register(appEventCollector)
    }

    /**
     * Open, like initTimber, so a subclass can replace this startup step.
     */
    protected open fun initializeApp() {
        initialize.initialize()
    }

    protected open fun initTimber() {
        TimberTree.init()
    }

    /**
     * Runs only if the cipher helper initializes. When both a key alias and an error are present,
     * it logs the error as a warning with the alias as the message and then resets the helper.
     * Otherwise the return leaves the helper untouched.
     */
    private fun reportCipherError() {
        AppComponents.getCipherHelper().takeIf { it.initialize() }
            ?.let {
                val alias = it.getKeyAlias() ?: return
                val error = it.getError() ?: return
                Timber.w(error, alias)
                it.reset()
            }
    }

    private fun migrateInsecureData() {
        InsecurePreferenceMigrationUtils.initialize(this, AppComponents.getCipherHelper())
        InsecureDBMigrationUtils.setCipherHelper(AppComponents.getCipherHelper())
    }

    private fun runEncryptedPreferenceTest() {
        encryptedSharedPreferenceTest.test()
    }

    private fun startCipherStabilityProbe() {
        secureCipherStabilityProbe.runIfEnabled()
    }

    /**
     * On API 33 (TIRAMISU) and above, hands the storage runtime permissions to
     * revokePermissionsOnKill; on older versions nothing happens.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            revokePermissionsOnKill(Permission.Storage.INSTANCE.runtimePermissions)
        }
    }
}
