/*
 * Passes MemberListModalSheetScaffold the same three sample members and background as
 * renderMemberListPreviewShown, but with isMasterCalendar set to false, so the two master-flag
 * states of the same list can be compared.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarMemberUiModel
import com.nhn.android.calendar.core.model.acl.ACLRole

internal object MemberListModalSheetScaffoldLambda6 {

    @Composable
    fun renderMemberListPreviewHidden() {
        // This false flag is the only difference from MemberListModalSheetScaffoldLambda5. Any
        // change to the member list or the background there should be copied here to keep the pair
        // comparable.
        val isMasterCalendar = false
        val role = ACLRole.MEMBER
        MemberListModalSheetScaffold(
            isMasterCalendar,
            listOf(
                CalendarMemberUiModel("sampleuser123123123123123123123@mail.example", ACLRole.MASTER),
                CalendarMemberUiModel("member@mail.example", role),
                CalendarMemberUiModel("longmember123123123123123123123123@mail.example", role),
            ),
            Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default),
        )
    }
}
