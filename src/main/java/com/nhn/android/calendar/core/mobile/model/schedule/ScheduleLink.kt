package com.nhn.android.calendar.core.mobile.model.schedule

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

/**
 * 일정 관련 링크 한 항목.
 *
 * @property url   링크 대상 URL (필수)
 * @property label 사용자에게 보여줄 라벨 (nullable)
 * @property type  링크 종류 (nullable)
 * @property rel   링크 관계 값 (nullable)
 */
data class ScheduleLink(
    @SerializedName("url") val url: String,
    @SerializedName("label") val label: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("rel") val rel: String? = null,
) {
    /**
     * The match is exact and case-sensitive, and a null type is never mail.
     */
    fun isMail(): Boolean = type == TYPE_MAIL

    companion object {
        /** 메일 링크의 type 값. */
        const val TYPE_MAIL = "MAIL"

        private val gson: Gson = Gson()

        /**
         * JSON 배열 문자열을 [ScheduleLink] 리스트로 변환한다.
         * 입력이 비었거나 파싱할 수 없으면 빈 리스트를 반환하고, url 이 빈 항목은 제외한다.
         */
        fun parseLinks(dbValue: String?): List<ScheduleLink> {
            // A blank value, and "" from toJsonString for an empty list, both read back as an
            // empty list.
            if (dbValue.isNullOrBlank()) return emptyList()
            // Malformed JSON yields an empty list instead of throwing.
            val links = try {
                gson.fromJson(dbValue, Array<ScheduleLink>::class.java)
            } catch (e: JsonParseException) {
                null
            } catch (e: IllegalStateException) {
                null
            }
            // Gson fills fields by reflection, so url can still be null despite its non-null type.
            if (links == null) return emptyList()
            return links.toList()
                .filter { !it.url.isNullOrEmpty() }
        }

        /**
         * [ScheduleLink] 리스트를 JSON 배열 문자열로 변환한다. 리스트가 비어 있으면 빈 문자열을 반환한다.
         */
        fun toJsonString(links: List<ScheduleLink>): String {
            return if (links.isEmpty()) {
                ""
            } else {
                gson.toJson(links)
            }
        }
    }
}
