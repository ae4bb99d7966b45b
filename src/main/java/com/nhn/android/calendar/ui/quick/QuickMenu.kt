/*
 * Ties each quick-menu choice to a menu action id and an NDS tracking action, and maps a selected
 * action id back to an entry.
 */
package com.nhn.android.calendar.ui.quick

import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsEvents
import kotlin.jvm.JvmStatic

/**
 * actionId stays private, so callers turn a menu item id into an entry only through get.
 */
enum class QuickMenu(
  private val actionId: Int,
  val ndsAction: NdsEvents.Action
) {
  ANNIVERSARY(R.id.action_anni, NdsEvents.Action.ADD_ANNIVERSARY),
  TODO(R.id.action_todo, NdsEvents.Action.ADD_TASK),
  SCHEDULE(R.id.action_schedule, NdsEvents.Action.ADD_EVENT);

  companion object {
    /** Falls back to [SCHEDULE] when no menu matches the action id. */
    @JvmStatic
    fun get(actionId: Int): QuickMenu = values().firstOrNull {
      it.actionId == actionId
    } ?: SCHEDULE
  }
}
