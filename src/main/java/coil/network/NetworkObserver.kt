/*
 * Chooses the network observer a caller gets. The companion factory returns EmptyNetworkObserver
 * when observing is turned off, when no ConnectivityManager is available, or when
 * ACCESS_NETWORK_STATE is not granted. Otherwise it builds NetworkObserverApi21 from the manager
 * and the listener. An exception from that constructor is logged through the optional logger and
 * also ends in EmptyNetworkObserver, so none of these cases throws to the caller.
 */
package coil.network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.util.Log
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import coil.util.Logger
import coil.util._Logs

interface NetworkObserver {

    /**
     * Return the current network state.
     */
    fun isOnline(): Boolean

    /**
     * Shutdown this instance.
     */
    fun shutdown()

    /**
     * A listener that notifies callers when the device's online state changes.
     */
    fun interface Listener {

        /**
         * Called when the network's online state changes.
         */
        @MainThread
        fun a(isOnline: Boolean)
    }

    companion object {
        private const val TAG = "NetworkObserver"

        fun a(
            context: Context,
            observeNetworkConnectivity: Boolean,
            listener: Listener,
            logger: Logger?,
        ): NetworkObserver {
            // This is checked before the service lookup, so a disabled observer needs neither the
            // service nor the permission.
            if (!observeNetworkConnectivity) return EmptyNetworkObserver

            // Short circuit if the app doesn't hold the ACCESS_NETWORK_STATE permission.
            val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            // A missing service and a denied permission lead to the same warning and the same
            // fallback.
            if (connectivityManager == null ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // The warning is written only when a logger exists and its level is WARN or lower.
                if (logger != null && logger.level <= Log.WARN) {
                    logger.a(
                        TAG,
                        Log.WARN,
                        "Unable to register network observer.",
                        null,
                    )
                }
                return EmptyNetworkObserver
            }

            // Only Exception subclasses are caught here.
            return try {
                NetworkObserverApi21(connectivityManager, listener)
            } catch (e: Exception) {
                if (logger != null) {
                    // The cause is wrapped so the log keeps the original exception alongside the
                    // message.
                    _Logs.b(logger, TAG, RuntimeException("Failed to register network observer.", e))
                }
                EmptyNetworkObserver
            }
        }
    }
}
