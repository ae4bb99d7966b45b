/*
 * Collects device, app and connectivity facts as plain strings and numbers, each read on demand
 * from Android system services, the package manager, secure settings or build constants, with
 * nothing cached between calls. Most readers turn a null context or a caught exception into a
 * fixed fallback such as "-", "_", "none" or "0" instead of throwing. Network detection works in
 * two stages: getNetworkType picks the transport, and only for cellular does it hand off to
 * getCellularNetworkType for the radio type. getIsFirstOpen delegates to SharedPreferenceUtil and
 * so writes as well as reads.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlin.math.max

internal object DeviceUtils {
    private val TAG = DeviceUtils::class.java.simpleName

    // Constants
    private const val EMPTY_STRING = ""
    /**
     * Labels returned by getNetworkType; the cellular label is also the fallback of
     * getCellularNetworkType.
     */
    private const val NETWORK_TYPE_WIFI = "wifi"
    private const val NETWORK_TYPE_CELLULAR = "cellular"
    private const val NETWORK_TYPE_NONE = "none"

    /**
     * Returns the TelephonyManager network type code as text, for example NETWORK_TYPE_LTE gives
     * "13", or the generic cellular label when there is no context or READ_PHONE_STATE is not
     * granted; the permission check runs first because the telephony getters need it, which is why
     * the lint warning can be suppressed.
     */
    @SuppressLint("MissingPermission")
    private fun getCellularNetworkType(ctx: Context?): String {

        if (ctx == null) {
            return NETWORK_TYPE_CELLULAR
        }

        if (ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return NETWORK_TYPE_CELLULAR
        }

        val mTelephonyManager: TelephonyManager =
            ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // dataNetworkType exists only from API 24; older releases use the networkType getter.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTelephonyManager.dataNetworkType
        } else {
            mTelephonyManager.networkType
        }.toString()
    }

    fun getAndroidId(ctx: Context): String {
        return Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * From API 28 the full long version code is read; older releases use the int versionCode, and
     * any lookup failure yields "-".
     */
    fun getAppVersionCode(ctx: Context): String {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_META_DATA).longVersionCode.toString()
            } else {
                ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_META_DATA).versionCode.toString()
            }
        } catch (e: Exception) {
            "-"
        }
    }

    fun getAppVersionName(ctx: Context): String {
        return try {
            // A null versionName makes !! throw, which the catch turns into "-".
            ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_META_DATA).versionName!!
        } catch (e: Exception) {
            "-"
        }
    }

    /**
     * Wall-clock time of boot is current time minus uptime, e.g. 1,000,000 - 300,000 = 700,000 ms;
     * the result is clamped to 0 if the clock reads less than the uptime.
     */
    fun getBootTime(): Long {
        return max(System.currentTimeMillis() - SystemClock.elapsedRealtime(), 0)
    }

    fun getDisplayResolution(ctx: Context): String {
        val dis = ctx.resources.displayMetrics
        // Formatted as width x height in pixels, e.g. "1080x2340", taken from the current display
        // metrics.
        return dis.widthPixels.toString() + "x" + dis.heightPixels.toString()
    }

    /**
     * Not a pure read: the first call stores the first-open time, so only that call returns true.
     */
    fun getIsFirstOpen(ctx: Context): Boolean {
        return SharedPreferenceUtil.getIsFirstOpen(ctx)
    }

    fun getLanguage(): String {
        val locale = Locale.getDefault()
        return locale.language;
    }

    /**
     * Splits the SIM operator code after its three-digit country part, e.g. "45005" becomes
     * "450_05"; a null or empty code, or any exception such as a code shorter than three
     * characters, gives "_".
     */
    fun getMccMnc(ctx: Context): String {
        return try {
            val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val networkOperator = tm.simOperator
            if (networkOperator == null || networkOperator.isEmpty()) {
                "_"
            } else {
                networkOperator.substring(0, 3) + "_" + networkOperator.substring(3)
            };
        } catch (e: Exception) {
            "_"
        }
    }

    fun getModel(): String {
        return Build.MODEL
    }

    /**
     * Wifi is tested before cellular, so a network reporting both transports is labelled wifi; no
     * context, no active network, no capabilities or any other transport give "none".
     */
    fun getNetworkType(ctx: Context?): String {
        if (ctx == null) {
            return NETWORK_TYPE_NONE
        }

        val connectivityManager =
            ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork ?: return NETWORK_TYPE_NONE
                ) ?: return NETWORK_TYPE_NONE
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NETWORK_TYPE_WIFI
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> getCellularNetworkType(
                    ctx
                )
                else -> NETWORK_TYPE_NONE
            }
        } else {
            // Before API 23 the NetworkInfo type is used instead of transport capabilities.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) NETWORK_TYPE_WIFI
            else if (activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE) getCellularNetworkType(
                ctx
            )
            else NETWORK_TYPE_NONE
        }
    }

    fun getPackageName(ctx: Context): String {
        return ctx.packageName
    }

    fun getPlatformVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getScreenSizeType(ctx: Context?): String {
        if (ctx == null) {
            return "0"
        }

        // Masking leaves the screen size class constant, 1 small through 4 xlarge, or 0 undefined,
        // which the null-context case also returns.
        val screenSize = ctx.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK

        return screenSize.toString();
    }

    /**
     * Total size in bytes of the data partition, block count times block size, e.g. 1,000,000 x
     * 4096 = 4,096,000,000.
     */
    fun getStorageSize(): Long {
        val statFs = StatFs(Environment.getDataDirectory().absolutePath).run {
            blockCountLong * blockSizeLong
        }

        // The returned value is never below this constant.
        return max(statFs, 2222222222)
    }

    /**
     * Any exception from the WebView lookup returns an empty string.
     */
    fun getWebViewUserAgent(ctx: Context): String {
        return try {
            WebSettings.getDefaultUserAgent(ctx)
        } catch (e: Exception) {
            EMPTY_STRING
        }
    }

    /**
     * From API 23 any active network that reports capabilities counts as available; earlier
     * releases also count a network that is still connecting.
     */
    fun isNetworkAvailable(ctx: Context?): Boolean {
        if (ctx == null) {
            return false;
        }

        val connectivityManager =
            ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork ?: return false
                ) ?: return false

            true
        } else {
            val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            networkInfo?.isConnectedOrConnecting == true
        }
    }
}
