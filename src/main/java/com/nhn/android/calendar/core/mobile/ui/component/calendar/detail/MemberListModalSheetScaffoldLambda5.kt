/*
 * Passes sample data to MemberListModalSheetScaffold with isMasterCalendar set to true. The list
 * has three members: the first has the MASTER role and the other two have MEMBER. Two of the
 * addresses are long. The background is BonUiTheme's green neutral default.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarMemberUiModel
import com.nhn.android.calendar.core.model.acl.ACLRole

internal object MemberListModalSheetScaffoldLambda5 {

    @Composable
    fun renderMemberListPreviewShown() {
        val isMasterCalendar = true
        val role = ACLRole.MEMBER
        // The arguments are positional, so their order must match the scaffold's parameter order:
        // flag, member list, then modifier.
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
