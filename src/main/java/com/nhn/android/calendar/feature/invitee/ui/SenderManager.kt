package com.nhn.android.calendar.feature.invitee.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/**
 * Hands a call or a text message to an invitee over to the phone and messaging apps.
 */
class SenderManager(private val activity: Activity?) {

    fun dialNumber(phoneNumber: String) {
        start(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    /**
     * One message to every number, separated by ';' as the messaging apps expect.
     */
    fun sendSms(phoneNumbers: List<String>) {
        if (phoneNumbers.isEmpty()) return
        start(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumbers.joinToString(";"))))
    }

    private fun start(intent: Intent) {
        val activity = activity ?: return
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
        }
    }
}
