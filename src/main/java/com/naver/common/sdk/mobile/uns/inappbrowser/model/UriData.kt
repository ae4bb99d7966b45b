package com.naver.common.sdk.mobile.uns.inappbrowser.model

import android.net.Uri

/**
 * Uri 파싱 결과
 *
 * @property uri 원본 URI
 * @property packageName URI fragment의 `package` 항목에 지정된 패키지명
 * @property url 이동하고자 하는 URI 문자열
 */
data class UriData(
    val uri: Uri?,
    val packageName: String?,
    val url: String
)
