/*
 * Builds random strings from digits and uppercase Latin letters, and can copy one to the system
 * clipboard with a confirmation toast.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.logic

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.legacy.ui.AppToast
import java.util.Random

object RandomTextGenerator {
    private const val ALPHANUMERIC = "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ"

    /**
     * Each of the size characters is drawn uniformly from the 36 symbols. A size of zero or less
     * gives an empty string.
     */
    fun generateRandomText(size: Int): String {
        val random = Random()
        var output = ""
        for (i in 0 until size) {
            val index = random.nextInt(ALPHANUMERIC.length)
            output += ALPHANUMERIC[index]
        }
        return output
    }

    @JvmStatic
    fun copyRandomToClipboard(context: Context, size: Int) {
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val clip = ClipData.newPlainText("Diary", generateRandomText(size))
        // If the clipboard service is unavailable, nothing is copied, but the toast is still
        // shown.
        clipboard?.setPrimaryClip(clip)
        AppToast.showToast(R.string.dev_diary_copy_message)
    }
}
