/*
 * Saves or clears the reservation template row for one schedule, based on a parsed VEVENT.
 * loadFromModel copies the schedule id, the VEVENT and the model's isUpdated flag into fields, and
 * update reads only those fields. If update runs before loadFromModel, event is still null and
 * nothing happens. The injected parse function and DAO make the steps replaceable in tests.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater

import com.nhn.android.calendar.core.mobile.caldav.template.EventTemplateParser
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.template.dao.ReservationEventTemplateDAO
import com.nhn.android.calendar.core.mobile.model.template.ReservationEventTemplate
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.SyncUpdateFailException
import net.fortuna.ical4j.model.component.VEvent
import timber.log.Timber

/**
 * VEVENT 에서 파싱한 예약 템플릿을 저장한다. 템플릿이 없고 [removed] 이면 저장된 템플릿을 삭제한다.
 */
class ReservationEventTemplateUpdaterOnDB @JvmOverloads constructor(
    private val templateDAO: ReservationEventTemplateDAO = DatabaseFactory.reservationEventTemplateDAO(),
    private val parse: (VEvent) -> ReservationEventTemplate? = EventTemplateParser::parseEvent,
) : BaseUpdaterOnDB() {

    private var eventId: Long = 0L
    private var event: VEvent? = null
    private var removed: Boolean = false

    override fun loadFromModel() {
        eventId = model.scheduleId
        event = model.vEvent
        // removed holds model.isUpdated, so a delete needs both a null parse result and an updated
        // model.
        removed = model.isUpdated
    }

    override fun initDao() {
        // 별도 DAO 미사용 — 본 UpdaterOnDB 가 들고 있는 templateDAO 로 직접 처리.
    }

    override fun update() {
        super.update()
        val vEvent = event ?: return
        // parse runs outside the try, so an exception it throws reaches the caller as is rather
        // than as SyncUpdateFailException.
        val template = parse(vEvent)
        try {
            when {
                template != null -> {
                    templateDAO.insert(eventId, template)
                    Timber.tag(TAG).d(
                        "예약 템플릿 저장 eventId=%d completed=%s",
                        eventId,
                        template.completed,
                    )
                }

                // This branch is reached only when parse returned null, so an existing template is
                // never deleted while a parsable one is present.
                removed -> {
                    templateDAO.delete(eventId)
                    Timber.tag(TAG).d("봉투가 사라진 재동기화 — 예약 템플릿 삭제 eventId=%d", eventId)
                }

                // 그 외에는 기존 row 를 유지한다.
            }
        } catch (e: Exception) {
            // A failure in insert, delete or logging is rethrown with the eventId in the message
            // and the original exception as the cause.
            throw SyncUpdateFailException(
                "ReservationEventTemplateUpdaterOnDB 예약 템플릿 저장 실패 eventId=$eventId",
                e,
            )
        }
    }

    companion object {
        const val TAG = "EventTemplate"
    }
}
