/*
 * Wraps the LiveOps SDK for the app's remote configuration. init calls LiveOps.init with a header
 * creator, a user-id provider and a mode. It then adds targeting factors and runs a first
 * fetch-and-activate. Every fetch reports through one shared callback, which passes each
 * registered listener a flag saying whether values changed. forceUpdateFactor re-adds recomputed
 * factors and fetches twice, ten seconds apart, on a background dispatcher. getBoolean and
 * getString read values from RemoteConfig.
 */
package com.nhn.android.calendar.core.config.remote

import android.app.Application
import android.os.Build

import com.navercorp.liveops.core.LiveOps
import com.navercorp.liveops.core.LiveOpsCallback
import com.navercorp.liveops.remoteconfig.RemoteConfig
import com.nhn.android.calendar.core.config.AppConfig

import java.security.MessageDigest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 리모트 컨피그
 */
object CalendarRemoteConfig {

    /**
     * 캘린더에서 설정한 Factor(remoteConfig 일치여부 확인)를 담기 위한 클래스
     */
    object Factor {
        /**
         * Keys of the targeting factors sent to LiveOps; createFactors fills them from device, app
         * and user values.
         */
        const val KEY_OS_VERSION = "OS Version"
        const val KEY_APP_VERSION = "App Version"
        const val KEY_PLATFORM = "Platform"
        const val KEY_ID_NO = "ID_NO"
        const val KEY_NID_ID = "NID_ID"
        const val KEY_AB_TEST_WHITELIST = "A/B Test WhiteList"
        const val KEY_AB_TEST_RATIO = "A/B Test Ratio"
    }

    fun interface RemoteConfigChangedListener {
        fun onRemoteConfigChanged(updated: Boolean)
    }

    /**
     * Shared by add/remove and the fetch callback; a listener only hears about fetches that
     * complete after it is added.
     */
    private val listeners = mutableListOf<RemoteConfigChangedListener>()

    // remoteConfig fetch 간격 10초
    private const val fetchIntervalMillis: Long = 10_000

    /**
     * Single callback passed to every fetch. Errors are ignored, so listeners are notified only on
     * success.
     */
    private val liveOpsCallback = object : LiveOpsCallback {
        override fun onError(e: Throwable) {
            // 별도의 처리 필요 없음
        }

        // The updated flag is true for any success type other than NOT_UPDATED.
        override fun onSuccess(type: LiveOpsCallback.Type) {
            listeners.forEach { listener ->
                listener.onRemoteConfigChanged(type != LiveOpsCallback.Type.NOT_UPDATED)
            }
        }
    }

