/*
 * Renders the reminder layer with its sheet already expanded, inside a top-aligned, horizontally
 * centered Column. The sample calendar has id 1, the MASTER role, a default share property and a
 * closed open property. Every callback is an empty lambda. The file-wide opt-in enables
 * experimental Material and Material3 APIs across this code.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.nhn.android.calendar.core.mobile.designsystem.theme.primaryCategoryColor
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarOpenProperty
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarShareProperty
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiModel

@Suppress("FunctionName")
internal object ReminderLayerLambda1 {
    @Composable
    fun `renderContent`() { 
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The model is rebuilt on each recomposition because it is not remembered. This is
            // harmless here because every field is a constant.
            val baseCalendarUiModel = CalendarUiModel(
                calendarId = 1L,
                aclRole = ACLRole.MASTER,
                calendarShareProperty = CalendarShareProperty(),
                calendarOpenProperty = CalendarOpenProperty(isOpen = false),
            )
            // The sheet state is remembered, so it keeps its value across recompositions instead
            // of being reset each time.
            val sheetState = rememberCalendarSheetState()
            // With isSheetExpand true and an empty onSheetDismiss, nothing ever collapses the
            // sheet in this rendering.
            ReminderLayer(
                isSheetExpand = true,
                baseCalendar = baseCalendarUiModel,
                primaryCategoryColor = primaryCategoryColor,
                sheetState = sheetState,
                onSheetDismiss = {},
                onEvent = {},
            )
        }
    }
}
