/*
 * Supplies device and app details: a device identifier that is chosen once and kept in shared
 * preferences, its SHA-256 form, the installed version name, an OS and model string, and whether
 * the app is still on its first install. The identifier is read from preferences first. Only when
 * nothing is stored does it fall back to the Android ID and then to a random UUID, and the result
 * is saved so later calls return the same value.
 */
package com.nhn.android.calendar.core.common.support.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import org.apache.commons.lang3.StringUtils
import java.security.NoSuchAlgorithmException
import java.util.UUID
import kotlin.jvm.JvmStatic

object DeviceUtils {

    /**
     * This value serves both as the preferences file name and as the key the identifier is stored
     * under.
     */
    private val prefFileName = "prefCommonFile"
    private val zeroDeviceIdSentinel = "000000000000000"
    private val invalidAndroidIdSentinel = "9774d56d682e549c"

    @JvmStatic
    fun createDeviceUniqueIdWithSha256(context: Context): String {
        val deviceId = getOrCreateDeviceUniqueId(context) ?: return ""
        return try {
            // If the hash algorithm is unavailable, the unhashed identifier is returned instead.
            ShaCodecUtils.digest256(deviceId)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            deviceId
        }
    }

    fun getVersionName(context: Context): String? {
        return getVersionNameOfPackage(context, context.packageName)
    }

    fun getVersionNameOfPackage(context: Context, packageName: String): String? {
        var results: String? = "x.x"
        try {
            results = context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // falls back to "x.x"
        }
        return results
    }

    val deviceInfo: String
        get() = "Android OS " + Build.VERSION.RELEASE + "; " + Build.MODEL + ";"

    fun getOrCreateDeviceUniqueId(context: Context): String? {
        val storedDeviceId = getStoredDeviceId(context)
        if (StringUtils.isNotBlank(storedDeviceId)) {
            return storedDeviceId
        }
        var deviceId = getAndroidId(context)
        if (StringUtils.isBlank(deviceId)) {
            // A blank or sentinel-valued Android ID is treated as absent, so a random UUID takes
            // its place.
            deviceId = UUID.randomUUID().toString()
        }
        saveDeviceId(deviceId, context)
        return deviceId
    }

    private fun getAndroidId(context: Context): String? {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (isInvalidDeviceId(androidId)) {
            null
        } else androidId
    }

    private fun getStoredDeviceId(context: Context): String? {
        return getCommonPreferences(context).getString(prefFileName, null)
    }

    private fun getCommonPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
    }

    private fun isInvalidDeviceId(deviceId: String?): Boolean {
        return StringUtils.isBlank(deviceId) || zeroDeviceIdSentinel == deviceId
            || invalidAndroidIdSentinel == deviceId
    }

    private fun saveDeviceId(deviceId: String?, context: Context) {
        val sharedPreferences = getCommonPreferences(context)
        val editor = sharedPreferences.edit()
        editor.putString(prefFileName, deviceId)
        // apply writes to disk asynchronously, but the in-memory preferences already hold the
        // value for the next read.
        editor.apply()
    }

    /**
     * 앱을 처음 설치 했는지 체크
     */
    fun isFirstInstall(context: Context): Boolean {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val firstInstallTime = packageInfo.firstInstallTime
            val lastUpdateTime = packageInfo.lastUpdateTime

            // Equal timestamps mean no update has happened since installation; any failure reading
            // package info yields false.
            firstInstallTime == lastUpdateTime
        } catch (e: Throwable) {
            false
        }
    }
}
