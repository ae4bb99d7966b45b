package com.nhn.android.calendar.feature.detail.invitee.ui

import android.content.Context
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee

/**
 * 참석자 목록 row에 필요한 이름, 원본 invitee, 색상 정보를 묶은 UI 모델입니다.
 */
data class InviteeUiData(
    val name: UiText,
    private val invitee: Invitee,
    val uiColor: UiColor?,
) {
    /**
     * Removability follows the invitee's isAccepted flag, not its reply status.
     */
    val isRemovable: Boolean = invitee.isAccepted()
    /**
     * The host row is the invitee whose reply status is MASTER.
     */
    val isMaster: Boolean = invitee.replyStatus == ReplyStatus.MASTER

    val inviteeInfo: Invitee
        get() = invitee

    /**
     * 이름 텍스트를 문자열로 변환합니다.
     */
    fun resolveName(context: Context): String {
        return name.asString(context)
    }
}
