/*
 * Reconstructs four arguments for a subject detail screen: a start time, an end time, a lesson
 * number and the createFromTimeDraw flag. It can read them from an Intent, a Bundle or a
 * SavedStateHandle. The three factories use identical keys and take a separate default for every
 * field, so they agree for the same stored values.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartSubjectDetailWithTimeArgs(
    val subjectStartTime: Long,
    val subjectEndTime: Long,
    val subjectLesson: Int,
    val createFromTimeDraw: Boolean,
) {
    companion object {
        /**
         * Each extra is looked up on its own, so a partial Intent mixes stored and default values.
         * For example, if only subjectStartTime = 1000 is present, the result holds 1000 with
         * defaultSubjectEndTime, defaultSubjectLesson and defaultCreateFromTimeDraw.
         */
        fun fromIntent(
            intent: Intent,
            defaultSubjectStartTime: Long,
            defaultSubjectEndTime: Long,
            defaultSubjectLesson: Int,
            defaultCreateFromTimeDraw: Boolean,
        ): CalendarNavigatorStartSubjectDetailWithTimeArgs {
            return CalendarNavigatorStartSubjectDetailWithTimeArgs(
                subjectStartTime = intent.getLongExtra("subjectStartTime", defaultSubjectStartTime),
                subjectEndTime = intent.getLongExtra("subjectEndTime", defaultSubjectEndTime),
                subjectLesson = intent.getIntExtra("subjectLesson", defaultSubjectLesson),
                createFromTimeDraw = intent.getBooleanExtra("createFromTimeDraw", defaultCreateFromTimeDraw),
            )
        }

        /**
         * Mirrors fromIntent over a plain Bundle with the same four keys. Renaming a key here
         * without renaming it in the other two factories would make the paths disagree.
         */
        fun fromBundle(
            bundle: Bundle,
            defaultSubjectStartTime: Long,
            defaultSubjectEndTime: Long,
            defaultSubjectLesson: Int,
            defaultCreateFromTimeDraw: Boolean,
        ): CalendarNavigatorStartSubjectDetailWithTimeArgs {
            return CalendarNavigatorStartSubjectDetailWithTimeArgs(
                subjectStartTime = bundle.getLong("subjectStartTime", defaultSubjectStartTime),
                subjectEndTime = bundle.getLong("subjectEndTime", defaultSubjectEndTime),
                subjectLesson = bundle.getInt("subjectLesson", defaultSubjectLesson),
                createFromTimeDraw = bundle.getBoolean("createFromTimeDraw", defaultCreateFromTimeDraw),
            )
        }

        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
            defaultSubjectStartTime: Long,
            defaultSubjectEndTime: Long,
            defaultSubjectLesson: Int,
            defaultCreateFromTimeDraw: Boolean,
        ): CalendarNavigatorStartSubjectDetailWithTimeArgs {
            // get returns null for a missing key, and the elvis operator then substitutes the
            // matching default one field at a time.
            return CalendarNavigatorStartSubjectDetailWithTimeArgs(
                subjectStartTime = savedStateHandle.get<Long>("subjectStartTime") ?: defaultSubjectStartTime,
                subjectEndTime = savedStateHandle.get<Long>("subjectEndTime") ?: defaultSubjectEndTime,
                subjectLesson = savedStateHandle.get<Int>("subjectLesson") ?: defaultSubjectLesson,
                createFromTimeDraw = savedStateHandle.get<Boolean>("createFromTimeDraw") ?: defaultCreateFromTimeDraw,
            )
        }
    }
}
