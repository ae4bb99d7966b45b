/*
 * Holds the tracker's process-wide state in one eagerly created instance. init must run first with
 * a non-null context: it fills the lateinit identity, option and device fields, seeds the default
 * user info with the device and SSAID values, and opens the first session. The delivery side then
 * reads collectorUrl for the target address, httpHeader for per-queue headers and getUserInfo for
 * the merged user map. updateADID and updateAppSetID later add advertising identifiers to the same
 * default map and to the non-anonymous headers. resetSession resets the session id, start time and
 * heartbeat count together.
 */
package com.navercorp.ntracker.ntrackersdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.navercorp.ntracker.ntrackersdk.model.NTrackerSamplingInfo
import com.navercorp.ntracker.ntrackersdk.system.DeliveryQueue
import com.navercorp.ntracker.ntrackersdk.util.AdvertisingIdUtil
import com.navercorp.ntracker.ntrackersdk.util.ClientIdUtils
import com.navercorp.ntracker.ntrackersdk.util.DeviceInfo
import com.navercorp.ntracker.ntrackersdk.util.GLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.min

class NTrackerContext private constructor() {

    val isExternalBuild: Boolean = "ntracker".contentEquals("ntrackerExt")
    var nLogCookieListener: NLogCookieListener? = null
    var phase: NTrackerPhase = NTrackerPhase.RELEASE
        private set
    var deviceID: String = ""
        private set
    var sessionId: String = ""
        private set

    var adid: String = ""
        private set
    var appSetID: String = ""
        private set

    /**
     * Filled only by init, updateADID and updateAppSetID under the UserInfo keys; the custom map
     * beside it is written by setUserProperty, which refuses those keys.
     */
    private val defaultUserInfo = ConcurrentHashMap<String, Any>()
    private val customUserInfo = ConcurrentHashMap<String, Any>()

    /**
     * Returns no cookie until setCookieProvider replaces it, so by default non-anonymous headers
     * carry no Cookie entry.
     */
    private var cookieProvider: NTrackerCookieProvider = object : NTrackerCookieProvider {
        override fun getCookie(): String? = null
    }
    /**
     * Set by init; httpHeader throws UninitializedPropertyAccessException if it is called before
     * init.
     */
    private lateinit var userAgent: String
    private lateinit var samplingInfo: NTrackerSamplingInfo

    lateinit var appContext: Context
        private set
    lateinit var appID: String
        private set
    lateinit var nLogCorp: String
        private set
    lateinit var nLogService: String
        private set
    lateinit var loggingOptions: Set<NTrackerLoggingOption>
        private set
    lateinit var deviceInfo: DeviceInfo
        private set

    /**
     * elapsedRealtime is monotonic and drives durations, while instanceStartTime below is
     * wall-clock milliseconds used only to build session ids.
     */
    val contextCreateTime = SystemClock.elapsedRealtime()
    var sessionStartElapsedRealTime = SystemClock.elapsedRealtime()
        private set
    private val instanceStartTime = System.currentTimeMillis()
    private val heartbeatSendCount = AtomicInteger(0)

    val heartbeatCnt: Int
        get() = heartbeatSendCount.get()

    // Seconds since the current session started
    val sessionDuration: Long
        get() = (SystemClock.elapsedRealtime() - sessionStartElapsedRealTime) / 1000

    companion object {
        private val TAG = NTrackerContext::class.java.simpleName
        /**
         * Created once at class load through the private constructor; every caller shares this
         * object, so init overwrites its fields in place.
         */
        val instance: NTrackerContext = NTrackerContext()

        lateinit var appName: String

        const val minLongValue: Long = 2222222222
        const val sdkVersion: String = "2.5.16"

        private val COLLECTOR_SERVER_ADDRESS_RELEASE = if (instance.isExternalBuild) {
            "https://ext-collector.example/nlog/sdk/v1/"
        } else {
            "https://collector.example/nlog/sdk/v1/"
        }

        private val COLLECTOR_SERVER_ADDRESS_DEBUG = if (instance.isExternalBuild) {
            "https://ext-collector-stg.example/nlog/sdk/v1/"
        } else {
            "https://collector-stg.example/nlog/sdk/v1/"
        }
        private val isAppNameInitialized: Boolean
            get() = ::appName.isInitialized

        /**
         * Wraps the single address from collectorUrl, so the list always holds exactly one entry.
         */
        fun collectorUrls(): List<String> {
            val collectorUrls: MutableList<String> = ArrayList()
            collectorUrls.add(instance.collectorUrl())

            return collectorUrls
        }
    }

    private val METADATA_KEY_CUSTOM_COLLECTOR = "com.navercorp.ntracker.collector_domain"
    var customCollector: String? = null
        private set

    fun checkIAB() {
        loggingOptions.contains(NTrackerLoggingOption.COLLECT_IAB)
    }

