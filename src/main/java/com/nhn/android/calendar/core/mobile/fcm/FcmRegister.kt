/*
 * Refreshes or drops this device's Firebase Cloud Messaging token on the application coroutine
 * scope. Each call looks up its dependencies through the Hilt entry point because the constructor
 * takes none. register deletes the old token, fetches a new one, stores it with the current user
 * id, then starts a sync; unregister only deletes.
 */
package com.nhn.android.calendar.core.mobile.fcm

import androidx.annotation.WorkerThread
import com.google.firebase.iid.FirebaseInstanceId
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.datastore.FcmPreferences
import com.nhn.android.calendar.work.mobile.sync.Synchronizer
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class FcmRegister @Inject constructor() {

    fun register() {
        EntryPoints.get(ContextLocator.getApplicationContext(), FcmRegisterEntryPoint::class.java)
            .applicationScope()
            .launch {
                // Both steps block inside one coroutine, so the old token is fully deleted before
                // the new one is requested.
                deleteToken()
                registerToken()
            }
    }

    fun unregister() {
        EntryPoints.get(ContextLocator.getApplicationContext(), FcmRegisterEntryPoint::class.java)
            .applicationScope()
            .launch { deleteToken() }
    }

    @WorkerThread
    private fun deleteToken() {
        // The saved token is cleared before the Firebase call, so it stays cleared even if
        // deleteToken throws.
        EntryPoints
            .get(ContextLocator.getApplicationContext(), FcmRegisterEntryPoint::class.java)
            .fcmPreferences()
            .clearToken()

        FirebaseInstanceId.getInstance().deleteToken(AppConfig.fcmSenderId, "FCM")
    }

    @WorkerThread
    private fun registerToken() {
        with(EntryPoints.get(ContextLocator.getApplicationContext(), FcmRegisterEntryPoint::class.java)) {
            // A null token becomes an empty string, and that empty string is still saved.
            val token = FirebaseInstanceId.getInstance().getToken(AppConfig.fcmSenderId, "FCM").orEmpty()
            fcmPreferences().saveToken(token, LoginSupport.userId)

            // The sync starts only after the new token has been stored.
            synchronizer().sync()
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FcmRegisterEntryPoint {
        fun fcmPreferences(): FcmPreferences
        fun synchronizer(): Synchronizer

        @ApplicationScope
        fun applicationScope(): CoroutineScope
    }
}
