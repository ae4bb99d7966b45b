/*
 * Shares a Message's content as plain text through an ACTION_SEND intent, optionally pinned to one
 * app's package, and starts it only when some activity can handle it.
 */
package com.nhn.android.calendar.core.ui.connect.message

import android.content.Context
import android.content.Intent

class DefaultMessageSender @JvmOverloads constructor(
    private val packageName: String? = null,
) : MessageSender {
    override fun send(
        context: Context,
        message: Message,
    ) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, message.content)
        // A null or empty packageName leaves the intent unpinned.
        if (!packageName.isNullOrEmpty()) {
            intent.setPackage(packageName)
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
