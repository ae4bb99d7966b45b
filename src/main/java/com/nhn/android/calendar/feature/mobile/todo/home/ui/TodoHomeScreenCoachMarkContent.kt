package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.nhn.android.calendar.feature.mobile.todo.home.R
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeState

class TodoHomeScreenCoachMarkContent(
    private val coachMarkShown: Boolean,
    private val state: TodoHomeState,
) {
    @Composable
    fun Content(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Color.Unspecified keeps the drawable's own colors, and the null contentDescription marks
        // the image as decorative for accessibility.
        Icon(
            painter = painterResource(R.drawable.coachmark_todo),
            contentDescription = null,
            tint = Color.Unspecified
        )

        if (!coachMarkShown) {
            // Keyed on Unit, the effect starts once on entry, and its dispose runs only when the
            // content leaves composition, not on each recomposition.
            DisposableEffect(Unit) {
                object : DisposableEffectResult {
                    override fun dispose() {
                        with(state) {
                            todoHomeNds.stop()
                        }
                    }
                }
            }
        }
    }
}
