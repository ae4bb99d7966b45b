/*
 * Stores the fixed Compose content for the playground screen as object-level values, so each
 * lambda is built once and the same instance is reused. Three of them are row-scoped button
 * contents, each holding a single Text.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable

@Suppress("ktlint")
object ComposableSingletonsComposePlaygroundActivityKt {
    /**
     * Holds ScrollScreen as a stored value, so the same lambda instance is reused on every
     * recomposition.
     */
    val lambda1: @Composable () -> Unit = { ScrollScreen() }

    /**
     * fillMaxWidth lets this label stretch across the whole row, not just wrap its text.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            text = "Button",
        )
    }
    val lambda3: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = "Show Bottom Sheet")
    }

    val lambda4: @Composable RowScope.() -> Unit = {
		androidx.compose.material3.Text(text = "Show Bottom Sheet")
    }
}
