package com.nhn.android.calendar.core.mobile.caldav.template

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * `X-NAVER-EVENT-TEMPLATE` 값의 외곽 JSON — 타입 식별자와 그 타입별 raw payload.
 * payload 는 [JsonElement] 로 들고 있고 type 에 따라 따로 파싱한다.
 */
internal data class EventTemplateEnvelope(
    /** 이벤트 타입 식별자. */
    @SerializedName("type") val type: String? = null,
    /** 타입별 data. 모양은 타입마다 다르다. */
    @SerializedName("payload") val payloadElement: JsonElement? = null,
)
