/*
 * Models start and end hours as two 15-entry enums paired by ordinal, so the end entry at a start
 * entry's ordinal lies ten hours later. The companion helpers compare picks by that shared value
 * and replace an end hour that falls before its pair. EndHour.getList offers only end entries from
 * the start's ordinal on.
 */
package com.nhn.android.calendar.core.mobile.model.ui.time

class TimeViewDisplayTime(
    val startHour: StartHour,
    val endHour: EndHour
) {
    companion object {
        // Returns the list size when the hour is not in the list
        @JvmStatic
        fun getIndex(list: List<Hour>, hour: Hour): Int {
            val iterator = list.iterator()
            var index = 0
            while (iterator.hasNext() && iterator.next() != hour) {
                index++
            }
            return index
        }

        @JvmStatic
        fun isInValidEndHour(startHour: Hour, endHour: Hour): Boolean {
            // Compares ordinals, not clock hours: StartHour.AM5 (5) against EndHour.PM1 (3) counts
            // as invalid, even though hour 13 is after hour 5.
            return startHour.value > endHour.value
        }

        @JvmStatic
        fun selectStartHourAfterValidEndHourReturn(startHour: Hour, endHour: Hour): Hour {
            return if (isInValidEndHour(startHour, endHour)) {
                // Takes the end entry at the same ordinal, so StartHour.AM5 becomes EndHour.PM3,
                // hour 15.
                EndHour.entries[startHour.value]
            } else {
                endHour
            }
        }
    }

    enum class StartHour : Hour {
        AM0, AM1, AM2, AM3, AM4, AM5, AM6, AM7, AM8, AM9, AM10, AM11, PM12, PM1, PM2
            ;

        override val value = ordinal
        override val hour = ordinal

        fun getList(): List<Hour> {
            return StartHour.entries.toList()
        }
    }

    enum class EndHour : Hour {
        AM10, AM11, PM12, PM1, PM2, PM3, PM4, PM5, PM6, PM7, PM8, PM9, PM10, PM11, AM12
            ;

        override val value = ordinal
        override val hour = ordinal + 10

        fun getList(startHour: StartHour): List<Hour> {
            val list = ArrayList<Hour>()
            // StartHour.AM5 yields PM3 through AM12, ten entries.
            for (index in startHour.ordinal until EndHour.entries.size) {
                list.add(EndHour.entries[index])
            }
            return list
        }
    }

    interface Hour {
        val value: Int
        val hour: Int
    }
}
