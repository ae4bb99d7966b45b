/*
 * Orders calendars for a subscription list. Lower sortOrder comes first; when sortOrder is equal,
 * calendars that are not reservation-restricted come before restricted ones. Remaining ties go to
 * the earlier createDate, and full ties return 0.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarCommonResource

internal class SubscribeCalendarComparator : Comparator<CalendarCommonResource> {
    override fun compare(calendar1: CalendarCommonResource, calendar2: CalendarCommonResource): Int {
        when {
            // For example, sortOrder 1 against 3 returns -1, so the first calendar leads
            // regardless of its other fields.
            calendar1.sortOrder < calendar2.sortOrder -> {
                return -1
            }
            calendar1.sortOrder > calendar2.sortOrder -> {
                return 1
            }
            else -> {
                when {
                    // With equal sortOrder, a restricted calendar1 against an unrestricted
                    // calendar2 returns 1, so restricted calendars sink below unrestricted ones.
                    calendar1.isReservationRestricted && !calendar2.isReservationRestricted -> return 1
                    calendar2.isReservationRestricted && !calendar1.isReservationRestricted -> return -1
                    else -> {
                        // This is reached only when sortOrder matches and both calendars, or
                        // neither, are restricted.
                        when {
                            // Equal texts give 0.
                            calendar1.createDate < calendar2.createDate -> return -1
                            calendar1.createDate > calendar2.createDate -> return 1
                            else -> return 0
                        }
                    }
                }
            }
        }
    }
}
