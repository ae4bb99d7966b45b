/*
 * Holds request id, module version (default 1), response code and optional body.
 */
package com.nhn.android.calendar.core.transfer.model.response

data class WearResponse(
    val requestId: Int,
    val mobileTransferModuleVersion: Int = 1,
    val responseCode: String,
    val responseBody: String? = null
)
