/*
 * Keeps one sports template row per schedule in step with the VEVENT's X-NAVER-EVENT-TEMPLATE
 * property. loadFromModel captures the schedule id and the VEVENT, and update reads only those
 * fields. update first reads the property value and its type parameter outside any try block. It
 * then writes a full record, writes a type-only record, or deletes the row. Only work inside the
 * try block is wrapped in SyncUpdateFailException.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.sports.SportsEventTemplateRecord
import com.nhn.android.calendar.core.mobile.database.sports.dao.SportsEventTemplateDAO
import com.nhn.android.calendar.core.mobile.model.sports.SportsEventTemplateParser
import com.nhn.android.calendar.core.mobile.model.sports.SportsEventTemplateType
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.SyncUpdateFailException
import net.fortuna.ical4j.model.Parameter
import net.fortuna.ical4j.model.Property
import net.fortuna.ical4j.model.component.VEvent
import timber.log.Timber

/**
 * 이벤트의 `X-NAVER-EVENT-TEMPLATE` 봉투를 [SportsEventTemplateParser] 로 파싱해 종목과 Payload JSON 을 저장한다.
 * 봉투를 읽지 못하면 `X-NAVER-TEMPLATE-TYPE` 파라미터의 종목만 저장하고, 둘 다 없으면 저장된 템플릿을 삭제한다.
 */
class SportsEventTemplateUpdaterOnDB @JvmOverloads constructor(
    private val templateDAO: SportsEventTemplateDAO = DatabaseFactory.sportsEventTemplateDAO(),
) : BaseUpdaterOnDB() {

    private var eventId: Long = 0L
    private var event: VEvent? = null

    override fun loadFromModel() {
        eventId = model.scheduleId
        event = model.vEvent
    }

    override fun initDao() {
        // 별도 DAO 미사용.
    }

    override fun update() {
        super.update()
        // A missing VEVENT skips the write entirely. A VEVENT without the template property
        // instead falls through to deletion.
        val vEvent = event ?: return
        val prop = vEvent.getProperty<Property>("X-NAVER-EVENT-TEMPLATE")
        // When the property is absent, rawValue and typeWireName are both null.
        val rawValue = prop?.value
        val envelope = SportsEventTemplateParser.instance.parseEventTemplate(rawValue)
        val typeWireName = prop?.getParameter<Parameter>("X-NAVER-TEMPLATE-TYPE")?.value
        // 봉투 파싱과 별개로 종목 파라미터에서 종목을 읽는다.
        val knownTypeFromEnvelopeOnlyCase = SportsEventTemplateType.findByWireName(typeWireName)
        try {
            when {
                // 봉투를 파싱한 경우 — 봉투의 종목과 Payload 를 저장한다.
                envelope != null -> {
                    // The same raw string is parsed a second time, here for the payload JSON. This
                    // happens only after the envelope parse succeeded.
                    val payloadJson = SportsEventTemplateParser.instance.parsePayload(rawValue)
                    // The envelope's type wins. If the envelope parses, its wireName is stored
                    // even when the X-NAVER-TEMPLATE-TYPE parameter names a different type.
                    templateDAO.insertTemplate(
                        eventId,
                        SportsEventTemplateRecord(
                            templateType = envelope.type.wireName,
                            payload = payloadJson,
                        ),
                    )
                    Timber.tag(TAG).d("스포츠 템플릿 저장 eventId=%d type=%s", eventId, envelope.type.wireName)
                }

                // 봉투는 읽지 못했으나 종목 파라미터는 알 수 있는 경우 — 종목만 저장하고 Payload 는 null.
                knownTypeFromEnvelopeOnlyCase != null -> {
                    templateDAO.insertTemplate(
                        eventId,
                        SportsEventTemplateRecord(
                            templateType = knownTypeFromEnvelopeOnlyCase.wireName,
                            payload = null,
                        ),
                    )
                    // The warn level separates this partial save from the full save, which is
                    // logged at debug.
                    Timber.tag(TAG).w(
                        "스포츠 템플릿 봉투를 읽지 못해 종목만 저장 — 템플릿 전체 연동 에러 eventId=%d type=%s",
                        eventId,
                        knownTypeFromEnvelopeOnlyCase.wireName,
                    )
                }

                else -> {
                    // 템플릿도 종목도 없으면 기존 row 를 제거한다.
                    templateDAO.deleteTemplate(eventId)
                }
            }
        } catch (e: Exception) {
            // parsePayload and the DAO calls are wrapped here. parseEventTemplate and
            // findByWireName run before the try, so their exceptions propagate unwrapped.
            throw SyncUpdateFailException(
                "SportsEventTemplateUpdaterOnDB 스포츠 템플릿 저장 실패 eventId=$eventId",
                e,
            )
        }
    }

    companion object {
        const val TAG = "SportsEventTemplate"
    }
}
