/*
 * Week start days, each with its own index: 1 for Sunday and 2 for Monday.
 */
package com.nhn.android.calendar.model.type

enum class WeekStartDayType(val index: Int) {

    SUNDAY(1),

    MONDAY(2);

}
