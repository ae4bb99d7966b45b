/*
 * Renders the top bar's fixed "TopBar" title in the material theme's h6 text style.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object TopBarTitleLambda {

    @Composable
    fun TopBarTitle() {
        Text(text = "TopBar", style = MaterialTheme.typography.h6)
    }
}
