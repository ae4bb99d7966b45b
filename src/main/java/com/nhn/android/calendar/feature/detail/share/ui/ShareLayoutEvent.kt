/*
 * Events the share layout sends its listener: an up click or shown errors.
 */
package com.nhn.android.calendar.feature.detail.share.ui

sealed class ShareLayoutEvent {
    data class ShownErrorMessage(val errorMessages: List<Int>) : ShareLayoutEvent()
    object UpButtonClick : ShareLayoutEvent()
}
