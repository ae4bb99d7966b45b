/*
 * Reports the app version name and OS string, and hands out a device id that stays stable once
 * created. getDeviceUuid first checks shared preferences; only when nothing is stored does it read
 * the Android ID, reject blank or known-bad values, fall back to a random UUID and save the result
 * for later calls.
 */
package com.nhn.android.calendar.support.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import java.util.UUID

import org.apache.commons.lang3.StringUtils

object DeviceUtils {

    /**
     * Serves both as the preferences file name and as the key that holds the device id inside it.
     */
    private const val PREF_COMMON_FILE = "prefCommonFile"

    private const val KNOWN_BAD_IMEI = "000000000000000"
    private const val KNOWN_BAD_ANDROID_ID = "9774d56d682e549c"

    fun getVersionName(context: Context): String? {
        val packageName = context.packageName
        return getVersionNameForPackage(context, packageName)
    }

    fun getVersionNameForPackage(context: Context, packageName: String): String? {
        // Returned when the package is not found; versionName from PackageInfo can itself be null.
        var verName: String? = "x.x"
        try {
            verName = context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return verName
    }

    fun getOsInfo(): String {
        // For example, release 13 on a model named X gives "Android OS 13; X;".
        return "Android OS ${Build.VERSION.RELEASE}; ${Build.MODEL};"
    }

    @SuppressLint("HardwareIds")
    fun getDeviceUuid(context: Context): String? {
        // 저장된 값이 있으면 읽어와서 사용
        var deviceUniqueId: String? = getStoredUuid(context)
        // A stored non-blank id always wins, so the id does not change between calls once it has
        // been saved.
        if (StringUtils.isNotBlank(deviceUniqueId)) {
            return deviceUniqueId
        }

        // 1. android_id 읽어오기
        deviceUniqueId = getAndroidId(context)

        // 2. 1.에서 읽어온 android_id가 값이 없거나 잘못된 값을 포함할 경우,
        // UUID.randomUUID()를 사용하여 고유값 생성한다
        if (StringUtils.isBlank(deviceUniqueId)) {
            // Reached only when the Android ID was blank or equal to one of the two known-bad
            // constants.
            deviceUniqueId = UUID.randomUUID().toString()
        }

        // 만든/읽어온 deviceUniqueId를 shared preference에 저장한다.
        storeUuid(deviceUniqueId, context)

        return deviceUniqueId
    }

    private fun getAndroidId(context: Context): String? {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (isInvalidId(androidId)) {
            null
        } else androidId
    }

    private fun getStoredUuid(context: Context): String? {
        // The null default makes a first run fall through to generating and storing a new id.
        return getCommonPrefs(context).getString(PREF_COMMON_FILE, null)
    }

    private fun storeUuid(deviceUniqueId: String?, context: Context) {
        getCommonPrefs(context).edit().run {
            putString(PREF_COMMON_FILE, deviceUniqueId)
            // apply writes to disk asynchronously, so the caller is not blocked by the save.
            apply()
        }
    }

    private fun getCommonPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_COMMON_FILE, Context.MODE_PRIVATE)
    }

    private fun isInvalidId(result: String?): Boolean {
        return (StringUtils.isBlank(result) || KNOWN_BAD_IMEI == result || KNOWN_BAD_ANDROID_ID == result)
    }
}
