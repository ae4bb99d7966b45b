/*
 * Creates activity and broadcast PendingIntents whose intents carry a data URI parsed from a key.
 * Different keys therefore yield separate pending intents even under the same request code. Both
 * use FLAG_UPDATE_CURRENT, so a matching existing intent is updated; on Android 12 and later they
 * also add FLAG_IMMUTABLE, which is where a mutability flag is required.
 */
package com.nhn.android.calendar.core.noti.intent

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

object PendingIntentUtils {
    fun getActivityPendingIntent(
        context: Context,
        intentClass: Class<out Activity>,
        intentKey: String,
        requestCode: Int,
    ): PendingIntent {
        val intent = Intent(context, intentClass).apply {
            data = Uri.parse(intentKey)
            // Together with SINGLE_TOP, this reuses a running instance of the activity by clearing
            // the activities above it, and delivers the intent to onNewIntent.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
    }

    fun getBroadcastPendingIntent(
        context: Context,
        intentClass: Class<out BroadcastReceiver>,
        intentKey: String? = null,
        requestCode: Int,
    ): PendingIntent {
        val intent = Intent(context, intentClass).apply {
            // With no key, no data is set, so only the component and request code tell such
            // intents apart.
            intentKey?.also {
                data = Uri.parse(intentKey)
            }
        }
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
    }
}
