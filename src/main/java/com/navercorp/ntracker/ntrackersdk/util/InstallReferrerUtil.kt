/*
 * Fetches the install referrer and caches it through SharedPreferenceManager, so calls made once
 * the stored flag is set are answered from storage. fetch checks that flag first. If the flag is
 * unset, fetch opens an InstallReferrerClient connection whose listener reads the referrer, stores
 * it, passes it to the callback and then ends the connection. Failure paths hand null to the
 * callback instead of throwing.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

object InstallReferrerUtil {
    private val TAG = InstallReferrerUtil::class.java.simpleName

    private const val INSTALL_REFERRER_CLIENT = "com.android.installreferrer.api.InstallReferrerClient"

    /**
     * Both timestamps come from the response's seconds-based fields, so they are in seconds, not
     * milliseconds.
     */
    data class InstallReferrerInfo(
            val referrer: String,
            val clickTimeStamp: Long,
            val installTimestamp: Long)

    interface InstallReferrerCallback {
        fun onReceiveReferrerInfo(info: InstallReferrerInfo?)
    }

    /**
     * The result arrives through the callback rather than a return value, and may come later from
     * the connection listener.
     */
    fun fetch(context: Context?, callback: InstallReferrerCallback) {
        if (context == null) {
            callback.onReceiveReferrerInfo(null)
            return
        }

        // Once the stored flag says fetched, no connection is opened and the stored info goes
        // straight to the callback.
        if (!SharedPreferenceManager.getInstallReferrerFetched()) {
            try {
                getInstallReferrer(context, callback)
            } catch (e: Exception) {
                Log.e(TAG, "Install referrer fetch fail.")
                e.printStackTrace()
                callback.onReceiveReferrerInfo(null)
            }
        } else {
            GLog.d(TAG, "install referrer already fetched")
            callback.onReceiveReferrerInfo(SharedPreferenceManager.getInstallReferrerInfo())
        }
    }

    private fun getInstallReferrer(context: Context, callback: InstallReferrerCallback) {

        val referrerClient = InstallReferrerClient.newBuilder(context).build()

        referrerClient.startConnection(object : InstallReferrerStateListener {
            // Records that a result was delivered, so a later disconnect does not call the
            // callback a second time.
            private var setupFinished = false

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                setupFinished = true
                // Any other response code hands null to the callback.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        GLog.d(TAG, "InstallReferrerClient.InstallReferrerResponse.OK")

                        try {
                            // Reading installReferrer can throw RemoteException, and that path
                            // stores nothing.
                            val response = referrerClient.installReferrer
                            val referrer = response.installReferrer
                            val clickTimeStamp = response.referrerClickTimestampSeconds
                            val installTimestamp = response.installBeginTimestampSeconds
                            val info = InstallReferrerInfo(referrer, clickTimeStamp, installTimestamp)
                            SharedPreferenceManager.setInstallReferrerInfo(info)
                            callback.onReceiveReferrerInfo(info)
                        } catch (e: RemoteException) {
                            GLog.e(TAG, "InstallReferrer. RemoteException.")
                            e.printStackTrace()
                            callback.onReceiveReferrerInfo(null)
                        }
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        GLog.d(TAG, "InstallReferrerResponse.FEATURE_NOT_SUPPORTED")
                        // An unsupported device stores an empty referrer with zero timestamps, yet
                        // the callback receives null, not this record.
                        val info = InstallReferrerInfo("", 0, 0)
                        SharedPreferenceManager.setInstallReferrerInfo(info)
                        callback.onReceiveReferrerInfo(null)
                    }

                    // Unlike the unsupported case, nothing is stored here.
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        GLog.d(TAG, "InstallReferrerResponse.SERVICE_UNAVAILABLE")
                        callback.onReceiveReferrerInfo(null)
                    }

                    else -> callback.onReceiveReferrerInfo(null)
                }

                try {
                    // The connection is ended after every response code, failures included. An
                    // error while ending is only printed.
                    referrerClient.endConnection()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                // A disconnect before setup finishes hands null to the callback.
                GLog.d(TAG, "onInstallReferrerServiceDisconnected")
                // A disconnect after setup has finished is ignored, because the result was already
                // delivered.
                if (!setupFinished) {
                    setupFinished = true
                    callback.onReceiveReferrerInfo(null)
                }
            }
        })
    }
}
