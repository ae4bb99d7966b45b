package com.nhn.android.calendar.core.mobile.caldav.template

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.nhn.android.calendar.core.mobile.model.template.EventTemplateType
import com.nhn.android.calendar.core.mobile.model.template.ReservationEventTemplate

import net.fortuna.ical4j.model.Parameter
import net.fortuna.ical4j.model.Property
import net.fortuna.ical4j.model.component.VEvent

import timber.log.Timber

/**
 * `X-NAVER-EVENT-TEMPLATE` 값을 파싱한다. 외곽 봉투에서 `type` 을 먼저 꺼내고,
 * 그 타입에 맞는 payload 스키마로 다시 파싱한다.
 * 알 수 없는 타입은 무시 — 템플릿 없음으로 두어 기존 상세 화면이 유지된다.
 */
internal object EventTemplateParser {
    const val TAG = "EventTemplate"
    private val gson = Gson()

    /**
     * Bad payload JSON becomes null instead of an exception. Gson reports JSON of the wrong shape
     * as IllegalStateException, so that is caught too.
     */
    private fun <T> parseFromElement(json: JsonElement, type: Class<T>): T? = try {
        gson.fromJson(json, type)
    } catch (e: JsonParseException) {
        Timber.tag(TAG).w(e, "payload JSON 을 읽지 못해 템플릿 없음으로 둔다")
        null
    } catch (e: IllegalStateException) {
        Timber.tag(TAG).w(e, "payload JSON 모양이 규약과 달라 템플릿 없음으로 둔다")
        null
    }

    /**
     * Same handling as parseFromElement, with envelope-specific log wording.
     */
    private fun <T> parseFromString(json: String, type: Class<T>): T? = try {
        gson.fromJson(json, type)
    } catch (e: JsonParseException) {
        Timber.tag(TAG).w(e, "봉투 JSON 을 읽지 못해 템플릿 없음으로 둔다")
        null
    } catch (e: IllegalStateException) {
        Timber.tag(TAG).w(e, "봉투 JSON 모양이 규약과 달라 템플릿 없음으로 둔다")
        null
    }

    /**
     * payload data 를 노출 모델로 평탄화한다 (별도 스키마만, 정규화 없음).
     * [json] 이 없거나 JSON null 이면 빈 템플릿을 반환한다.
     */
    private fun toTemplate(json: JsonElement?): ReservationEventTemplate? {
        // A known type with no payload still yields an empty template rather than null.
        if (json == null || json.isJsonNull) return ReservationEventTemplate()
        val payload = parseFromElement(json, ReservationEventTemplatePayload::class.java)
        return payload?.toTemplate()
    }

    /**
     * `X-NAVER-EVENT-TEMPLATE` 원문(봉투 JSON)을 파싱한다.
     *
     * @param envelopeJson 원문
     * @param typeParamHint `X-NAVER-TEMPLATE-TYPE` 파라미터 값. 봉투에 `type` 이 없을 때만 쓰인다.
     * @return 파싱된 템플릿, 없거나 읽지 못하거나 타입을 모르면 null.
     */
    fun parseEnvelope(envelopeJson: String?, typeParamHint: String? = null): ReservationEventTemplate? {
        // Whitespace-only values count as blank here.
        if (envelopeJson.isNullOrBlank()) {
            Timber.tag(TAG).w("봉투 값이 비어 있어 템플릿 없음으로 둔다 (typeHint=%s)", typeParamHint)
            return null
        }
        val envelope = parseFromString(envelopeJson, EventTemplateEnvelope::class.java) ?: return null
        val typeName = envelope.type ?: typeParamHint
        val type = EventTemplateType.fromWireName(typeName)
        if (type == null) {
            Timber.tag(TAG).i("모르는 템플릿 type=%s (파라미터=%s) — 템플릿 없음으로 두고 기존 상세 화면을 유지한다", envelope.type, typeParamHint)
            return null
        }
        // This when has no else, so a new EventTemplateType value will not compile until it gets a
        // branch here.
        return when (type) {
            EventTemplateType.RESERVATION -> toTemplate(envelope.payloadElement)
        }
    }

    /**
     * [vEvent] 의 `X-NAVER-EVENT-TEMPLATE` 속성을 읽어 템플릿으로 만든다. 없으면 null.
     * type 은 봉투의 `type` 이 우선하며, 없으면 `X-NAVER-TEMPLATE-TYPE` 파라미터 값을 쓴다.
     */
    fun parseEvent(vEvent: VEvent): ReservationEventTemplate? {
        // The type parameter is optional; a missing one passes null as the hint.
        val property: Property = vEvent.getProperty("X-NAVER-EVENT-TEMPLATE") ?: return null
        val typeParam = property.getParameter<Parameter>("X-NAVER-TEMPLATE-TYPE")?.value
        return parseEnvelope(property.value, typeParam)
    }
}
