/*
 * Carries the outcome of a subscribe or unsubscribe request and shows it as a toast. showToast
 * picks one of four string resources from the subscribe and success flags and formats it with
 * calendarName.
 */
package com.nhn.android.calendar.ui.main.drawer.holiday

import androidx.annotation.StringRes
import com.nhn.android.calendar.R
import com.nhn.android.calendar.ui.common.AppToast

data class SubscriptionMessage(
    val calendarName: String,
    val subscribe: Boolean,
    val success: Boolean
) {

    /**
     * For example, subscribe=false and success=true leads to unsubscribe_ok_message.
     */
    private fun getMessageResId(subscribe: Boolean, success: Boolean): Int {
        return if (subscribe) {
            getSubscribeMessageResId(success)
        } else {
            getUnsubscribeMessageResId(success)
        }
    }

    fun showToast() {
        AppToast.showFormattedToast(getMessageResId(subscribe, success), calendarName)
    }

    @StringRes
    private fun getSubscribeMessageResId(success: Boolean): Int {
        return if (success) R.string.subscribe_ok_message else R.string.subscribe_ng_message
    }

    @StringRes
    private fun getUnsubscribeMessageResId(success: Boolean): Int {
        return if (success) R.string.unsubscribe_ok_message else R.string.unsubscribe_ng_message
    }
}
