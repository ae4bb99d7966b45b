/*
 * Lists consistency checks on an Event, each supplying a predicate, a readable log message and a
 * signature. REPEAT_END_DATE flags an event whose end date-time falls after its repeat end date.
 */
package com.nhn.android.calendar.common.schedule

import com.nhn.android.calendar.db.model.Event
import java.util.Locale

enum class EventInvalid {
    REPEAT_END_DATE {
        override fun isInvalid(event: Event): Boolean {
            return event.endDatetime.isAfter(event.repeatEndYmd)
        }

        override fun message(event: Event): String {
            return "Invalid Repeat End Date\n" +
                    "CONTENT:${event.content}\n" +
                    " START:${event.start}\n" +
                    " END:${event.endDatetime}\n" +
                    " REPEAT_END:${event.repeatEndYmd}"
        }

        override fun signatures(event: Event): String {
            // Lowercase name plus event id, for example repeat_end_date_42; Locale.ROOT keeps the
            // lowercasing the same in every locale.
            return "${name.toLowerCase(Locale.ROOT)}_${event.eventId}"
        }
    };

    abstract fun isInvalid(event: Event): Boolean
    abstract fun message(event: Event): String
    abstract fun signatures(event: Event): String
}
