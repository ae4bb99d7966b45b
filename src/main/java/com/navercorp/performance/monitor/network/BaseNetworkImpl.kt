/*
 * Reports the device's current network as a string, and whether it is metered, using
 * ConnectivityManager and, for non-wifi cases, TelephonyManager. getNetworkType returns "wifi"
 * only when the active network is wifi. Every other case, including no active network, falls
 * through to getCellularType. That method returns the telephony network type when READ_PHONE_STATE
 * is granted and "cellular" otherwise. A null context or a missing service yields "none" from
 * getNetworkType and null from meteredNetwork.
 */
package com.navercorp.performance.monitor.network

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

internal open class BaseNetworkImpl: NetworkImpl {
    @SuppressLint("MissingPermission")
    protected open fun getCellularType(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED) {
            // networkType is an Int constant, so the result is its decimal digits rather than a
            // readable name.
            telephonyManager.networkType.toString()
        } else {
            "cellular"
        }
    }
    /**
     * Get the [ConnectivityManager] manager from [Context]
     * Check if the active network is wifi or not.
     *
     * @return the type of network (ex. wifi, cellular, etc.).
     */
    override fun getNetworkType(context: Context?): String {
        context ?: return "none"
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.let {
            val networkInfo = it.activeNetworkInfo
            if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                "wifi"
            } else {
                // Also reached when activeNetworkInfo is null, so this branch does not by itself
                // mean a cellular link is up.
                getCellularType(context)
            }
        } ?: "none"
    }

    override fun meteredNetwork(context: Context?): Boolean? {
        context ?: return null
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.isActiveNetworkMetered
    }
}
