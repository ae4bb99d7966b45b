/*
 * Opens an SMS composer prefilled with the message content, using ACTION_SENDTO on an smsto: URI
 * that has no recipient.
 */
package com.nhn.android.calendar.core.ui.connect.message

import android.content.Context
import android.content.Intent
import android.net.Uri

class SMSMessageSender : MessageSender {
    override fun send(
        context: Context,
        message: Message,
    ) {
        val smsIntent =
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("smsto:")
                putExtra("sms_body", message.content)
            }
        // Skipping the start when nothing resolves avoids ActivityNotFoundException, so the send
        // then quietly does nothing.
        if (smsIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(smsIntent)
        }
    }
}
