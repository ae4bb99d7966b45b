/*
 * Registers and unregisters the device for FCM on GlobalScope coroutines, so neither call waits
 * for the work to finish. register fetches a token and saves it. unregister clears the saved token
 * first and then deletes the token with Firebase.
 */
package com.nhn.android.calendar.fcm

import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FcmRegister {
    companion object {
        @JvmStatic
        fun register() {
            GlobalScope.launch {
                // This getToken call blocks, which is why it runs inside the coroutine.
                val token =
                        FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM")
                FcmPreferences.getInstance()?.apply {
                    setToken(token)
                }
            }
        }

        @JvmStatic
        fun unregister() {
            GlobalScope.launch {
                FcmPreferences.getInstance()?.apply {
                    setToken("")
                }
                FirebaseInstanceId.getInstance().deleteToken("YOUR_FCM_SENDER_ID", "FCM")
            }
        }
    }
}
