/*
 * Renders the share layer with the share sheet and the outer sheet both expanded and back press
 * enabled. The sample calendar is open to others and owned with the MASTER role, and it starts
 * with a two-member list. Each of the two sheets gets its own remembered state. Every callback is
 * an empty lambda, so the layout shows but no interaction changes anything.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarMemberUiModel
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarOpenProperty
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarShareProperty
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiModel

@Suppress("FunctionName")
internal object ShareLayerLambda1 {
    @Composable
    fun `renderContent`() { 
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // There are two members, one with each role: "master" with MASTER and "member" with
            // MEMBER. This lets both role cases appear in the list.
            val memberList = listOf(
                CalendarMemberUiModel("master", ACLRole.MASTER),
                CalendarMemberUiModel("member", ACLRole.MEMBER),
            )
            // The same instance is passed as both baseCalendar and newCalendar below. The share
            // layer therefore receives no difference between the old and new calendar.
            val baseCalendarUiModel = CalendarUiModel(
                calendarId = 1L,
                aclRole = ACLRole.MASTER,
                calendarShareProperty = CalendarShareProperty(initialMemberList = memberList),
                calendarOpenProperty = CalendarOpenProperty(isOpen = true),
            )
            // The two sheet states are kept apart so that each sheet tracks its own expansion. A
            // single shared state would tie both sheets together.
            val shareSheetState =
                rememberCalendarSheetState()
            val outerSheetState =
                rememberCalendarSheetState()
            // Both expand flags are true and the dismiss callbacks are empty, so both sheets stay
            // open.
            ShareLayer(
                isShareSheetExpand = true,
                isOuterSheetExpand = true,
                isBackPressEnabled = true,
                baseCalendar = baseCalendarUiModel,
                newCalendar = baseCalendarUiModel,
                calendarShareSheetState = shareSheetState,
                closeOutSheetState = outerSheetState,
                onEvent = {},
                onShareSheetDismiss = {},
                onFriendsInfoSelected = {},
            )
        }
    }
}
