/*
 * Holds one notice decoded by kotlinx.serialization from the latest-notice reply; the nullable
 * popup, link and update-version fields accept JSON null.
 */
package com.naver.common.multiplatform.uns.network.model

import kotlinx.serialization.Serializable

@Serializable
data class LatestNoticeResponse(
    val id: Int,
    val title: String,
    val appPopupContent: String?,
    val appNoticeCode: String,
    val appLink: String?,
    val appUpdateForce: Boolean,
    val appUpdateVersionCode: String?,
    val appUpdateVersionName: String?
)
