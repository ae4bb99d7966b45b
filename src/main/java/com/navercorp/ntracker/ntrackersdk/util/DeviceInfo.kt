package com.navercorp.ntracker.ntrackersdk.util

import android.content.Context
import android.os.Build

/**
 * The device and app values that every log carries, read once when NTracker is configured. The
 * environment of the previous run is read before this run's is stored.
 */
class DeviceInfo(context: Context) {
    val androidId: String = DeviceUtils.getAndroidId(context) ?: ""
    val appVersionCode: String = DeviceUtils.getAppVersionCode(context)
    val appVersionName: String = DeviceUtils.getAppVersionName(context) ?: "-"
    val bootTime: Long = DeviceUtils.getBootTime()
    val displayDensity: Float = context.resources.displayMetrics.density
    val displayResolution: String = DeviceUtils.getDisplayResolution(context)
    val initTS: Long = SharedPreferenceManager.getInitTS()
    val locale: String = java.util.Locale.getDefault().toString()
    val mccMnc: String = DeviceUtils.getMccMnc(context)
    val model: String = DeviceUtils.getModel()
    val packageName: String = DeviceUtils.getPackageName(context)
    val platformBuildID: String = Build.ID
    val platformVersion: String = DeviceUtils.getPlatformVersion()
    val screenSizeType: String = DeviceUtils.getScreenSizeType(context)
    val storageSize: Long = DeviceUtils.getStorageSize()
    val previousEnvInfo: EnvirnomentInfo = SharedPreferenceManager.getEnvInfo()

    init {
        SharedPreferenceManager.setEnvInfo(EnvirnomentInfo(appVersionName, platformVersion))
    }
}
