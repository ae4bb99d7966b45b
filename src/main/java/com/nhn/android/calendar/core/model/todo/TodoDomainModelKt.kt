@file:JvmName("TodoDomainModelKt")

package com.nhn.android.calendar.core.model.todo

fun TodoDomainModel.resolveColor(): Int {
    // colorId 0 means no colour of its own, e.g. colorId 0 with calendarColorId 7 gives 7.
    return if (colorId == 0) calendarColorId else colorId
}
