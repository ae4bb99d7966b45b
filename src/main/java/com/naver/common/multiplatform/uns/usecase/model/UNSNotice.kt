/*
 * Holds one notice for use-case code and builds it from a LatestNoticeResponse, renaming
 * appPopupContent to message and appLink to appUpdateLink.
 */
package com.naver.common.multiplatform.uns.usecase.model

import com.naver.common.multiplatform.uns.network.model.LatestNoticeResponse

data class UNSNotice(
    var id: Int,
    val title: String,
    val message: String?,
    val type: UNSNoticeType,
    val appUpdateLink: String?,
    val isForceUpdate: Boolean,
    val appUpdateVersionCode: String?,
    val appUpdateVersionName: String?
)

fun LatestNoticeResponse.asUNSNotice() = UNSNotice(
    id = id,
    title = title,
    message = appPopupContent,
    type = UNSNoticeType.valueOf(appNoticeCode),
    appUpdateLink = appLink,
    isForceUpdate = appUpdateForce,
    appUpdateVersionCode = appUpdateVersionCode,
    appUpdateVersionName = appUpdateVersionName
)
