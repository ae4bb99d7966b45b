/*
 * Keeps one mutable flag per weekday and turns the set of checked days into one app code string by
 * adding up their RepeatDayType codes.
 */
package com.nhn.android.calendar.core.mobile.model.ical

import com.nhn.android.calendar.core.model.repeat.RepeatDayType

class DayOfWeek @JvmOverloads constructor(
    var sunday: Boolean = false,
    var monday: Boolean = false,
    var tuesday: Boolean = false,
    var wednesday: Boolean = false,
    var thursday: Boolean = false,
    var friday: Boolean = false,
    var saturday: Boolean = false,
) {
    /**
     * Adds the appCode of each weekday whose flag is true and returns the sum as decimal text, so
     * with no day set the result is "0".
     */
    fun toAppCodeString(): String {
        var code = 0
        if (sunday) {
            code += RepeatDayType.SUN.appCode
        }
        if (monday) {
            code += RepeatDayType.MON.appCode
        }
        if (tuesday) {
            code += RepeatDayType.TUE.appCode
        }
        if (wednesday) {
            code += RepeatDayType.WED.appCode
        }
        if (thursday) {
            code += RepeatDayType.THU.appCode
        }
        if (friday) {
            code += RepeatDayType.FRI.appCode
        }
        if (saturday) {
            code += RepeatDayType.SAT.appCode
        }
        return code.toString()
    }
}