    @JvmStatic
    fun addRemoteConfigChangedListener(listener: RemoteConfigChangedListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeRemoteConfigChangedListener(listener: RemoteConfigChangedListener) {
        listeners.remove(listener)
    }

    /**
     * @param userId ID_NO factor 및 A/B 테스트 비율 계산에 사용되는 값
     * @param lastLoginSnsId A/B 테스트 화이트리스트와 NID_ID factor 로 사용되는 값
     */
    @JvmStatic
    fun init(
            application: Application,
            appId: String,
            appVersion: String,
            userId: String?,
            loginCookie: String,
            deviceHash: String,
            lastLoginSnsId: String?,
    ) {
        // The header creator supplies the cookie and device hash, and the mode is Real or Dev
        // depending on the server flag.
        LiveOps.init(
                appId,
                application,
                LiveOpsHeader(loginCookie, deviceHash),
                LiveOpsUserIdProvider(userId),
                AppConfig.toLiveOpsMode()
        )
        LiveOps.get()
                .addFactors(createFactors(appVersion, lastLoginSnsId, userId))
        // Ends init with a first fetch, which notifies listeners that are already registered.
        fetchAndActive()
    }

    // variant app factor 체킹
    private fun createFactors(appVersion: String, lastLoginSnsId: String?, userId: String?): MutableMap<String, String> {
        // OS version, platform and app version are always set. The whitelist and NID_ID keys are
        // set only when lastLoginSnsId is non-empty. ID_NO, plus the ratio bucket, is set only
        // when userId is non-empty. A null or empty id just leaves its keys out.
        return mutableMapOf<String, String>().apply {
            put(Factor.KEY_OS_VERSION, Build.VERSION.RELEASE)
            put(Factor.KEY_PLATFORM, "android")
            put(Factor.KEY_APP_VERSION, appVersion)
            if (!lastLoginSnsId.isNullOrEmpty()) {
                put(Factor.KEY_AB_TEST_WHITELIST, lastLoginSnsId)
                put(Factor.KEY_NID_ID, lastLoginSnsId)
            }

            if (!userId.isNullOrEmpty()) {

                val idNo = hashBucket(userId)
                if (idNo != null) {
                    // Stored as decimal text in the range 0..99; the key is left out if hashing
                    // failed.
                    put(Factor.KEY_AB_TEST_RATIO, idNo.toString())
                }
                put(Factor.KEY_ID_NO, userId)
            }
        }
    }

    @JvmStatic
    fun fetchAndActive() {
        // The interval is set again before each fetch, so a direct call to fetchAndActive uses it
        // too.
        LiveOps.get().setFetchInterval(fetchIntervalMillis)
        LiveOps.get().fetchAndActive(liveOpsCallback)
    }

    fun forceUpdateFactor(
            appVersion: String,
            nidId: String?,
            idNo: String?,
            coroutineScope: CoroutineScope,
    ) {
        // Runs in the caller's scope on Dispatchers.Default, so cancelling that scope during the
        // delay skips the second fetch.
        coroutineScope.launch(Dispatchers.Default) {
            LiveOps.get().addFactors(createFactors(appVersion, nidId, idNo))
            fetchAndActive()
            delay(fetchIntervalMillis)
            // 10초 후에 다시 fetch
            fetchAndActive()
        }
    }

    /**
     * Hashes userId with SHA-256 into 64 lowercase hex characters, sums their character codes and
     * takes the sum modulo 100. The same id always lands in the same bucket. For example, 64 '0'
     * characters would sum to 64*48 = 3072, giving bucket 72. The sum is at most 64*102 = 6528, so
     * it never overflows or goes negative. A null id or a hashing failure returns null.
     */
    fun hashBucket(userId: String?): Int? {
        if (userId == null) {
            return null
        }
        val sha256String = sha256(userId)
        if (sha256String == null) {
            return null
        }
        var hashCode = 0
        for (i in 0 until sha256String.length) {
            hashCode += sha256String[i].code
        }
        return hashCode % 100
    }

    /**
     * Encodes the string as UTF-8 and writes each digest byte as two hex digits; %02x prints a
     * negative Byte unsigned, so -1 becomes ff. Any throwable yields null.
     */
    private fun sha256(str: String): String? {
        return try {
            MessageDigest.getInstance("SHA-256")
                    .digest(str.toByteArray())
                    .joinToString(separator = "") { "%02x".format(it) }
        } catch (e: Throwable) {
            null
        }
    }

    // Boolean 값 가져오기
    fun getBoolean(key: String, def: Boolean): Boolean {
        // Any throwable from the typed lookup falls back to def.
        val config = RemoteConfig.get()
        return try {
            // javaObjectType passes the boxed java.lang.Boolean class rather than the primitive
            // one.
            config.getValue(key, def, Boolean::class.javaObjectType)
        } catch (e: Throwable) {
            def
        }
    }

    /**
     * @param key: 찾는 키값
     * @param defaultValue: 키값이 없을때 리턴할 기본값
     */
    fun getString(key: String, defaultValue: String): String {
        // Unlike getBoolean, this does not catch exceptions; callers in CommonRemoteConfig wrap it
        // in try.
        return RemoteConfig.get().getString(key, defaultValue)
    }
}
