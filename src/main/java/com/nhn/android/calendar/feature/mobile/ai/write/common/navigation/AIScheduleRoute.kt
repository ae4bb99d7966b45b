/*
 * Builds navigation route strings for the AI input and confirm screens; each template's
 * placeholder uses the same argument key that its build function fills.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.navigation

import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIInputMode

object AIScheduleRoute {
    private const val inputRoute = "ai_input"
    private const val confirmRoute = "ai_confirm"

    const val userQueryKey = "user_query"
    const val startInputModeKey = "start_input_mode"

    const val inputRouteTemplate = "$inputRoute?$startInputModeKey={$startInputModeKey}"
    const val confirmRouteTemplate = "$confirmRoute?$userQueryKey={$userQueryKey}"

    fun buildInputRoute(mode: AIInputMode?): String {
        // A mode gives "ai_input?start_input_mode=" plus the enum name; null gives the bare route
        // and leaves the argument unset.
        return if (mode != null) "$inputRoute?$startInputModeKey=${mode.name}" else inputRoute
    }

    fun buildConfirmRoute(userQuery: String): String {
        return "$confirmRoute?$userQueryKey=$userQuery"
    }
}
