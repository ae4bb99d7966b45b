/*
 * Lists the secondary screens and dialogs a schedule detail view can open, as a closed set an
 * exhaustive when can match. Objects need no input; data classes carry a place, sticker id, group
 * type or invitee.
 */
package com.nhn.android.calendar.feature.detail.base.ui

import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo
import com.nhn.android.calendar.feature.invitee.ui.InviteeGroupContactActivity

sealed class DepthFragmentInfo {

    object TimeZone : DepthFragmentInfo()

    object AnniversaryRepeat : DepthFragmentInfo()

    object Reminder : DepthFragmentInfo()

    object Repeat : DepthFragmentInfo()

    /**
     * Holds a lambda, so equality compares the function reference: two instances with equal types
     * but separately created actions are unequal.
     */
    data class RepeatDialog(
        val repeatDialogType: Int = 0,
        val action: () -> Unit
    ) : DepthFragmentInfo()

    data class MapImage(
        val placeInfo: PlaceInfo
    ) : DepthFragmentInfo()

    object Invitee : DepthFragmentInfo()

    object Calendar : DepthFragmentInfo()

    data class Color(val fromTitle: Boolean) : DepthFragmentInfo()

    object RecommendEvent : DepthFragmentInfo()

    data class InviteeGroup(val type: InviteeGroupContactActivity.GroupContactType) : DepthFragmentInfo()

    data class Sticker(val stickerId: Int) : DepthFragmentInfo()

    data class MapDetail(val place: String) : DepthFragmentInfo()

    // Fully qualified: the nested Invitee object would otherwise shadow the model class.
    data class InviteeProfile(val invitee: com.nhn.android.calendar.legacy.model.db.invitee.Invitee) : DepthFragmentInfo()
}
