/*
 * Runs an event through every EventInvalid check and sends one NeloLogger debug entry per failed
 * check, carrying that check's message and signature. A null event logs nothing.
 */
package com.nhn.android.calendar.common.schedule

import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.support.nelo.NeloLogger

object EventErrorLogger {
    fun logInvalidEvents(event: Event?) {
        event?.let {
            EventInvalid.values().forEach { eventInvalid ->
                if (eventInvalid.isInvalid(it)) {
                    NeloLogger.d(
                            tag = TAG,
                            message = eventInvalid.message(it),
                            signature = eventInvalid.signatures(it)
                    )
                }
            }
        }
    }
}
