/*
 * Lets callers pass an NdsEvents.Screen by forwarding its eventName to the string-based
 * NdsScreenHandler.
 */
package com.nhn.android.calendar.core.mobile.ui.compose

import androidx.compose.runtime.Composable

import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.ui.compose.NdsScreenHandler

@Composable
fun NdsScreenHandler(screen: NdsEvents.Screen) {
    NdsScreenHandler(screen = screen.eventName)
}
