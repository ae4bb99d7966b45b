/*
 * Maps view action ids to quick menu kinds.
 */
package com.nhn.android.calendar.core.mobile.ui.quick

import androidx.annotation.IdRes
import com.nhn.android.calendar.core.mobile.ui.R

enum class QuickMenu(
    @IdRes private val actionId: Int
) {
    QUICK_STICKER(R.id.action_quick_sticker),
    DIARY(R.id.action_diary),
    TODO(R.id.action_todo),
    HABIT(R.id.action_habit),
    SCHEDULE(R.id.action_schedule);

    companion object {
        @JvmStatic
        fun get(@IdRes actionId: Int): QuickMenu {
            // Searches the entries in order, and an id with no match falls back to SCHEDULE
            // instead of failing.
            return values().firstOrNull { it.actionId == actionId } ?: SCHEDULE
        }
    }
}
