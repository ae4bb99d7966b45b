package com.nhn.android.calendar.core.mobile.sync.dbupdater

import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleLink
import net.fortuna.ical4j.model.Parameter
import net.fortuna.ical4j.model.Property
import net.fortuna.ical4j.model.component.VEvent
import net.fortuna.ical4j.util.Strings

/**
 * VEVENT 에서 `LINK` 프로퍼티 목록(다중 프로퍼티)을 읽는다.
 */
object VEventLinkReader {
    /**
     * 프로퍼티에서 [paramName] 의 첫 번째 파라미터 값을 반환한다.
     */
    private fun Property.getFirstParameterValue(paramName: String): String? = getParameter<Parameter>(paramName)?.value

    /**
     * [vEvent] 의 LINK 프로퍼티를 리스트로 반환한다. 값이 비어 있는 프로퍼티는 건너뛴다.
     */
    @JvmStatic
    fun read(vEvent: VEvent): List<ScheduleLink> {
        // The cast and filterIsInstance drop non-Property entries and keep the VEVENT's property
        // order.
        val linksProperty = (vEvent.getProperties<Property>("LINK") as List<*>).filterIsInstance<Property>()
        return linksProperty.mapNotNull { prop ->
            val uri = prop.value?.trim()
            // Values that are only whitespace are skipped after trimming.
            if (uri.isNullOrEmpty()) {
                null
            } else {
                // LABEL is unquoted and the other parameters are kept as-is. A missing parameter
                // becomes null.
                ScheduleLink(
                    url = uri,
                    label = prop.getFirstParameterValue("LABEL")?.let { Strings.unquote(it) },
                    type = prop.getFirstParameterValue("X-NAVER-LINK-TYPE"),
                    rel = prop.getFirstParameterValue("LINKREL"),
                )
            }
        }
    }
}
