/*
 * Holds the send callback; it does nothing by default, or forwards to the view model's sendError.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.logic

import androidx.compose.runtime.Immutable

@Immutable
internal data class SendErrorEvents(
    val sendError: (String) -> Unit = {},
) {

    constructor(viewModel: SettingSendErrorViewModel) : this(
        sendError = viewModel::sendError,
    )
}