    /**
     * The collectors are not part of this build: the system property "ntracker.collector" (e.g.
     * -Dntracker.collector=http://localhost:8080/nlog/sdk/v1/) points every phase at a server.
     */
    fun collectorUrl(): String {
        // A non-null ntracker.collector property wins over phase and custom collector. Otherwise
        // DEBUG goes to the staging address, and RELEASE goes to the manifest-declared collector
        // if init found one, else to the release address.
        val collectorAddr = System.getProperty("ntracker.collector") ?: when (phase) {
            NTrackerPhase.DEBUG -> {
                COLLECTOR_SERVER_ADDRESS_DEBUG
            }
            NTrackerPhase.RELEASE -> {
                customCollector ?: COLLECTOR_SERVER_ADDRESS_RELEASE
            }
        }

        // appID is appended with no separator, so a base ending in a slash plus appID abc yields
        // base followed by abc; before init only the base is returned.
        return if (::appID.isInitialized) {
            collectorAddr + appID
        } else {
            collectorAddr
        }
    }

    @Synchronized
    fun getUserInfo(default: Boolean): Map<String, Any> {
        // With true, the custom map is merged with the default map, and on a shared key the
        // default value wins because the right operand of plus overrides. With false, only the
        // default identifiers are returned.
        return if (default) customUserInfo + defaultUserInfo
        else defaultUserInfo
    }

    fun httpHeader(queueType: DeliveryQueue.QueueType): Map<String, String> {
        // Anonymous deliveries carry only Connection and User-Agent. Other queues also get both
        // advertising identifiers, which stay empty strings until updateADID or updateAppSetID
        // succeed.
        return if (queueType == DeliveryQueue.QueueType.ANONYMOUS) {
            mapOf(HTTP_HEADER_CONNECTION to "close",
                HTTP_HEADER_USERAGENT to userAgent)
        } else {
            val cookie = cookieProvider.getCookie()
            // listOfNotNull drops the cookie pair when the provider returns null, so no Cookie
            // header is sent at all rather than an empty one.
            listOfNotNull(HTTP_HEADER_CONNECTION to "close",
                    HTTP_HEADER_USERAGENT to userAgent,
                    HTTP_HEADER_DA_DD to this.adid,
                    HTTP_HEADER_DA_DV to this.appSetID,
                    cookie?.let { HTTP_HEADER_COOKIE to cookie })
                .toMap()
        }
    }

    fun incrementHeartbeatCount() {
        heartbeatSendCount.incrementAndGet()
    }

    fun init(appContext: Context?, appID: String, corp: String, service: String,
             loggingOption: Set<NTrackerLoggingOption>, phase: NTrackerPhase) {
        // Returning here leaves every lateinit field unset, so later calls that read them throw.
        if (appContext == null) {
            GLog.e(TAG, "App Context is NULL. NTracker Init Fail.")
            return
        }

        deviceInfo = DeviceInfo(appContext)
        this.appContext = appContext
        this.appID = appID
        this.nLogCorp = corp
        this.nLogService = service
        this.loggingOptions = loggingOption
        this.phase = phase
        this.deviceID = ClientIdUtils.getClientId(appContext)
        // The sampling index is derived from deviceID, so the sampling decision follows the client
        // id.
        this.samplingInfo = NTrackerSamplingInfo(ClientIdUtils.getSamplingIndex(deviceID))
        // Yields for example nApps (Android 13; maker model; myApp; 1.0), built from platform
        // version, Build.MANUFACTURER, model, appID and app version name.
        this.userAgent = buildString {
            append("nApps ")
            append("(Android ${deviceInfo.platformVersion}; ${Build.MANUFACTURER} ${deviceInfo.model}; $appID; ${deviceInfo.appVersionName})")
        }

        // If the application has no metadata bundle, getString on it throws NullPointerException,
        // which lands in the catch and leaves customCollector null, as does any other lookup
        // failure.
        try {
            val bundle =
                appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA).metaData
            val custom = bundle.getString(METADATA_KEY_CUSTOM_COLLECTOR)
            GLog.d(TAG, "custom collector domain : [$custom]")
            // A declared domain is wrapped into the HTTPS collector path; only the RELEASE phase
            // reads it.
            customCollector = custom?.let { "https://$it/nlog/sdk/v1/" }
        } catch (e: Exception) {
            customCollector = null
        }

