/*
 * Builds and immediately shows the schedule detail screen's confirm and picker dialogs through
 * DialogFactory, tagging each with its own id passed to ofActivity. None of the methods returns a
 * value, and each needs a FragmentActivity to host the dialog.
 */
package com.nhn.android.calendar.feature.detail.base.ui

import androidx.fragment.app.FragmentActivity
import com.nhn.android.calendar.R
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

object ScheduleDetailDialogs {
    const val DIALOG_TYPE_ONE = 1

    const val DIALOG_ID_EDIT_SCHEDULE = 1129

    const val DIALOG_ID_REJECT_INVITATION = 1130

    const val DIALOG_ID_DELETE_SCHEDULE = 5498

    /**
     * The delete ids are offsets of DIALOG_ID_DELETE_SCHEDULE, so they come out as 5498, 5499 and
     * 5500; changing the base moves all three together.
     */
    const val DIALOG_ID_DELETE_CONTENTS = DIALOG_ID_DELETE_SCHEDULE + 1
    const val DIALOG_ID_DELETE_REPEAT = DIALOG_ID_DELETE_SCHEDULE + 2

    const val DIALOG_ID_NONE = 0

    /**
     * scheduleName is passed as the format argument of the delete_confirm_msg string, which
     * becomes the message under a fixed title.
     */
    fun showDeleteScheduleDialog(
        scheduleName: String?,
        fragmentActivity: FragmentActivity,
    ) {
        DialogFactory
            .ofActivity(fragmentActivity, DIALOG_ID_DELETE_SCHEDULE)
            .createDialogBuilder()
            .setTitleRes(R.string.btn_remove_schedule)
            .setMessage(fragmentActivity.getString(R.string.delete_confirm_msg, scheduleName))
            .setConfirmCancel()
            .show()
    }

    fun showDeleteContentsDialog(fragmentActivity: FragmentActivity) {
        DialogFactory
            .ofActivity(fragmentActivity, DIALOG_ID_DELETE_CONTENTS)
            .createDialogBuilder()
            .setMessageRes(R.string.alert_delete_contents)
            .setConfirmCancel()
            .show()
    }

    /**
     * Adds an editable text field prefilled with the cannot_attend_meeting string. The user can
     * change that text before choosing confirm or cancel.
     */
    fun showRejectInvitationDialog(fragmentActivity: FragmentActivity) {
        DialogFactory
            .ofActivity(fragmentActivity, DIALOG_ID_REJECT_INVITATION)
            .createDialogBuilder()
            .setTitleRes(R.string.invitation_reject)
            .setMessageRes(R.string.schedule_reject_comfirm_text)
            .setEditableText(ResourceUtils.getString(R.string.cannot_attend_meeting))
            .setConfirmCancel()
            .show()
    }

    fun showRepeatDeleteDialog(fragmentActivity: FragmentActivity) {
        DialogFactory
            .ofActivity(fragmentActivity, DIALOG_ID_DELETE_REPEAT)
            .createDialogBuilder()
            .setMessageRes(R.string.repeat_delete)
            .setConfirmCancel()
            .show()
    }

    /**
     * Unlike the other dialogs, this one is an item picker with no confirm or cancel buttons.
     * Items appear in the order of the given array under a fixed title.
     */
    fun showEditScheduleDialog(
        fragmentActivity: FragmentActivity,
        items: Array<CharSequence>,
    ) {
        DialogFactory
            .ofActivity(fragmentActivity, DIALOG_ID_EDIT_SCHEDULE)
            .createBasicItemPicker()
            .setTitle(R.string.edit_schedule)
            .setItems(items)
            .show()
    }
}
