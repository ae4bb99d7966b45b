package com.nhn.android.calendar.core.mobile.ui.component.sidemenu

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Empty box content slot
val coachMarkLambda: @Composable BoxScope.() -> Unit = {}
