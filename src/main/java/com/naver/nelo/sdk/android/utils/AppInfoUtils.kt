/*
 * Answers process and identity questions: the current process name, the main process name, whether
 * the two match, and a device id derived from ANDROID_ID. The current name is looked up by three
 * strategies in turn and cached in currentProcessName once one yields a non-empty result. The main
 * name comes from the application info or, failing that, a manifest meta-data entry. Lookups catch
 * and log every Throwable and return null, empty text or a placeholder instead.
 */
package com.naver.nelo.sdk.android.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.text.TextUtils

object AppInfoUtils {
    @SuppressLint("HardwareIds")
    private fun getAndroidId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Tries the API 28+ call, then reflection, then the running-process list, stopping at the
     * first non-empty name. If all fail, the placeholder unknown process is returned but not
     * cached, so the next call retries.
     */
    fun getCurrentProcessName(context: Context?): String? {
        try {
            if (!TextUtils.isEmpty(currentProcessName)) {
                return currentProcessName
            }
            currentProcessName = getCurrentProcessNameByApplication()
            if (!TextUtils.isEmpty(currentProcessName)) {
                return currentProcessName
            }
            currentProcessName = getCurrentProcessNameByActivityThread()
            if (!TextUtils.isEmpty(currentProcessName)) {
                return currentProcessName
            }
            currentProcessName = getCurrentProcessNameByActivityManager(context)
            if (!TextUtils.isEmpty(currentProcessName)) {
                return currentProcessName
            }
        } catch (e: Throwable) {
            innerLogger.i("AppInfoUtils, getCurrentProcessName error", e)
        }
        return "unknown process"
    }

    internal fun getCurrentProcessNameByActivityManager(context: Context?): String? {
        if (context == null) {
            return null
        }
        try {
            val pid = Process.myPid()
            val mActivityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null process list counts as empty; the entry whose pid equals this process's pid
            // supplies the name.
            for (appProcess in mActivityManager.runningAppProcesses ?: emptyList()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName
                }
            }
        } catch (@SuppressLint("DiscouragedPrivateApi") throwable: Throwable) {
            innerLogger.i("AppInfoUtils, getCurrentProcessNameByActivityManager error", throwable)
        }
        return null
    }

    internal fun getCurrentProcessNameByActivityThread(): String? {
        var processName: String? = null
        try {
            @SuppressLint("PrivateApi") val declaredMethod =
                Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName")
            declaredMethod.isAccessible = true
            // The static method is invoked with a null receiver; a null result fails the non-null
            // Any assignment and is caught, leaving processName null.
            val invoke: Any = declaredMethod.invoke(null)
            if (invoke is String) {
                processName = invoke
            }
        } catch (throwable: Throwable) {
            innerLogger.i("AppInfoUtils, getCurrentProcessNameByActivityThread error", throwable)
        }
        return processName
    }

    internal fun getCurrentProcessNameByApplication(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
    }

    /**
     * Returns empty text when ANDROID_ID is missing, otherwise the value passed through
     * StringUtils.md5.
     */
    internal fun getDeviceId(context: Context): String {
        val androidId = getAndroidId(context)
        return if (TextUtils.isEmpty(androidId)) {
            ""
        } else StringUtils.md5(androidId!!)
    }

    fun getMainProcessName(context: Context?): String? {
        if (context == null) {
            return ""
        }
        var mainProcessName: String? = ""
        try {
            val applicationContext = context.applicationContext
            mainProcessName = applicationContext.applicationInfo.processName
            if (TextUtils.isEmpty(mainProcessName)) {
                mainProcessName = getMainProcessNameFromMeta(context)
            }
        } catch (throwable: Throwable) {
            // After a failure the result is whatever had been assigned, which is the initial empty
            // text if nothing was read yet.
            innerLogger.i("AppInfoUtils, getMainProcessName error", throwable)
        }
        return mainProcessName
    }

    internal fun getMainProcessNameFromMeta(context: Context?): String? {
        if (context == null) {
            return ""
        }
        try {
            val applicationContext = context.applicationContext
            val applicationInfo = context.applicationContext.packageManager.getApplicationInfo(
                applicationContext.packageName, PackageManager.GET_META_DATA
            )
            val metaData = applicationInfo.metaData ?: Bundle()
            // An absent key makes getString return null, which Kotlin's nullable toString turns
            // into the four-character text null rather than empty text.
            return metaData.getString("com.naver.nelo.sdk.android.MainProcessName").toString()
        } catch (t: Throwable) {
            innerLogger.i("AppInfoUtils, getMainProcessNameFromMeta error", t)
        }
        return ""
    }

    fun isMainProcess(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val mainProcessName: String? = getMainProcessName(context)
        // An unknown main name counts as main, so in that case every process is treated as the
        // main one.
        if (TextUtils.isEmpty(mainProcessName)) {
            return true
        }
        val currentProcessName: String? = getCurrentProcessName(context.applicationContext)
        // Example: main name com.example.app and current name com.example.app:remote differ,
        // giving false; equal names give true.
        return TextUtils.isEmpty(currentProcessName) || mainProcessName == currentProcessName
    }

    private var currentProcessName: String? = null
}
