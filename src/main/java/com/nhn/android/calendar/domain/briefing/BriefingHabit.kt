/*
 * Habit briefing value: habit id, display text and completion percent.
 */
package com.nhn.android.calendar.domain.briefing

data class BriefingHabit(val habitId: Long, val content: String, val completionRate: Int)
