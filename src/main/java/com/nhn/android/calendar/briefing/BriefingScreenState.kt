package com.nhn.android.calendar.briefing

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.nhn.android.calendar.legacy.model.ui.TodoUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource

sealed class BriefingScreenState {

    abstract val backgroundColor: Int

    abstract val content: CharSequence

    data class Todo(
        override val content: CharSequence,
        @ColorRes override val backgroundColor: Int,
        val resources: ArrayList<TodoUIResource>
    ) : BriefingScreenState() {

        /**
         * Returns null for an empty list and otherwise only the first resource;
         * hasMultipleResources tells whether more exist.
         */
        fun getResource(): UIEventResource? = resources.firstOrNull()

        fun hasMultipleResources() = resources.size > 1
    }

    data class Anniversary(
        override val content: CharSequence,
        @ColorRes override val backgroundColor: Int,
        val anniversaryEventId: Long,
        val resource: UIEventResource
    ) : BriefingScreenState()

    data class Weather(
        override val content: CharSequence,
        val place: String,
        @ColorRes override val backgroundColor: Int,
        @DrawableRes val weatherResId: Int,
        val eventId: Long,
        val url: String
    ) : BriefingScreenState()

    data class Habit(
        override val content: CharSequence,
        @ColorRes override val backgroundColor: Int,
        val habitEventId: Long
    ) : BriefingScreenState()
}
