package com.nhn.android.promotionbanner.core.network.retrofit.api

import kotlinx.serialization.Serializable

/**
 * Both optional fields default to null when the server leaves them out.
 */
@Serializable
data class BaseNetworkListResponse<T>(
    // 서버 코드
    val code: Int,

    // 서버에서 내려준 라벨
    val status: String,

    // 서버로부터 전달받은 에러 메시지. 초기값은 null
    val errorResponseMessage: String? = null,

    // 서버에서 전달받은 배열 형태의 데이터.
    val data: List<T>? = null
)
