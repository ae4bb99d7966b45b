/*
 * Runs a process-wide event tracker: a companion object keeps one shared NTrackerCore built by
 * configure, and the public track calls check, sample and wrap data in NLog objects that are
 * offered to an EventDispatcher, which hands them to EventDelivery for the collector's "/event"
 * path. Session and screen hooks emit lifecycle logs, start and stop heartbeat delivery, and
 * record screen start times. Every sending path ends in sharedInstance?.offer, so nothing is
 * queued until configure has succeeded. Companion methods marked @Synchronized share one lock, so
 * session, screen and ADID checks do not interleave with each other.
 */
package com.navercorp.ntracker.ntrackersdk

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import com.navercorp.ntracker.ntrackersdk.log.NLog
import com.navercorp.ntracker.ntrackersdk.log.NLogLifecycle
import com.navercorp.ntracker.ntrackersdk.log.NTrackerLogType
import com.navercorp.ntracker.ntrackersdk.model.PreviousSessionInfo
import com.navercorp.ntracker.ntrackersdk.network.NTrackerHttpsURLConnectionClient
import com.navercorp.ntracker.ntrackersdk.network.NTrackerNetworkClient
import com.navercorp.ntracker.ntrackersdk.system.EventDelivery
import com.navercorp.ntracker.ntrackersdk.system.EventDispatcher
import com.navercorp.ntracker.ntrackersdk.system.HeartbeatDelivery
import com.navercorp.ntracker.ntrackersdk.util.GLog
import com.navercorp.ntracker.ntrackersdk.util.InstallReferrerUtil
import com.navercorp.ntracker.ntrackersdk.util.SharedPreferenceManager
import java.util.Locale
import java.util.UUID
import kotlin.concurrent.thread
import org.json.JSONObject

/**
 * Owns the delivery pipeline for one configured tracker; the private constructor leaves configure
 * as the only builder, and it runs after NTrackerContext.instance.init because init reads the
 * collector URL from that context.
 */
