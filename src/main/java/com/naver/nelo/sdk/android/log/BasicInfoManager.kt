/*
 * Keeps one process-wide cache of device, app, network and session attributes that every outgoing
 * log is stamped with. Each ensure helper fills its key only when it is absent, so values are
 * computed on first use and then reused. fillInBasicInfo runs every helper and copies the cache
 * into a log's attribute map, and getAttribute fills and returns a single entry. The update
 * methods overwrite the network host, the network type or the session id, so logs filled after
 * that call carry the new value. The Android context is read from AppLogger once, when the object
 * is first accessed.
 */
package com.naver.nelo.sdk.android.log

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.buffer.StorageAdapter
import com.naver.nelo.sdk.android.utils.AndroidUtil
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.NetworkUtil
import com.naver.nelo.sdk.android.utils.innerLogger
import com.naver.nelo.sdk.android.utils.StringUtils
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

@SuppressLint("StaticFieldLeak")
object BasicInfoManager {

    /**
     * This cache is shared by all callers. A ConcurrentHashMap cannot hold null values, so a
     * helper that yielded null would make its put throw; fillInBasicInfo and init catch and log
     * that.
     */
    private val basicInfo = ConcurrentHashMap<String, Any>(16)
    /**
     * Read by most helpers. If the init block failed, this field stays unset, and any helper that
     * reads it throws.
     */
    private lateinit var mContext: Context

    /**
     * Runs once, on the first access to this object, so AppLogger.context must already be
     * available by then.
     */
    init {
        try {
            mContext = AppLogger.context
        } catch (e: Throwable) {
            innerLogger.e("BasicInfoManager, init error", e)
        }
    }

    /**
     * Once its key exists, each step does nothing, so repeated calls only fill what is missing. An
     * exception in one step skips the later steps for that call, and those steps are retried on
     * the next call.
     */
    private fun ensureBasicInfo() {
        ensureNetworkType()
        ensureNetworkHost()
        ensureInstallId()
        ensureRooting()
        ensureCarrier()
        ensureCountryCode()
        ensureSessionId()
        ensurePlatform()
        ensureDeviceModel()
        ensureNeloSDKVersion()
        ensureLocale()
        ensureLogSource()
        ensureLogType()
        ensureProcessName()
        ensureDeviceId()
        ensureNeloProcessId()
    }

    private fun ensureCarrier() {
        if (basicInfo.containsKey("Carrier").not()) {
            basicInfo["Carrier"] = AndroidUtil.getCarrier(mContext)
        }
    }

    private fun ensureCountryCode() {
        if (basicInfo.containsKey("CountryCode").not()) {
            basicInfo["CountryCode"] = AndroidUtil.getCountry(mContext)
        }
    }

    /**
     * If AppInfoUtils gives an empty or null id, DeviceID takes the install id instead. For
     * example, a result of "" stores the same value as NeloInstallID.
     */
    private fun ensureDeviceId() {
        if (basicInfo.containsKey("DeviceID").not()) {
            var deviceId = AppInfoUtils.getDeviceId(mContext)
            if (TextUtils.isEmpty(deviceId)) {
                ensureInstallId()
                deviceId = basicInfo["NeloInstallID"].toString()
            }
            basicInfo["DeviceID"] = deviceId
        }
    }

    private fun ensureDeviceModel() {
        if (basicInfo.containsKey("DeviceModel").not()) {
            basicInfo["DeviceModel"] = Build.MODEL
        }
    }

    private fun ensureInstallId() {
        if (basicInfo.containsKey("NeloInstallID").not()) {
            basicInfo["NeloInstallID"] = StorageAdapter.loadInstallId()
        }
    }

    private fun ensureLocale() {
        if (basicInfo.containsKey("Locale").not()) {
            basicInfo["Locale"] = AndroidUtil.getLocale()
        }
    }

    private fun ensureLogSource() {
        if (basicInfo.containsKey("logSource").not()) {
            basicInfo["logSource"] = "nelo2-android"
        }
    }

    private fun ensureLogType() {
        if (basicInfo.containsKey("logType").not()) {
            basicInfo["logType"] = "nelo2-log"
        }
    }

    /**
     * The second check inside the lock stops a thread that waited for the lock from replacing an
     * id that another thread has already stored. The id is generated once for the lifetime of this
     * object.
     */
    private fun ensureNeloProcessId() {
        if (basicInfo.containsKey("NeloProcessID").not()) {
            synchronized("NeloProcessID")
            {
                if (basicInfo.containsKey("NeloProcessID").not()) {
                    basicInfo["NeloProcessID"] = StringUtils.defaultIsNull(UUID.randomUUID(), "-")
                }
            }
        }
    }

    private fun ensureNeloSDKVersion() {
        if (basicInfo.containsKey("NeloSDK").not()) {
            basicInfo["NeloSDK"] = "android-sdk_1.11.1"
        }
    }

    /**
     * The host is only fetched when missing. updateNetworkHost refreshes it later without the
     * presence check.
     */
    private fun ensureNetworkHost() {
        if (basicInfo.containsKey("host").not()) {
            updateNetworkHost()
        }
    }

