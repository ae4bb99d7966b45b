package com.navercorp.ntracker.ntrackersdk.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import java.util.concurrent.LinkedBlockingQueue

object AdvertisingIdUtil {

    private val TAG = AdvertisingIdUtil::class.java.simpleName
    private const val GOOGLE_GMS_PACKAGE = "com.google.android.gms"
    private const val GOOGLE_GMS_INTENT = "com.google.android.gms.ads.identifier.service.START"
    private const val GOOGLE_GMS_AD_INTERFACE = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
    private const val GOOGLE_PLAY_PACKAGE = "com.android.vending"

    class AdvertisingInfo
    constructor(val id: String, val limitAdTrackingEnabled: Boolean)

    /*
     * Get the Advertising Id and if the user has limited ad tracking from
     * the Google Play Services if it exists.
     * If the Play Store is not installed, the service cannot be bound or there is
     * a problem getting the Advertising Id, null is returned.
     * A zeroed Advertising Id is returned as an empty string.
     *
     * IMPORTANT: This shouldn't be called from the main thread as it has
     * to call a service in the Google Play Services.
     *
     * @param context the package context for the application.
     * @return an AdvertisingInfo object containing the advertising Id and whether the user has
     * limited Ad Tracking enabled (true) or not false, or null.
     */
    fun getAdvertisingInfo(context: Context?): AdvertisingInfo? {
        // A null context yields null rather than an exception.
        if (context == null) return null

        // Check we're on a background thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Service connection callbacks arrive on the main thread, so waiting for the binder
            // there would never return.
            throw IllegalStateException("Cannot be called from the main thread")
        }

        try {
            // This is only a presence check. Any failure, including package-not-found, returns
            // null before binding.
            context.packageManager.getPackageInfo(GOOGLE_PLAY_PACKAGE, 0)
        } catch (e: Exception) {
            GLog.e(TAG, "$GOOGLE_PLAY_PACKAGE is not exist. ${e.message}")
            return null
        }

        val connection = AdvertisingConnection()
        val intent = Intent(GOOGLE_GMS_INTENT)
        // Restricting the intent to this package keeps any other app's service from answering it.
        intent.setPackage(GOOGLE_GMS_PACKAGE)
        // Any exception from binding or from the transactions falls through to return null.
        try {
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    val adInterface = AdvertisingInterface(connection.getBinder())
                    // Each read of id is a separate binder transaction.
                    return AdvertisingInfo(if (adInterface.id == "00000000-0000-0000-0000-000000000000") "" else adInterface.id,
                            adInterface.isLimitAdTrackingEnabled)
                } finally {
                    // Unbinding in finally releases the connection even when a transaction throws.
                    context.unbindService(connection)
                }
            }
        } catch (ignore: Exception) {
        }

        return null
    }


    private class AdvertisingConnection : ServiceConnection {
        /**
         * The binder can be taken only once. A second getBinder call throws.
         */
        internal var retrieved = false
        /**
         * Capacity 1 holds the single binder delivered by onServiceConnected.
         */
        private val queue = LinkedBlockingQueue<IBinder>(1)

        @Throws(InterruptedException::class)
        fun getBinder(): IBinder {
            if (retrieved) throw IllegalStateException()
            retrieved = true
            val o: IBinder
            // This waits with no timeout until onServiceConnected puts the binder.
            o = queue.take()

            return o
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                this.queue.put(service)
            } catch (ignore: InterruptedException) {
            }

        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    private class AdvertisingInterface(private val binder: IBinder) : IInterface {

        override fun asBinder(): IBinder {
            return binder
        }

        val id: String
            @Throws(RemoteException::class)
            get() {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                val id: String
                try {
                    // The remote side checks this descriptor before handling the call.
                    data.writeInterfaceToken(GOOGLE_GMS_AD_INTERFACE)
                    binder.transact(1, data, reply, 0)
                    // This rethrows any exception reported by the remote side before the result is
                    // read.
                    reply.readException()
                    // A null reply string becomes the text "null" here.
                    id = reply.readString().toString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                return id
            }

        val isLimitAdTrackingEnabled: Boolean
            @Throws(RemoteException::class)
            get() {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                val limitAdTracking: Boolean
                try {
                    data.writeInterfaceToken(GOOGLE_GMS_AD_INTERFACE)
                    data.writeInt(1)
                    binder.transact(2, data, reply, 0)
                    reply.readException()
                    // Any non-zero reply means limited ad tracking is enabled.
                    limitAdTracking = 0 != reply.readInt()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                return limitAdTracking
            }
    }
}
