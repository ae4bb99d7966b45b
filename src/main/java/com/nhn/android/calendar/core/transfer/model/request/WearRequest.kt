/*
 * A plain request envelope: an id, a module version that defaults to 1, and an optional user id
 * and text body.
 */
package com.nhn.android.calendar.core.transfer.model.request

data class WearRequest(
    val requestId: Int,
    val wearTransferModuleVersion: Int = 1,
    val userIdNo: String? = null,
    val requestBody: String? = null,
)
