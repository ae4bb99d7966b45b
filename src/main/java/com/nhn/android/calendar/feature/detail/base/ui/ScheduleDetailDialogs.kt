package com.nhn.android.calendar.feature.detail.base.ui

import androidx.fragment.app.FragmentActivity
import com.nhn.android.calendar.R
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

object ScheduleDetailDialogs {
    const val DIALOG_TYPE_ONE = 1

    /**
     * These ids are passed to DialogFactory.ofActivity to tell dialogs apart, so each must stay
     * distinct.
     */
    const val DIALOG_ID_EDIT_SCHEDULE = 1129

    const val DIALOG_ID_REJECT_INVITATION = 1130

    const val DIALOG_ID_DELETE_SCHEDULE = 5498

    /**
     * Derived from the delete id: contents is 5499 and repeat is 5500, so changing
     * DIALOG_ID_DELETE_SCHEDULE moves both.
     */
    const val DIALOG_ID_DELETE_CONTENTS = DIALOG_ID_DELETE_SCHEDULE + 1
    const val DIALOG_ID_DELETE_REPEAT = DIALOG_ID_DELETE_SCHEDULE + 2

    const val DIALOG_ID_NONE = 0

    fun showDeleteScheduleDialog(
        scheduleName: String?,
        fragmentActivity: FragmentActivity,
    ) {
        DialogFactory
            .ofActivity(fragmentActivity, DIALOG_ID_DELETE_SCHEDULE)
            .confirmDialog()
            .titleRes(R.string.btn_remove_schedule)
            .message(fragmentActivity.getString(R.string.delete_confirm_msg, scheduleName))
            .build()
            .show()
    }

    fun showDeleteContentsDialog(fragmentActivity: FragmentActivity) {
        DialogFactory
            .ofActivity(fragmentActivity, DIALOG_ID_DELETE_CONTENTS)
            .confirmDialog()
            .messageRes(R.string.alert_delete_contents)
            .build()
            .show()
    }

    fun showRejectInvitationDialog(fragmentActivity: FragmentActivity) {
        DialogFactory
            .ofActivity(fragmentActivity, DIALOG_ID_REJECT_INVITATION)
            .confirmDialog()
            .titleRes(R.string.invitation_reject)
            .messageRes(R.string.schedule_reject_comfirm_text)
            .inputText(ResourceUtils.getString(R.string.cannot_attend_meeting))
            .build()
            .show()
    }

    fun showRepeatDeleteDialog(fragmentActivity: FragmentActivity) {
        DialogFactory
            .ofActivity(fragmentActivity, DIALOG_ID_DELETE_REPEAT)
            .confirmDialog()
            .messageRes(R.string.repeat_delete)
            .build()
            .show()
    }

    fun showEditScheduleDialog(
        fragmentActivity: FragmentActivity,
        items: Array<CharSequence>,
    ) {
        // A list dialog is shown straight from the builder, with no build() step as the confirm
        // dialogs use.
        DialogFactory
            .ofActivity(fragmentActivity, DIALOG_ID_EDIT_SCHEDULE)
            .listDialog()
            .titleRes(R.string.edit_schedule)
            .items(items)
            .show()
    }
}
