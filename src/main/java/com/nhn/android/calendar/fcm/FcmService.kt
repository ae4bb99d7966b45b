/*
 * Receives Firebase Cloud Messaging callbacks and passes them to Hilt-provided collaborators.
 * Incoming message data goes to FcmHandler, and a new token triggers FcmRegister. Both are looked
 * up from the singleton component through the entry point below rather than through constructor
 * injection.
 */
package com.nhn.android.calendar.fcm

import androidx.annotation.WorkerThread
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.nhn.android.calendar.core.noti.fcm.FcmHandler
import com.nhn.android.calendar.work.mobile.fcm.FcmRegister
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import timber.log.Timber

class FcmService : FirebaseMessagingService() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FcmServiceEntryPoint {
        fun fcmHandler(): FcmHandler
        fun fcmRegister(): FcmRegister
    }

    private lateinit var fcmHandler: FcmHandler

    override fun onCreate() {
        super.onCreate()

        // Resolved in onCreate so the lateinit field is set before any message callback reads it.
        fcmHandler = EntryPoints.get(applicationContext, FcmServiceEntryPoint::class.java).fcmHandler()
    }

    @WorkerThread
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        Timber.d("onMessageReceived from: ${message.from}, id: ${message.messageId}, data: ${message.data}")

        fcmHandler.handleMessage(this, message.data)
    }

    @WorkerThread
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.tag("FcmToken").d("onNewToken 수신. FCM 토큰 재발급을 요청한다")

        // The entry point is queried again on each token change rather than being cached in a
        // field.
        EntryPoints.get(applicationContext, FcmServiceEntryPoint::class.java).fcmRegister().registerToken()
    }
}