    private fun ensureNetworkType() {
        if (basicInfo.containsKey("NetworkType").not()) {
            updateNetworkType()
        }
    }

    private fun ensurePlatform() {
        if (basicInfo.containsKey("Platform").not()) {
            // For example, a RELEASE of "13" gives "Android 13".
            val platform = String.format("Android %s", Build.VERSION.RELEASE)
            basicInfo["Platform"] = platform
        }
    }

    private fun ensureProcessName() {
        if (basicInfo.containsKey("processName").not()) {
            basicInfo["processName"] = AppInfoUtils.getCurrentProcessName(mContext)!!
        }
    }

    private fun ensureRooting() {
        if (basicInfo.containsKey("Rooted").not()) {
            // Any result other than true, including null, is recorded as "Not Rooted".
            basicInfo["Rooted"] = if (AndroidUtil.isRooted() == true) "Rooted" else "Not Rooted"
        }
    }

    /**
     * Uses the same double-checked creation as the process id. updateSessionId replaces the id
     * afterwards without taking the lock.
     */
    internal fun ensureSessionId() {
        if (basicInfo.containsKey("SessionID").not()) {
            synchronized("SessionID")
            {
                if (basicInfo.containsKey("SessionID").not()) {
                    basicInfo["SessionID"] = StringUtils.defaultIsNull(UUID.randomUUID(), "-")
                }
            }
        }
    }

    /**
     * The cache is copied only after every ensure step has succeeded, so a failure leaves attrs
     * untouched by this call. Keys already present in attrs are overwritten by the cached values.
     * Errors are logged as warnings and not rethrown.
     */
    fun fillInBasicInfo(attrs: ConcurrentHashMap<String, Any>) {
        try {
            ensureBasicInfo()
            attrs.putAll(basicInfo)
        } catch (throwable: Throwable) {
            innerLogger.w("BasicInfoManager, fillInBasicInfo error", throwable)
        }
    }

    /**
     * Fills the requested entry, then returns its string form. Unlike fillInBasicInfo, this method
     * does not catch exceptions, so a failing helper or an unset context propagates to the caller.
     * An unknown key logs a warning and returns null.
     */
    internal fun getAttribute(key: String): String? {
        return when (key) {
            "Carrier" -> {
                ensureCarrier()
                basicInfo[key].toString()
            }
            "CountryCode" -> {
                ensureCountryCode()
                basicInfo[key].toString()
            }
            "DeviceID" -> {
                ensureDeviceId()
                basicInfo[key].toString()
            }
            "DeviceModel" -> {
                ensureDeviceModel()
                basicInfo[key].toString()
            }
            "Locale" -> {
                ensureLocale()
                basicInfo[key].toString()
            }
            "logSource" -> {
                ensureLogSource()
                basicInfo[key].toString()
            }
            "logType" -> {
                ensureLogType()
                basicInfo[key].toString()
            }
            "NeloProcessID" -> {
                ensureNeloProcessId()
                basicInfo[key].toString()
            }
            "NeloSDK" -> {
                ensureNeloSDKVersion()
                basicInfo[key].toString()
            }
            "NeloInstallID" -> {
                ensureInstallId()
                basicInfo[key].toString()
            }
            "NetworkType" -> {
                ensureNetworkType()
                basicInfo[key].toString()
            }
            "host" -> {
                ensureNetworkHost()
                basicInfo[key].toString()
            }
            "Platform" -> {
                ensurePlatform()
                basicInfo[key].toString()
            }
            "processName" -> {
                ensureProcessName()
                basicInfo[key].toString()
            }
            "Rooted" -> {
                ensureRooting()
                basicInfo[key].toString()
            }
            "SessionID" -> {
                ensureSessionId()
                basicInfo[key].toString()
            }
            else -> {
                innerLogger.w("getAttribute, key = [${key}] not found")
                null
            }
        }
    }

    /**
     * Fills every entry up front. A failure is logged and not rethrown, and any entry left missing
     * is filled by a later ensure call.
     */
    fun init() {
        try {
            ensureBasicInfo()
        } catch (throwable: Throwable) {
            innerLogger.e("BasicInfoManager, init() error", throwable)
        }
    }

    /**
     * Overwrites the host unconditionally, unlike ensureNetworkHost, and logs the calling thread.
     */
    internal fun updateNetworkHost() {
        basicInfo["host"] = NetworkUtil.getCurrentNetworkIPAddress(mContext)
        innerLogger.i("updateNetworkHost, Thread = ${Thread.currentThread()}")
    }

    internal fun updateNetworkType() {
        basicInfo["NetworkType"] = NetworkUtil.getCurrentNetwork(mContext)
        innerLogger.i("updateNetworkType, Thread = ${Thread.currentThread()}, " +
                "NETWORK_TYPE = ${basicInfo["NetworkType"]}")
    }

    /**
     * Replaces the session id without the lock. Logs filled after this call get the new id, while
     * logs already filled keep the old one.
     */
    internal fun updateSessionId() {
        basicInfo["SessionID"] = StringUtils.defaultIsNull(UUID.randomUUID(), "-")
    }
}
