/*
 * A sealed hierarchy of six singleton data objects, so a `when` over a DateTimeChangeEvent can be
 * exhaustive without an else branch.
 */
package com.nhn.android.calendar.feature.detail.date.ui

sealed class DateTimeChangeEvent {
    data object Anniversary : DateTimeChangeEvent()

    data object AllDay : DateTimeChangeEvent()

    data object Lunar : DateTimeChangeEvent()

    data object DateCreated : DateTimeChangeEvent()

    data object Invalid : DateTimeChangeEvent()

    data object TimeZone : DateTimeChangeEvent()
}
