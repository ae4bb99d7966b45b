package com.nhn.android.calendar.feature.diary.home.common.ui

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * 화면 이동시 전달하는 시작 날짜 argument.
 * [START_DATE_KEY]값과 [toIsoString]으로 String타입으로 변환한다.
 *
 * @param date 전달 date.
 */
class DiaryHomeNavigationArgument(private val date: LocalDate) {

    fun toIsoString(): String = date.format(DateTimeFormatter.ISO_DATE)

    companion object {
        const val START_DATE_KEY = "startDate"

        // A null value gives null; a string not in ISO date form throws DateTimeParseException.
        fun parseDate(value: String?): LocalDate? {
            return value?.let {
                LocalDate.parse(it, DateTimeFormatter.ISO_DATE)
            }
        }
    }
}
