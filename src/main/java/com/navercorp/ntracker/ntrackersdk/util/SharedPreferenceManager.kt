/*
 * Persists SDK state in one private SharedPreferences file: the previous session as JSON, ad click
 * ids, install referrer data, first-open time, an ADID flag, sampling info and the previous OS and
 * app versions. init must run first, because every accessor reads the lateinit sharedPreferences
 * and getInitTS also reads appContext. Every write goes through edit, which commits synchronously.
 * Click ids reach storage either from a deep-link Uri through updateClickLinkInfo or from the
 * install referrer string, which setInstallReferrerInfo turns into a Uri and hands to that same
 * method; getClickLinkData reads them back as a map.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Patterns
import com.navercorp.ntracker.ntrackersdk.model.PreviousSessionInfo

internal object SharedPreferenceManager {
    private val TAG = SharedPreferenceManager::class.java.simpleName

    /**
     * Query parameter names read from links, also used as keys in the map returned by
     * getClickLinkData.
     */
    private const val PARAM_KEY_GFA_CLICK_ID = "gfa_click_id"
    private const val PARAM_KEY_SA_CLICK_ID = "sa_click_id"


    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var appContext: Context

    /**
     * Name of the preference file; the KEY_ constants below are entry names inside it.
     */
    private const val NTRACKER_SHAREDPREFERENCE_NAME = "NTracker_SharedPreference"
    private const val KEY_PREVIOUS_SESSION_INFO = "NTracker_Previous_Session_Info"
    private const val KEY_GFA_CLICK_ID = "NTracker_GFA_Click_ID"
    private const val KEY_SA_CLICK_ID = "NTracker_SA_Click_ID"
    private const val KEY_INSTALLREFERRER_FETCH_TIME = "NTracker_InstallReferrer_FetchTime"
    private const val KEY_INSTALLREFERRER_CLICK_TIME = "NTracker_InstallReferrer_Click_Time"
    private const val KEY_INSTALLREFERRER_INSTALL_TIME = "NTracker_InstallReferrer_Install_Time"
    private const val KEY_INSTALLREFERRER_URL = "NTracker_InstallReferrer_URL"
    private const val KEY_FIRST_OPEN_TIME = "NTracker_FirstOpenTime"
    private const val KEY_ADID_COLLECTED = "NTracker_ADID_Collected"
    private const val KEY_SAMPLING_INFO = "NTracker_SamplingInfo"
    private const val KEY_PREVIOUS_OS_VERSION = "NTracker_Previous_OS_Version"
    private const val KEY_PREVIOUS_APP_VERSION = "NTracker_Previous_App_Version"

    private const val PREF_MODE = Context.MODE_PRIVATE

    /**
     * Calling any other method before this throws UninitializedPropertyAccessException from the
     * lateinit fields; calling it again just replaces both fields.
     */
    fun init(context: Context) {
        appContext = context

        sharedPreferences = context.getSharedPreferences(NTRACKER_SHAREDPREFERENCE_NAME, PREF_MODE)
    }

    /**
     * Applies all puts in one editor and writes them with commit, which blocks the calling thread
     * until the write finishes.
     */
    private fun edit(preferences: SharedPreferences, function: SharedPreferences.Editor.() -> Unit) {
        val editor = preferences.edit()
        editor.function()
        editor.commit()
    }

    fun getPreviousSessionInfo(): PreviousSessionInfo? {
        val json = sharedPreferences.getString(KEY_PREVIOUS_SESSION_INFO, null)

        return PreviousSessionInfo.fromJSONString(json)
    }

    fun setPreviousSessionInfo(info: PreviousSessionInfo?) {
        edit(sharedPreferences) { putString(KEY_PREVIOUS_SESSION_INFO, info?.toJSONString()) }
    }

    /**
     * Empty or missing ids are dropped; for example gfa id "abc" with an empty sa id gives
     * {gfa_click_id=abc}, and with neither id present the result is null rather than an empty map.
     */
    fun getClickLinkData(): Map<String, Any>? {
        val gfaClickId: String? = sharedPreferences.getString(KEY_GFA_CLICK_ID, null)
        val saClickId: String? = sharedPreferences.getString(KEY_SA_CLICK_ID, null)

        val g = if (gfaClickId?.isNotEmpty() == true) PARAM_KEY_GFA_CLICK_ID to gfaClickId else null
        val s = if (saClickId?.isNotEmpty() == true) PARAM_KEY_SA_CLICK_ID to saClickId else null

        return if (g != null || s != null) {
            listOfNotNull(g, s).toMap()
        } else {
            null
        }
    }

    /**
     * Only parameters present in the Uri overwrite stored ids, each in its own commit; an empty
     * value such as "?sa_click_id=" is stored but later ignored by getClickLinkData.
     * getQueryParameter throws on a non-hierarchical Uri, which the catch logs instead of
     * propagating.
     */
    fun updateClickLinkInfo(uri: Uri) {
        try {
            uri.getQueryParameter(PARAM_KEY_GFA_CLICK_ID)?.let {
                GLog.d(TAG, "update $PARAM_KEY_GFA_CLICK_ID : $it")
                edit(sharedPreferences) { putString(KEY_GFA_CLICK_ID, it) }
            }
            uri.getQueryParameter(PARAM_KEY_SA_CLICK_ID)?.let {
                GLog.d(TAG, "update $PARAM_KEY_SA_CLICK_ID : $it")
                edit(sharedPreferences) { putString(KEY_SA_CLICK_ID, it) }
            }
        } catch (e: Exception) {
            TAG.apply {
                GLog.e(this, uri.toString())
                e.localizedMessage?.let { GLog.e(this, it) }
            }
        }
    }

    fun getInstallReferrerFetched(): Boolean {
        return sharedPreferences.getLong(KEY_INSTALLREFERRER_FETCH_TIME, 0L) > 0L
    }

    fun getInstallReferrerInfo(): InstallReferrerUtil.InstallReferrerInfo? {
        val url = sharedPreferences.getString(KEY_INSTALLREFERRER_URL, "") ?: ""
        val clickTs = sharedPreferences.getLong(KEY_INSTALLREFERRER_CLICK_TIME, 0L)
        val installTs = sharedPreferences.getLong(KEY_INSTALLREFERRER_INSTALL_TIME, 0L)

        // URL and install time must be set; a missing URL or a zero install time yields null.
        // The click time may be zero, as for an organic install.
        return if (url.isNotEmpty() && clickTs >= 0L && installTs > 0L) {
            InstallReferrerUtil.InstallReferrerInfo(url, clickTs, installTs)
        } else {
            null
        }
    }

    /**
     * With null info nothing is written and the fetch time keeps its old value.
     */
    fun setInstallReferrerInfo(info: InstallReferrerUtil.InstallReferrerInfo?) {
        GLog.d(TAG, "update install referrer. ($info)")
        edit(sharedPreferences) {
            info?.let {
                putLong(KEY_INSTALLREFERRER_FETCH_TIME, System.currentTimeMillis())
                putString(KEY_INSTALLREFERRER_URL, it.referrer)
                putLong(KEY_INSTALLREFERRER_CLICK_TIME, it.clickTimeStamp)
                putLong(KEY_INSTALLREFERRER_INSTALL_TIME, it.installTimestamp)
            }
        }

        info?.referrer?.let {
            if (it.contains(PARAM_KEY_GFA_CLICK_ID) ||
                    it.contains(PARAM_KEY_SA_CLICK_ID)
            ) {
                // Colons are percent-encoded before parsing; getQueryParameter decodes them again,
                // so stored ids keep their colons.
                val parseFixedStr = it.replace(":", "%3A")
                val uri = if (Patterns.WEB_URL.matcher(parseFixedStr).matches()) {
                    Uri.parse(parseFixedStr)
                } else {
                    // Not a full URL: parse the referrer as a bare query string
                    Uri.parse(if (parseFixedStr.contains('?')) parseFixedStr else "?$parseFixedStr")
                }

                // For a referrer "gfa_click_id=abc" that the matcher rejects, the parsed Uri is
                // "?gfa_click_id=abc" and "abc" is stored.
                updateClickLinkInfo(uri)
            }
        }
    }

    /**
     * Returns the stored first-open time, computing it once: when absent it takes the positive
     * "time" value from the "ace-param-repo" preferences, otherwise the current time, and persists
     * the result so later calls return the same value. A stored zero is returned as is, since only
     * negative values count as absent.
     */
    fun getInitTS(): Long {
        var ts = sharedPreferences.getLong(KEY_FIRST_OPEN_TIME, -1L)
        if (ts < 0L) {
            ts = appContext
                    .getSharedPreferences("ace-param-repo", Context.MODE_PRIVATE)
                    .getLong("time", -1L)
            if (ts > 0) {
                GLog.d(TAG, "update init ts to $ts (using ace time)")
                edit(sharedPreferences) {
                    putLong(KEY_FIRST_OPEN_TIME, ts)
                }
            } else {
                val curTs = System.currentTimeMillis()
                GLog.d(TAG, "update init ts to $curTs")
                edit(sharedPreferences) {
                    putLong(KEY_FIRST_OPEN_TIME, curTs)
                }
                ts = curTs
            }
        }
        return ts
    }

    fun getAdidCollected(): Boolean {
        return sharedPreferences.getBoolean(KEY_ADID_COLLECTED, false)
    }

    fun setAdidCollected(status: Boolean) {
        edit(sharedPreferences) {
            putBoolean(KEY_ADID_COLLECTED, status)
        }
    }

    fun setSamplingInfo(value: String) {
        edit(sharedPreferences) {
            putString(KEY_SAMPLING_INFO, value)
        }
    }

    fun getSamplingInfo(): String {
        return sharedPreferences.getString(KEY_SAMPLING_INFO, "") ?: ""
    }

    fun setEnvInfo(value: EnvirnomentInfo) {
        edit(sharedPreferences) {
            putString(KEY_PREVIOUS_OS_VERSION, value.osVersion)
            putString(KEY_PREVIOUS_APP_VERSION, value.appVersion)
        }
    }

    /**
     * Either value is null when setEnvInfo has never run; the constructor receives the app version
     * first, then the OS version.
     */
    fun getEnvInfo(): EnvirnomentInfo {
        val osVersion = sharedPreferences.getString(KEY_PREVIOUS_OS_VERSION, null)
        val appVersion = sharedPreferences.getString(KEY_PREVIOUS_APP_VERSION, null)

        return EnvirnomentInfo(appVersion, osVersion)
    }
}
