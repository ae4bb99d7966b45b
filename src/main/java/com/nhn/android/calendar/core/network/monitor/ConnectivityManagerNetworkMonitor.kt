/*
 * Reports whether any current network has internet capability, as a Flow of booleans. Each
 * collection registers its own ConnectivityManager callback and keeps a per-network capability
 * map, emitting true while any tracked network has internet. An initial value is read from the
 * active network right after registration. The callback is unregistered when the collector stops.
 * Conflation keeps only the latest value for slow collectors, and repeated equal values are
 * dropped.
 */
package com.nhn.android.calendar.core.network.monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.getSystemService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import javax.inject.Inject

internal class ConnectivityManagerNetworkMonitor @Inject constructor(
    private val context: Context,
) : NetworkMonitor {

    private val onlineState: Flow<Boolean> = callbackFlow {
        val connectivityManager = context.getSystemService<ConnectivityManager>()

        // Internet capability is tracked per network, so losing one network does not report offline
        // while another still has internet. Each collection keeps its own map.
        val networkStates = mutableMapOf<Network, Boolean>()

        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                networkStates[network] = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                // Example: Wi-Fi and cellular both report internet, giving {wifi:true, cell:true}.
                // When Wi-Fi is then lost, the map becomes {cell:true} and true is still emitted.
                trySend(networkStates.values.any { it })
            }

            override fun onLost(network: Network) {
                networkStates.remove(network)
                trySend(networkStates.values.any { it })
            }
        }

        // If the system service is null, no callback is registered. The flow then emits false once
        // and stays open until cancelled.
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback,
        )

        trySend(connectivityManager?.hasInternetCapability() == true)

        // Runs when the collector cancels, so the callback lives exactly as long as one
        // collection.
        awaitClose {
            connectivityManager?.unregisterNetworkCallback(callback)
        }
    }.conflate()
        .distinctUntilChanged()

    override fun isOnline(): Flow<Boolean> = onlineState

    private fun ConnectivityManager.hasInternetCapability(): Boolean =
        activeNetwork?.let { network ->
            getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } == true
}
