/*
 * Checks once, without listening for changes, whether the device has a connection, and returns
 * false for a null context, a missing service or any exception.
 */
package com.navercorp.android.pep.common.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.navercorp.android.pep.common.log.PEPSdkLogger

object NetworkUtils {
  @Suppress("DEPRECATION")
  fun isNetworkConnected(context: Context?): Boolean {
    val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
      ?: return false

    try {
      // From Q on, only Wi-Fi or cellular transports count, so an Ethernet-only network returns
      // false; older versions use the deprecated NetworkInfo.isConnected.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        return capabilities?.let {
          it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } ?: false
      } else {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false

        return activeNetworkInfo.isConnected
      }
    } catch (e: Exception) {
      PEPSdkLogger.w(e, "네트워크 연결 상태 에러")
      return false
    }
  }
}
