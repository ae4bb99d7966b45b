/*
 * Checks events against EventInvalid rules and reports each failing one as an error through
 * MobileNeloLogger, with the rule's message and signature. A null event is ignored. Any exception
 * raised while checking or logging is caught and written at info level through Timber together
 * with the event, so callers never see it.
 */
package com.nhn.android.calendar.core.mobile.data.util

import android.util.Log
import com.nhn.android.calendar.core.mobile.log.MobileNeloLogger
import com.nhn.android.calendar.legacy.model.db.event.Event
import timber.log.Timber

object EventErrorLogger {
    @JvmStatic
    fun logIfInvalid(event: Event?, eventInvalid: EventInvalid) {
        if (event == null) return
        try {
            if (eventInvalid.isInvalid(event)) {
                MobileNeloLogger.logIfEnabled(
                    priority = Log.ERROR,
                    tag = "EventErrorLogger",
                    message = eventInvalid.message(event),
                    signature = eventInvalid.signatures(event),
                )
            }
        } catch (e: Exception) {
            Timber.i(e, "[일정 로깅 실패] ${eventInvalid.name}\n----------------- 일정 정보 -----------------\n${event}")
        }
    }

    fun logLoadInvalid(event: Event?) {
        if (event == null) return
        try {
            // Only the two load rules are checked. An exception in the first one ends the loop, so
            // the second rule is skipped for that event.
            EventInvalid.entries
                .filter { it == EventInvalid.EVENT_LOAD_REPEAT_END || it == EventInvalid.EVENT_LOAD_PERIOD }
                .forEach {
                    if (it.isInvalid(event)) {
                        MobileNeloLogger.logIfEnabled(
                            priority = Log.ERROR,
                            tag = "EventErrorLogger",
                            message = it.message(event),
                            signature = it.signatures(event),
                        )
                    }
                }
        } catch (e: Exception) {
            Timber.i(e, "[일정 로깅 실패] 일정 로드\n----------------- 일정 정보 -----------------\n${event}")
        }
    }
}