class NTrackerCore private constructor(
    private val appContext: Context,
    private val networkClient: NTrackerNetworkClient
) {
    private val eventDelivery: EventDelivery
    private val eventDispatcher: EventDispatcher
    /**
     * Built here but started only by startSession and stopped by stopSessoion, unlike the event
     * pipeline, which starts at construction.
     */
    private val heartbeatDelivery: HeartbeatDelivery

    /**
     * Filled by startScreen and emptied by stopScreen; a stop for an identifier with no entry
     * reports a duration of -1.
     */
    private var screenInfos = mutableMapOf<String, Long>() // key: identifier, value: ts of elapsedRealtime

    init {
        val collectorUrl = NTrackerContext.instance.collectorUrl()
        GLog.always(TAG, "using collector $collectorUrl")
        // Delivery is built before the dispatcher because the dispatcher takes it as its sink; any
        // exception thrown here reaches configure's catch, which leaves sharedInstance null.
        eventDelivery = EventDelivery(appContext, collectorUrl, "/event", networkClient)
        heartbeatDelivery = HeartbeatDelivery(appContext, collectorUrl, "/heartbeat", networkClient)
        eventDispatcher = EventDispatcher(appContext, eventDelivery)

        eventDelivery.start()
        eventDispatcher.start()
    }

    /**
     * Exceptions from the dispatcher are logged and swallowed, so a failing queue does not throw
     * into the host app's tracking calls.
     */
    internal fun offer(log: NLog) {
        try {
            this.eventDispatcher.offer(log)
        } catch (e: Exception) {
            GLog.e(TAG, "failed to offer event to dispatcher.", e)
        }
    }

    companion object {
        private val TAG = NTrackerCore::class.java.simpleName

        /**
         * Assigned only by configure; null means "not initialized" for isInitialized and turns
         * every ?.offer call into a no-op.
         */
        internal var sharedInstance: NTrackerCore? = null
        /**
         * Set on the first initialized startSession, so app-open logging runs at most once per
         * process even though sessions restart; it is set before sending, so a failed send is not
         * retried.
         */
        private var appOpenLogSend = false

        const val InfoKeyDeviceID = "InfoKeyDeviceID"
        const val InfoKeySDKVersion = "InfoKeySDKVersion"
        const val InfoKeyDeviceType = "InfoKeyDeviceType"
        const val InfoKeyPixelRatio = "InfoKeyPixelRatio"

        /**
         * MAX_SERVICE_ID_LENGTH bounds the appID given to configure; MAX_EVENT_NAME_LENGTH is used
         * by isValidEventName.
         */
        private const val MAX_SERVICE_ID_LENGTH = 100
        private const val MAX_EVENT_NAME_LENGTH = 100

        /**
         * configure NTracker Service. you can configure NTracker Service once on the host application.
         * @param phase If not set, default is [NTrackerPhase.RELEASE].
         */
        @JvmOverloads
        @JvmStatic
        @Synchronized
        fun configure(
            context: Context?,
            appID: String,
            corp: String,
            service: String,
            phase: NTrackerPhase = NTrackerPhase.RELEASE,
            loggingOptions: Set<NTrackerLoggingOption> = emptySet(),
            client: NTrackerNetworkClient? = null
        ) {
            // Check whether the given app context is valid or not.
            if (context == null) {
                // Returns before the preference store is initialized, so nothing else in configure
                // runs for a null context.
                GLog.e(TAG, "NTracker initialize fail. Context is null.")
                return
            }
            val appContext = context.applicationContext ?: return

            // Runs before the already-initialized check, so every repeated configure call with a
            // usable context re-initializes the preference store.
            SharedPreferenceManager.init(appContext)

            // Check whether this instance is already initialized.
            if (sharedInstance != null) {
                // A second call returns here, so the phase, options and client of later calls are
                // ignored.
                GLog.d(TAG, "NTracker is already initialized.")
                return
            }

            val buildInfo = if (NTrackerContext.instance.isExternalBuild) "external" else "internal"
            GLog.always(TAG, "-- NTracker SDK Info ------------")
            GLog.always(TAG, "- version : 2.5.16 ($buildInfo)")
            GLog.always(TAG, "- appID :  $appID (corp: $corp, service: $service)")
            GLog.always(TAG, "- phase : ${phase.name}")
            GLog.always(TAG, "- network : ${if (client == null) "default" else "custom"}")
            GLog.always(TAG, "- options : ${loggingOptions.map { it.ordinal }}")
            GLog.always(TAG, "---------------------------------")

            if (loggingOptions.contains(NTrackerLoggingOption.DISABLE_APP_LIFECYCLE)) {
                GLog.w(TAG, "DISABLE_APP_LIFECYCLE")
            }

            if (loggingOptions.contains(NTrackerLoggingOption.DISABLE_ADID)) {
                GLog.w(TAG, "DISABLE_ADID")
            }

            // Check whether the given serviceID is valid or not.
            if (appID.trim { it <= ' ' }.length == 0) {
                GLog.e(TAG, "NTracker initialize fail. Service ID is invalid.")
                return
            }
            if (appID.isEmpty()) {
                GLog.e(TAG, "NTracker initialize fail. Service ID is empty.")
                return
            }
            // For example, a 100-character appID is accepted and a 101-character one is rejected.
            if (appID.length > MAX_SERVICE_ID_LENGTH) {
                GLog.e(TAG, "NTracker initialize fail. Service ID exceeds $MAX_SERVICE_ID_LENGTH characters.")
                return
            }

            // Do initialization.
            try {
                // Context init must precede the constructor, which reads the collector URL from
                // it; if either throws, sharedInstance stays null and configure can be called
                // again.
                NTrackerContext.instance.init(appContext, appID, corp, service, loggingOptions, phase)
                sharedInstance = NTrackerCore(appContext, client ?: NTrackerHttpsURLConnectionClient())
            } catch (e: Exception) {
                GLog.e(TAG, "NTracker initialization is failed. : ${e.message}")
                sharedInstance = null
            }
        }

        /**
         * Sends a "custom.conversion" event named by the caller, sampled by that name, with a
         * fresh lowercase UUID as evt_key and stored click-link data as attribution_info when any
         * is present.
         */
        @JvmOverloads
        @JvmStatic
        fun trackConversionEvent(
            name: String,
            map: Map<String, Any>? = null
        ) {
            if (!isInitialized()) {
                GLog.e(TAG, "NTrackerExt not initialized, failed to send Log. ($name)")
                return
            }
            if (!NTrackerContext.instance.isSamplingLog(name)) {
                return
            }

            val lastClickLinkData = SharedPreferenceManager.getClickLinkData()

            val data = mapOf(
                "evt_ts" to System.currentTimeMillis(),
                "evt_key" to UUID.randomUUID().toString().lowercase(Locale.ROOT),
                "evt_source" to "ntracker",
                "type" to "custom.conversion",
                "conv_type" to name,
            ).let {
                // Attribution is added only when the stored click-link data is neither null nor
                // empty.
                if (!lastClickLinkData.isNullOrEmpty()) {
                    it + mapOf("attribution_info" to lastClickLinkData)
                } else {
                    it
                }
            }

            // In "it + data" the right-hand map wins on duplicate keys, so caller entries cannot
            // override the built fields; a map holding "type" to "x" still ends with type
            // "custom.conversion".
            val log = NLog(
                logType = NLog.LogType.EVENT,
                nTrackerContext = NTrackerContext.instance,
                event = map?.let { it + data } ?: data,
                tags = mapOf("na.site_id" to NTrackerContext.instance.appID),
            )
            sharedInstance?.offer(log)
        }

        /**
         * Returns the built log's JSON, or null when uninitialized, when "type" is missing or not
         * a String, or when that type is not sampled; appID, corp and service come from the caller
         * instead of the configured context.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(
            appID: String,
            corp: String?,
            service: String?,
            parameters: Map<String, Any>,
            logType: NLog.LogType,
            userSegment: Map<String, Any>? = null,
            customDimensions: List<NLogParam>? = null,
            sampling: Boolean = true
        ): JSONObject? {
            if (!isInitialized()) {
                GLog.e(TAG, "NTracker not initialized, failed to logEvent (appID: $appID / corp: $corp / svc: $service)")
                GLog.e(TAG, parameters.toString())
                return null
            }

            // The "type" value is both required and used as the sampling key on the next check.
            if (parameters["type"] == null || parameters["type"] !is String) {
                GLog.e(TAG, "parameter map must have 'type' key.")
                return null
            }
            if (!isSamplingPerfLog(parameters["type"] as String)) {
                return null
            }

            val log = NLog(
                logType = logType,
                nTrackerContext = NTrackerContext.instance,
                event = parameters,
                tags = userSegment,
                extraEnvParameters = customDimensions,
                appID = appID,
                corp = corp,
                service = service
            )
            sharedInstance?.offer(log)
            // The JSON comes from the same NLog that was offered, and it is returned even if offer
            // failed, since offer swallows its errors.
            return log.getJsonObject()
        }

        /**
         * @param customDimensions Additional data about an event to be collected.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(
            parameters: Map<String, Any>,
            logType: NLog.LogType,
            specifiedUserSegment: Map<String, Any>? = null,
            customDimensions: List<NLogParam>? = null,
            enableAutoFilling: Boolean = true
        ): JSONObject? {
            if (!isInitialized()) {
                GLog.e(TAG, "NTracker not initialized, failed to logEvent")
                GLog.e(TAG, parameters.toString())
                return null
            }

            if (parameters["type"] == null || parameters["type"] !is String) {
                GLog.e(TAG, "parameter map must have 'type' key.")
                return null
            }
            if (!isSamplingPerfLog(parameters["type"] as String)) {
                return null
            }

            // Unlike the other trackEvent, no appID, corp or service is passed, so the NLog
            // receives only the configured context.
            val log = NLog(logType = logType, nTrackerContext = NTrackerContext.instance, event = parameters, tags = specifiedUserSegment, extraEnvParameters = customDimensions)
            sharedInstance?.offer(log)
            return log.getJsonObject()
        }

        @JvmStatic
        fun enableDebugLog(enabled: Boolean) {
            // Sets a global GLog flag and works even before configure.
            GLog.isEnabled = enabled
        }

        @JvmStatic
        fun setCookieProvider(provider: NTrackerCookieProvider) {
            // Providers given before configure are dropped, not stored for later.
            if (!isInitialized()) {
                GLog.d(TAG, "NTracker is not initialized. Cannot set Cookie Provider")
                return
            }

            NTrackerContext.instance.setCookieProvider(provider)
        }

        /**
         * Read through the NTrackerContext companion, not the configured instance.
         */
        val collectorUrls: List<String>
            get() = NTrackerContext.collectorUrls()

        val loggingOptions: Set<NTrackerLoggingOption>
            get() = NTrackerContext.instance.loggingOptions

        @JvmStatic
        fun getSDKInfos(): Map<String, Any> {
            // Device ID, type and pixel ratio are read from the context at each call, not cached
            // here.
            return mapOf(
                InfoKeyDeviceID to NTrackerContext.instance.deviceID,
                InfoKeySDKVersion to "2.5.16",
                InfoKeyDeviceType to NTrackerContext.instance.deviceInfo.screenSizeType,
                InfoKeyPixelRatio to NTrackerContext.instance.deviceInfo.displayDensity
            )
        }

        @JvmStatic
        fun isSampledDevice(): Boolean {
            return NTrackerContext.instance.isSampledDevice()
        }

        /**
         * Sends "app_first_adid" once per persisted flag, and only when the ADID is non-empty; the
         * flag is set after the call even if trackConversionEvent returned early, and the lock
         * keeps the background check in startSession and the one in stopSessoion from both
         * sending.
         */
        @Synchronized
        private fun checkADIDCollect() {
            val config = SharedPreferenceManager
            if (!config.getAdidCollected() && NTrackerContext.instance.adid.length > 0) {
                trackConversionEvent("app_first_adid", null)
                config.setAdidCollected(true)
            }
        }

        fun isInitialized(): Boolean {
            return sharedInstance != null
        }

        /**
         * Accepts 1 to 100 characters of letters, digits, underscore, dot and hyphen; "buy.item-1"
         * passes and "buy item" fails on the space.
         */
        private fun isValidEventName(name: String): Boolean {
            if (TextUtils.isEmpty(name) || name.length > MAX_EVENT_NAME_LENGTH) {
                GLog.e(TAG, "log name length is too long or empty. (0~$MAX_EVENT_NAME_LENGTH)")
                return false
            }
            val pattern = Regex("^[a-zA-Z0-9_.-]*$")
            if (!pattern.matches(name)) {
                GLog.e(TAG, "log name has invalid character. ($name)")
                return false
            }
            return true
        }

        fun isSamplingPerfLog(name: String): Boolean {
            return NTrackerContext.instance.isSamplingLog(name)
        }

        /**
         * Waits for updateAppSetID to call back, then fetches install-referrer info; internal
         * builds send one LIFECYCLE AppOpen log, while external builds send conversion events
         * instead.
         */
        @Synchronized
        internal fun sendAppOpenLog(context: NTrackerContext) {
            val appContext = context.appContext
            context.updateAppSetID {
                if (!NTrackerContext.instance.isExternalBuild) {
                    InstallReferrerUtil.fetch(appContext, object : InstallReferrerUtil.InstallReferrerCallback {
                        override fun onReceiveReferrerInfo(info: InstallReferrerUtil.InstallReferrerInfo?) {
                            // Sampling and the lifecycle option are checked inside the callback,
                            // when the referrer data arrives, not when startSession runs.
                            if (!context.isSamplingLog(NTrackerLogType.APP_OPEN.type) || context.loggingOptions.contains(NTrackerLoggingOption.DISABLE_APP_LIFECYCLE)) {
                                return
                            }
                            // When no referrer info arrives, the referrer is null and both
                            // timestamps default to 0.
                            val log = NLog(
                                logType = NLog.LogType.LIFECYCLE,
                                nTrackerContext = context,
                                event = NLogLifecycle.AppOpen(info?.referrer, info?.clickTimeStamp ?: 0L, info?.installTimestamp ?: 0L).getData()
                            )
                            sharedInstance?.offer(log)
                        }
                    })
                } else {
                    InstallReferrerUtil.fetch(appContext, object : InstallReferrerUtil.InstallReferrerCallback {
                        override fun onReceiveReferrerInfo(info: InstallReferrerUtil.InstallReferrerInfo?) {
                            // a negative init timestamp marks the first launch
                            if (context.deviceInfo.initTS < 0L) {
                                trackConversionEvent("app_first_open", null)
                            }
                            // Sent on every callback, with "app_first_open" added before it only
                            // on a first launch.
                            trackConversionEvent("app_open", null)
                        }
                    })
                }
            }
        }

        @JvmStatic
        fun setCookieListener(listener: NLogCookieListener) {
            NTrackerContext.instance.setCookieListener(listener)
        }

        @JvmStatic
        fun setUserProperty(name: String, value: Any?) {
            NTrackerContext.instance.setUserProperty(name, value)
        }

        @Synchronized
        internal fun checkInAppBilling() {
            // Returns silently before configure, so in-app billing is not checked then.
            if (!isInitialized()) {
                return
            }
            NTrackerContext.instance.checkIAB()
        }

        @Synchronized
        internal fun startScreen(screen: ScreenInfo) {
            sharedInstance?.screenInfos?.let {
                it[screen.identifier] = SystemClock.elapsedRealtime()
            }
            if (NTrackerContext.instance.isSamplingLog(NTrackerLogType.SCREEN_START.type)) {
                val log = NLog(logType = NLog.LogType.LIFECYCLE, nTrackerContext = NTrackerContext.instance, event = NLogLifecycle.ScreenStart(screen).getData())
                sharedInstance?.offer(log)
            }
        }

        @Synchronized
        internal fun stopScreen(screen: ScreenInfo) {
            // remove returns the stored start time and clears the entry even when SCREEN_END is
            // not sampled.
            val ts = sharedInstance?.screenInfos?.let {
                it.remove(screen.identifier)
            }
            if (NTrackerContext.instance.isSamplingLog(NTrackerLogType.SCREEN_END.type)) {
                val now = SystemClock.elapsedRealtime()
                // A start at 10,000 ms and a stop at 12,500 ms give 2,500; a stop without a
                // recorded start gives -1.
                val duration = if (ts == null) -1L else (now - ts)
                val log = NLog(logType = NLog.LogType.LIFECYCLE, nTrackerContext = NTrackerContext.instance, event = NLogLifecycle.ScreenStop(screen, duration).getData())
                sharedInstance?.offer(log)
            }
        }

        /**
         * Order per session: one-time app-open log, session reset, ADID refresh on a background
         * thread for external builds, SessionStart log, heartbeat start; any exception undoes it
         * through stopSessoion.
         */
        @Synchronized
        internal fun startSession(activityName: String = "") {
            GLog.i(TAG, "START NTracker : activity=$activityName")
            if (!isInitialized()) {
                return
            }

            try {
                val ntrackerContext = NTrackerContext.instance
                if (!appOpenLogSend) {
                    appOpenLogSend = true
                    sendAppOpenLog(ntrackerContext)
                }
                ntrackerContext.resetSession()

                if (ntrackerContext.isExternalBuild) {
                    // The refresh runs off the calling thread; its checkADIDCollect takes the
                    // companion lock, so it waits until this synchronized method returns.
                    thread {
                        ntrackerContext.updateADID()
                        checkADIDCollect()
                    }
                }

                if (ntrackerContext.isSamplingLog(NTrackerLogType.SESSION_START.type) &&
                    !ntrackerContext.loggingOptions.contains(NTrackerLoggingOption.DISABLE_APP_LIFECYCLE)
                ) {
                    // Previous-session info is read from preferences, where stopSessoion stores it
                    // at each sampled session end.
                    val parameter = NLogLifecycle.SessionStart(activityName, SharedPreferenceManager.getPreviousSessionInfo()).getData()
                    sharedInstance?.offer(NLog(logType = NLog.LogType.LIFECYCLE, nTrackerContext = ntrackerContext, event = parameter))
                }

                sharedInstance?.heartbeatDelivery?.start()
            } catch (e: Exception) {
                GLog.e(TAG, "failed to start NTracker.", e)
                // stopSessoion holds the same lock; JVM monitors are reentrant, so calling it from
                // inside this synchronized method does not deadlock.
                stopSessoion()
            }

            GLog.i(TAG, "NTracker is started.")
        }

        /**
         * Has no isInitialized check; it relies on ?. calls and the try/catch, and stores
         * previous-session info only when the SessionEnd log is sampled and lifecycle logging is
         * enabled.
         */
        @Synchronized
        internal fun stopSessoion(activityName: String = "") {
            GLog.i(TAG, "STOP NTracker : activity=$activityName")
            try {
                val ntrackerContext = NTrackerContext.instance

                if (ntrackerContext.isExternalBuild) {
                    checkADIDCollect()
                }
                ntrackerContext.stopTrackIAB()

                if (ntrackerContext.isSamplingLog(NTrackerLogType.SESSION_END.type) &&
                    !ntrackerContext.loggingOptions.contains(NTrackerLoggingOption.DISABLE_APP_LIFECYCLE)
                ) {
                    // set value for previous session info
                    val sessionDuration = ntrackerContext.sessionDuration
                    val log = NLog(
                        logType = NLog.LogType.LIFECYCLE,
                        nTrackerContext = ntrackerContext,
                        event = NLogLifecycle.SessionEnd(sessionDuration, ntrackerContext.heartbeatCnt, activityName).getData()
                    )
                    // The duration and this log's timestamp are then saved as PreviousSessionInfo
                    // so the next SessionStart can report them.
                    sharedInstance?.offer(log)

                    // set previous session info
                    SharedPreferenceManager.setPreviousSessionInfo(
                        PreviousSessionInfo(ntrackerContext.sessionId, log.timestamp, sessionDuration, PreviousSessionInfo.SessionInfoType.SESSION_END)
                    )
                }

                // Heartbeats stop even when the SessionEnd log was skipped.
                sharedInstance?.heartbeatDelivery?.stop()
            } catch (e: Exception) {
                GLog.e(TAG, "failed to stop NTracker. ", e)
            }
            GLog.i(TAG, "NTracker is stopped.")

        }

        @Synchronized
        internal fun trackIABEvent(purchase: JSONObject, skuDetail: JSONObject) {
        }
    }

}
