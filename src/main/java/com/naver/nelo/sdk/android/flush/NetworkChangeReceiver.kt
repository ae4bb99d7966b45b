/*
 * Watches network connectivity and passes connected and disconnected events on to registered
 * listeners. On first use the initializer registers a default-network callback with
 * ConnectivityManager. That callback reports connected when capabilities include INTERNET and
 * disconnected when the network is lost. The object is also a BroadcastReceiver whose onReceive
 * reads the legacy active network info instead, and it notifies no one on its first delivery. Each
 * path first queues a task on EventBufferManager that refreshes the network type and host in
 * BasicInfoManager, then calls the listeners synchronously on the delivering thread.
 */
package com.naver.nelo.sdk.android.flush

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.buffer.EventBufferManager
import com.naver.nelo.sdk.android.log.BasicInfoManager
import com.naver.nelo.sdk.android.utils.innerLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks network connectivity changes and notifies registered listeners.
 */
internal object NetworkChangeReceiver : BroadcastReceiver() {

    /**
     * Methods run directly inside the system callback or broadcast that saw the change, so they
     * should return quickly.
     */
    interface OnNetworkChangeListener {
        fun onNetworkConnected()
        fun onNetworkDisconnected()
    }

    private const val TAG = "NetworkChangeReceiver"
    /**
     * This is public and mutable; the first onReceive clears it and returns before notifying
     * anyone.
     */
    var isFirstTime = true
    /**
     * A copy-on-write list, so callbacks can iterate it on whatever thread delivers them.
     */
    private val mNetworkChangeListeners = CopyOnWriteArrayList<OnNetworkChangeListener>()

    internal fun notifyListenersConnected() {
        if (mNetworkChangeListeners.isNotEmpty()) {
            // Iterating the copy-on-write list uses a snapshot, so a listener may register or
            // unregister others during the callback without a ConcurrentModificationException.
            for (listener in mNetworkChangeListeners) {
                listener.onNetworkConnected()
            }
        }
    }

    /**
     * If registration fails, the error is only logged and the object still exists, but no system
     * callback will drive the listeners.
     */
    init {
        try {
            val context = AppLogger.context
            setNetworkCallback(context)
        } catch (e: Throwable) {
            innerLogger.e("NetworkChangeReceiver, init error")
        }
    }

    fun init() {}

    internal fun notifyListenersDisconnected() {
        if (mNetworkChangeListeners.isNotEmpty()) {
            for (listener in mNetworkChangeListeners) {
                listener.onNetworkDisconnected()
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        try {
            // The refresh is queued before the first-time check, so even the skipped first
            // broadcast updates the network info.
            EventBufferManager.addTrackEventTask {
                BasicInfoManager.updateNetworkType()
                BasicInfoManager.updateNetworkHost()
            }
            if (isFirstTime) {
                isFirstTime = false
                return
            }
            val connectMgr = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectMgr.activeNetworkInfo
            // A null active network is treated the same as a network that is not connected.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                innerLogger.i("NetworkChangeReceiver onReceive: connected")
                notifyListenersConnected()
            } else {
                innerLogger.i("NetworkChangeReceiver onReceive: disconnected")
                notifyListenersDisconnected()
            }
        } catch (e: Throwable) {
            innerLogger.e("NetworkChangeReceiver, onReceive error")
        }
    }

    /**
     * The list allows duplicates, so a listener added twice is notified twice, and each unregister
     * call removes one copy.
     */
    fun register(onNetworkChangeListener: OnNetworkChangeListener) {
        mNetworkChangeListeners.add(onNetworkChangeListener)
    }

    @SuppressLint("NewApi")
    internal fun setNetworkCallback(context: Context) {
        val networkCallback: ConnectivityManager.NetworkCallback =
                object : ConnectivityManager.NetworkCallback() {
                    override fun onCapabilitiesChanged(network: Network, nc: NetworkCapabilities) {
                        try {
                            EventBufferManager.addTrackEventTask {
                                BasicInfoManager.updateNetworkType()
                                BasicInfoManager.updateNetworkHost()
                            }
                            // This can fire many times for the same network, and each call that
                            // includes INTERNET sends another connected notification; losing
                            // INTERNET alone sends no disconnected event.
                            if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                                innerLogger.i("NetworkChangeReceiver onCapabilitiesChanged: connected")
                                notifyListenersConnected()
                            }
                        } catch (e: Throwable) {
                            innerLogger.e("NetworkCallback onCapabilitiesChanged, error")
                        }
                    }

                    // This fires when the default network goes away, and listeners get a
                    // disconnected event without any further check.
                    override fun onLost(network: Network) {
                        try {
                            EventBufferManager.addTrackEventTask {
                                BasicInfoManager.updateNetworkType()
                                BasicInfoManager.updateNetworkHost()
                            }
                            innerLogger.i("NetworkChangeReceiver onLost: disconnected")
                            notifyListenersDisconnected()
                        } catch (e: Throwable) {
                            innerLogger.e("NetworkCallback onLost, error")
                        }
                    }
                }
        val connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // registerDefaultNetworkCallback exists from API level 24, and the NewApi suppression
        // above hides the lint check for that level.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    fun unregister(onNetworkChangeListener: OnNetworkChangeListener) {
        mNetworkChangeListeners.remove(onNetworkChangeListener)
    }
}
