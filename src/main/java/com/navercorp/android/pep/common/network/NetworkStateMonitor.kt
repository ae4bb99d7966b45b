/*
 * Keeps one process-wide Boolean StateFlow that says whether the default network has both internet
 * and validated capabilities. initialize stores the ConnectivityManager and computes the state
 * once. It then registers a NetworkCallback for internet-capable networks, and falls back to a
 * CONNECTIVITY_ACTION broadcast receiver only if that step throws. Each callback or broadcast
 * recomputes the state from the active network, not from the event's own network. An AtomicBoolean
 * pairs initialize with terminate, so repeated calls to either are ignored, and terminate removes
 * whichever listener was registered.
 */
package com.navercorp.android.pep.common.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.navercorp.android.pep.common.log.PEPSdkLogger

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object NetworkStateMonitor {
	private var connectivityManager: ConnectivityManager? = null
	private var networkCallback: ConnectivityManager.NetworkCallback? = null
	private var networkReceiver: NetworkReceiver? = null

	private val _isNetworkAvailable = MutableStateFlow(false)
	/**
	 * Starts false until initialize computes the first value; as a StateFlow it holds only the
	 * latest value and does not re-emit an equal one.
	 */
	var isNetworkAvailable: StateFlow<Boolean> = _isNetworkAvailable.asStateFlow()

	/**
	 * Flipped with compareAndSet, so two concurrent initialize calls cannot both run setup.
	 */
	private val isInitialized = AtomicBoolean(false)

	private fun registerNetworkCallback(): Boolean {
		return try {
			networkCallback = object : ConnectivityManager.NetworkCallback() {
				override fun onAvailable(network: Network) {
					super.onAvailable(network)
					PEPSdkLogger.d("Network available")
					updateNetworkState()
				}

				override fun onCapabilitiesChanged(
					network: Network,
					networkCapabilities: NetworkCapabilities
				) {
					super.onCapabilitiesChanged(network, networkCapabilities)
					PEPSdkLogger.d("Network capabilities changed")
					updateNetworkState()
				}

				override fun onLost(network: Network) {
					super.onLost(network)
					PEPSdkLogger.d("Network lost")
					updateNetworkState()
				}
			}
			// The request only filters on internet capability; whether the network is validated is
			// checked later in updateNetworkState.
			val networkRequest = NetworkRequest.Builder()
				.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
				.build()

			connectivityManager?.registerNetworkCallback(networkRequest, networkCallback!!)
			return true
		} catch (e: Exception) {
			PEPSdkLogger.e(e, "registerNetworkCallback error")
			// Cleared so a later unregisterNetworkCallback finds nothing to remove.
			networkCallback = null
			false
		}
	}

	private fun registerNetworkReceiver(context: Context) {
		try {
			networkReceiver = NetworkReceiver()
			val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
			context.registerReceiver(networkReceiver, intentFilter)
		} catch (e: Exception) {
			PEPSdkLogger.e(e, "Failed to register NetworkReceiver")
			// Cleared so a later unregisterNetworkReceiver skips the unregister call.
			networkReceiver = null
		}
	}

	private fun unregisterNetworkCallback() {
		networkCallback?.let {
			try {
				connectivityManager?.unregisterNetworkCallback(it)
			} catch (e: Exception) {
				PEPSdkLogger.e(e, "Failed to unregister NetworkCallback")
			} finally {
				// Cleared in finally, so a failed unregister is not attempted again by a later
				// terminate.
				networkCallback = null
			}
		}
	}

	private fun unregisterNetworkReceiver(context: Context) {
		networkReceiver?.let {
			try {
				context.unregisterReceiver(it)
			} catch (e: Exception) {
				PEPSdkLogger.e(e, "Failed to unregister NetworkReceiver")
			} finally {
				networkReceiver = null
			}
		}
	}

	private fun updateNetworkState() {
		try {
			val manager = connectivityManager
			// Any null along the chain gives false: for example, no active network, or
			// capabilities with INTERNET but without VALIDATED.
			val isConnected =
				manager?.activeNetwork
					?.let { network ->
						manager.getNetworkCapabilities(network)
					}
					?.let { capabilities ->
						capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
							capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
					} ?: false

			// An equal value does not wake collectors, so repeated callbacks for an unchanged
			// state cost nothing downstream.
			_isNetworkAvailable.update { isConnected }
			PEPSdkLogger.d("Network state updated: $isConnected")
		} catch (e: Exception) {
			PEPSdkLogger.e(e, "네트워크 업데이트 에러")
		}
	}

	fun initialize(context: Context) {
		// Only a call that finds the flag false proceeds; later calls return at once until
		// terminate resets it.
		if (!isInitialized.compareAndSet(false, true))
			return

		try {
			connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
			// Seeds the flow before any listener exists, so it reflects the state at startup
			// rather than waiting for the first change.
			updateNetworkState()

			if (!registerNetworkCallback()) {
				registerNetworkReceiver(context)
			}
		} catch (e: Exception) {
			PEPSdkLogger.e(e, "Unexpected error during NetworkStateMonitor initialization")
      // Reset so a later initialize can retry setup from scratch.
      isInitialized.set(false)
			connectivityManager = null
		}
	}

	fun terminate(context: Context) {
    // Returns if not initialized, so calling terminate twice, or before initialize, does nothing.
    if (!isInitialized.compareAndSet(true, false))
      return

    unregisterNetworkCallback()
    // Both are called, and each one does nothing when its field is null, so only the listener that
    // was actually registered is removed.
    unregisterNetworkReceiver(context)

	  connectivityManager = null
	}

	private class NetworkReceiver : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			// Any other action delivered to this receiver is ignored.
			if (intent?.action == (ConnectivityManager.CONNECTIVITY_ACTION)) {
				PEPSdkLogger.d("Network connectivity changed")
				updateNetworkState()
			}
		}
	}
}
