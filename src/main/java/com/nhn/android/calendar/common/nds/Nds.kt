package com.nhn.android.calendar.common.nds

import com.nhn.android.calendar.common.nds.NdsEvents.Action
import com.nhn.android.calendar.common.nds.NdsEvents.Category
import com.nhn.android.calendar.common.nds.NdsEvents.Screen
import com.nhn.android.calendar.core.common.app.log.AppLogTracker
import com.nhn.android.calendar.core.mobile.nds.Nds as CoreNds

/**
 * Sends the events of the older screens, named with [NdsEvents], through the app's NDS tracker
 * ([com.nhn.android.calendar.core.mobile.nds.Nds]) by their event names.
 */
object Nds {

    @JvmStatic
    fun sendEvent(screen: Screen, category: Category, action: Action) {
        CoreNds.sendEvent(screen.eventName, category.eventName, action.eventName)
    }

    /**
     * Takes an action name built at run time, e.g. [Action.getEventName] with an index.
     */
    @JvmStatic
    fun sendEvent(screen: Screen, category: Category, action: String) {
        CoreNds.sendEvent(screen.eventName, category.eventName, action)
    }

    @JvmStatic
    fun sendScreen(screen: Screen) {
        AppLogTracker.trackScreen(screen.eventName)
    }
}
