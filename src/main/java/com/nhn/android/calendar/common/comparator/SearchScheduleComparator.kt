/*
 * Orders schedules by date, using the start or else the end, putting undated items last and
 * deferring to the base ScheduleComparator for ties and when neither item has a date.
 */
package com.nhn.android.calendar.common.comparator

import com.nhn.android.calendar.core.mobile.data.loader.comparator.ScheduleComparator
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.ui.UIEventResource

class SearchScheduleComparator : ScheduleComparator() {

    override fun compare(o1: UIEventResource, o2: UIEventResource): Int {
        val checkDate1: Datetime? = o1.start ?: o1.end
        val checkDate2: Datetime? = o2.start ?: o2.end

        return if (checkDate1 == null && checkDate2 == null) {
            super.compare(o1, o2)
        } else if (checkDate1 == null) {
            1
        } else if (checkDate2 == null) {
            -1
        } else {
            val compareResult = compareByDate(o1, o2)
            if (compareResult == 0) {
                super.compare(o1, o2)
            } else {
                compareResult
            }
        }
    }
}
