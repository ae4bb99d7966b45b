/*
 * Copies plain text to the system clipboard under a label and, only on API levels below 33,
 * confirms it with a short toast.
 */
package com.nhn.android.calendar.core.mobile.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import com.nhn.android.calendar.core.resource.R

fun Context.copyToClipboard(label: String, text: String) {
    // If the service is missing or not a ClipboardManager, the function returns without copying or
    // toasting.
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text))

    // toast only below api 33
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        Toast.makeText(this, R.string.url_copy_toast, Toast.LENGTH_SHORT).show()
    }
}
