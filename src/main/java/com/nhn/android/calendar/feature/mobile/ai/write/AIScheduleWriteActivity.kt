/*
 * Hosts the AI schedule write screen in an edge-to-edge Compose activity, using an injected
 * LocationStateHolder and CalendarNavigator. onCreate clears any stored location, then sets the
 * content with a starting input mode read from the launching intent. The screen reports its
 * outcome through the private finish(result), which turns it into an activity result and closes
 * the activity. The closeScreen path instead opens the home page through the navigator.
 */
package com.nhn.android.calendar.feature.mobile.ai.write

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.navigation.contract.AIScheduleWriteContract
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigatorStartAIScheduleWriteArgs
import com.nhn.android.calendar.feature.mobile.ai.write.common.location.LocationStateHolder
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIInputMode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AIScheduleWriteActivity : Hilt_AIScheduleWriteActivity() {

    @Inject
    lateinit var locationStateHolder: LocationStateHolder

    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContent, giving a transparent navigation bar with dark
        // styling.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )
        super.onCreate(savedInstanceState)

        // Cleared before any content is set, so the screen starts with no location in the holder.
        locationStateHolder.clearLocation()

        setContent {
            CalendarTheme {
                AIScheduleWriteScreen(
                    onAIWriteResult = ::finish,
                    closeScreen = {
                        calendarNavigator.startHomePage(this)
                    },
                    startInputMode = readInputMode(this@AIScheduleWriteActivity.intent),
                )
            }
        }
    }

    /**
     * A Success result returns OK with the event count and anchor date. A null or Cancel result
     * returns CANCELED. Any other result sets no result but still closes. The argument-less
     * finish() at the end is Activity.finish.
     */
    private fun finish(result: AIScheduleWriteContract.Result?) {
        if (result is AIScheduleWriteContract.Result.Success) {
            val successIntent = Intent().apply {
                putExtra(
                    "registeredEventCount",
                    result.registeredEventCount,
                )
                putExtra(
                    "anchorTargetDate",
                    result.anchorTargetDate,
                )
            }
            setResult(RESULT_OK, successIntent)
        } else if (result == null || result is AIScheduleWriteContract.Result.Cancel) {
            // This is null when result itself is null, so the cancelReason extra holds null.
            val cancelReason = (result as? AIScheduleWriteContract.Result.Cancel)?.reason
            val cancelIntent = Intent().apply {
                putExtra("cancelReason", cancelReason)
            }
            setResult(RESULT_CANCELED, cancelIntent)
        }

        finish()
    }

    /**
     * Any exception is caught and gives KEYBOARD, including one from reading the args or from
     * valueOf on a name that matches no AIInputMode. A missing mode also resolves to KEYBOARD
     * through the default value passed in.
     */
    private fun readInputMode(intent: Intent): AIInputMode {
        return runCatching {
            val navigatorArgs = CalendarNavigatorStartAIScheduleWriteArgs.fromIntent(
                intent = intent,
                aiWriteModeDefaultValue = "KEYBOARD",
            )
            AIInputMode.valueOf(navigatorArgs.aiWriteMode)
        }.getOrDefault(AIInputMode.KEYBOARD)
    }
}