        defaultUserInfo[UserInfo.DEVICEID.key] = deviceID
        defaultUserInfo[UserInfo.SSAID.key] = deviceInfo.androidId
        // Runs last so the first session starts after all identity fields are in place.
        resetSession()
    }

    fun isSampledDevice(): Boolean {
        // Reports false before init instead of throwing; isSamplingLog below has no such guard.
        return if (::samplingInfo.isInitialized) samplingInfo.isSampleDevice() else false
    }

    fun isSamplingLog(eventType: String): Boolean {
        return samplingInfo.checkSendLog(eventType)
    }

    fun resetSession() {
        // Heartbeat count and session start are reset together with the id, so heartbeatCnt and
        // sessionDuration describe the new session.
        heartbeatSendCount.set(0)
        sessionStartElapsedRealTime = SystemClock.elapsedRealtime()
        // The id is the instance start in seconds in base 32, followed by the seconds elapsed
        // since instance start. The elapsed part is capped at 33,554,431 (32^5 - 1) so it fits
        // five base-32 digits, then zero-padded. 90 seconds gives 2q, padded to 0002q. Two resets
        // within the same elapsed second produce the same id.
        sessionId = (instanceStartTime / 1000).toString(32) + (min(abs((System.currentTimeMillis() - instanceStartTime) / 1000),
            33_554_431L)).toString(32).padStart(5, padChar = '0')
    }

    @Synchronized
    fun setCookieListener(listener: NLogCookieListener) {
        this.nLogCookieListener = listener
    }

    @Synchronized
    fun setCookieProvider(cookieProvider: NTrackerCookieProvider) {
        this.cookieProvider = cookieProvider
    }


    @Synchronized
    fun setUserProperty(name: String, value: Any?) {
        // Any name equal to a UserInfo key is refused, so defaults such as ni or adid cannot be
        // overwritten through this method.
        val legacy = UserInfo.values().find { it.key == name }
        if (legacy != null) {
            GLog.w(TAG, "cannot use name. ('$name' is used as default name)")
            return
        }

        // A null value deletes the property; ConcurrentHashMap does not accept null values.
        if (value == null) {
            customUserInfo.remove(name)
        } else {
            customUserInfo[name] = value
        }
    }

    fun startTrackIAB() {
        loggingOptions.contains(NTrackerLoggingOption.COLLECT_IAB)
    }

    fun stopTrackIAB() {
        loggingOptions.contains(NTrackerLoggingOption.COLLECT_IAB)
    }

    /**
     * Update ADID
     *
     * >This method must be called from Worker thread
     */
    fun updateADID() {
        // Called on the main thread, it logs an error and leaves adid unchanged.
        if (Looper.myLooper() === Looper.getMainLooper()) {
            GLog.e(TAG, "'UpdateADID' Must be called from Worker Thread!!")
            return
        }
        // With DISABLE_ADID set, neither adid nor the ADID entry is touched; a null lookup result
        // stores an empty string.
        if (!loggingOptions.contains(NTrackerLoggingOption.DISABLE_ADID)) {
            adid = AdvertisingIdUtil.getAdvertisingInfo(appContext)?.id ?: ""
            defaultUserInfo[UserInfo.ADID.key] = adid
            GLog.d(TAG, "ADID is $adid")
        }
    }

    /**
     * Update AppSet ID
     */
    @SuppressLint("CheckResult")
    fun updateAppSetID(complete: () -> Unit) {
        // complete runs once on each handled path: success, failure, Play services unavailable, or
        // App Set classes missing at runtime. Other exceptions propagate without calling it.
        try {
            if (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(appContext) == ConnectionResult.SUCCESS
            ) {
                // The listeners fire when the Task finishes, so complete may run after this method
                // has returned.
                AppSet.getClient(appContext).appSetIdInfo.addOnSuccessListener { idInfo ->
                    appSetID = idInfo.id
                    defaultUserInfo[UserInfo.APPSETID.key] = appSetID
                    // Any scope other than SCOPE_APP is logged as DEVELOPER.
                    val appSetIdScope = if (idInfo.scope == AppSetIdInfo.SCOPE_APP) "APP" else "DEVELOPER"
                    GLog.i(TAG, "appSetID is ${idInfo.id} (scope: $appSetIdScope)")
                    complete()
                }.addOnFailureListener {
                    GLog.i(TAG, "appSetID update failed.")
                    complete()
                }
            } else {
                complete()
            }
        } catch (e: ClassNotFoundException) {
            complete()
        } catch (e: NoClassDefFoundError) {
            complete()
        }
    }

    /**
     * These keys name the entries in defaultUserInfo and are the names setUserProperty rejects.
     */
    enum class UserInfo(val key: String) {
        DEVICEID("ni"),
        SSAID("ssaid"),
        ADID("adid"),
        APPSETID("idfv")
    }

    /**
     * Header names used by httpHeader; the da-dd and da-dv values are the ADID and AppSet ID.
     */
    private val HTTP_HEADER_CONNECTION = "Connection"
    private val HTTP_HEADER_COOKIE = "Cookie"
    private val HTTP_HEADER_USERAGENT = "User-Agent"
    private val HTTP_HEADER_DA_DD = "da-dd"
    private val HTTP_HEADER_DA_DV = "da-dv"
}
