/*
 * Shows accept, tentative and reject controls for an invited event when the current email matches
 * one of its invitees, and records the user's reply. bindEvent checks the invited flag and the
 * invitee match, inflates the buttons, marks the current reply as selected, and, for an unviewed
 * event, calls countEventsOf, stores the schedule count setting and broadcasts an invitation
 * change. Accept and tentative send the reply straight away and finish the activity. Reject first
 * opens a message dialog, whose listener sends the reply, broadcasts a schedule change and
 * finishes. replyToInvitation reads the event that bindEvent stored, so bindEvent must run before
 * any click.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.Invitee;
import com.nhn.android.calendar.model.type.ReplyStatus;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.dialog.EditDialogFragment;
import com.nhn.android.calendar.ui.notification.NotificationHelper;

import java.util.ArrayList;

public class WriteStubInvitedSchedule extends WriteStub {

    /**
     * Starts as the signed-in account's email and can be replaced through setEmail. When it is
     * null, no invitee matches, so no buttons appear.
     */
    private String email;
    /**
     * Assigned only for invited events, before the invitee check. replyToInvitation reads its
     * calendarId and id.
     */
    private EventData event;
    private ScheduleBO scheduleBo;

    /**
     * Null until inflateButtons runs. Their selected state mirrors the current user's reply.
     */
    private ViewGroup acceptView;
    private ViewGroup tentativeView;
    private ViewGroup rejectView;

    public WriteStubInvitedSchedule(
        Context context,
        AppCompatActivity activity,
        WriteListener writeListener,
        OnWriteActivityModeListener onWriteActivityModeListener
    ) {
        super(context, activity, writeListener, onWriteActivityModeListener);
        email = AuthHelper.getAccount().getEmail();
        scheduleBo = new ScheduleBO();
    }

    /**
     * Matching happens inside bindEvent, so this must be called before bindEvent to have any
     * effect.
     */
    public void setEmail(final String email) {
        this.email = email;
    }

    @Override
    protected void bindEvent(final EventData eventData) {
        // A non-invited event leaves the stub untouched and leaves event unassigned.
        if (!eventData.getEvent().isInvited()) {
            return;
        }

        event = eventData;
        ArrayList<Invitee> invitees = eventData.getInvitees();
        // The event is already stored at this point, but no controls are inflated if the user is
        // not among the invitees.
        if (!containsCurrentUser(invitees)) {
            return;
        }

        inflateButtons();

        // Only the first matching invitee counts. At most one view ends up selected, and none is
        // selected if the status is not one of the three shown.
        for (Invitee invitee : invitees) {
            if (isCurrentUser(invitee)) {
                acceptView.setSelected(ReplyStatus.ACCEPT == invitee.replyStatus);
                tentativeView.setSelected(ReplyStatus.TENTATIVE == invitee.replyStatus);
                rejectView.setSelected(ReplyStatus.REJECT == invitee.replyStatus);
                break;
            }
        }

        // Runs only for events not yet marked viewed. The count is stored as a decimal string, for
        // example 3 becomes "3".
        if (!eventData.getEvent().viewed) {
            scheduleBo.countEventsOf(eventData.getEvent().id);

            Settings settings = new Settings();
            settings.putSetting(Settings.invlCount, Integer.toString(NotificationHelper.getScheduleCount()));

            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
            lbm.sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_INVITATION"));
        }
    }

    @Override
    protected ViewGroup getStubView2() {
        return null;
    }

    @Override
    protected boolean isEditable() {
        return true;
    }

    @Override
    protected Object getStubValue() {
        return null;
    }

    @Override
    protected void refreshButtons() {
        super.refreshButtons();
    }

    @Override
    protected void enterEditMode() {
        super.enterEditMode();
    }

    private void inflateButtons() {
        // Returns early only when the views exist and are visible. An existing but hidden accept
        // view leads to inflateViewStub being called again.
        if (acceptView != null && acceptView.getVisibility() == View.VISIBLE) {
            return;
        }

        View stubView = writeListener.inflateViewStub(R.id.write_invited_stub);

        acceptView = (ViewGroup) stubView.findViewById(R.id.write_invited_accept);
        acceptView.setOnClickListener(this);

        tentativeView = (ViewGroup) stubView.findViewById(R.id.write_invited_tentative);
        tentativeView.setOnClickListener(this);

        rejectView = (ViewGroup) stubView.findViewById(R.id.write_invited_reject);
        rejectView.setOnClickListener(this);
    }

    private boolean containsCurrentUser(ArrayList<Invitee> invitees) {
        for (Invitee invitee : invitees) {
            if (isCurrentUser(invitee)) {
                return true;
            }
        }

        return false;
    }

    private boolean isCurrentUser(Invitee invitee) {
        return email != null && email.equalsIgnoreCase(invitee.email);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Accept and tentative finish the activity even when the reply fails, because
        // replyToInvitation only shows a toast on failure. Reject defers everything to the dialog.
        if (viewId == R.id.write_invited_accept) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.ANSWER, NdsEvents.Action.ACCEPT);
            replyToInvitation(ReplyStatus.ACCEPT, null);
            writeListener.finishAct();

        } else if (viewId == R.id.write_invited_tentative) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.ANSWER, NdsEvents.Action.MAYBE);
            replyToInvitation(ReplyStatus.TENTATIVE, null);
            writeListener.finishAct();

        } else if (viewId == R.id.write_invited_reject) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.ANSWER, NdsEvents.Action.DECLINE);
            showRejectDialog();
        }
    }

    /**
     * The broadcast and finish happen whatever the outcome of the reply.
     */
    private void rejectSchedule(final String rejectMessage) {
        replyToInvitation(ReplyStatus.REJECT, rejectMessage);
        CalendarApplication.getLocalBroadcastManager()
            .sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE"));
        writeListener.finishAct();
    }

    /**
     * Hides the keyboard 100 ms after the reject dialog is dismissed.
     */
    private void refreshAfterDelay() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideKeyboard3();
            }
        }, 100);
    }

    private void showRejectDialog() {
        EditDialogFragment f = EditDialogFragment.createWithWriteType(
            WriteType.EVENT, EditDialogFragment.Type.INVITE_REJECT,
            ResourceUtils.getString(R.string.cannot_attend_meeting), null,
            null
        );
        f.setSubTitle(ResourceUtils.getString(R.string.schedule_reject_comfirm_text));
        // The listener receives the message typed in the dialog and passes it on as the reject
        // comment.
        f.setContentListener(rejectMessage -> rejectSchedule(rejectMessage));
        f.setDismissListener(() -> refreshAfterDelay());
        f.show(activity.getSupportFragmentManager(), "EditDialogFragment");
    }

    private void replyToInvitation(ReplyStatus status, @Nullable String rejectMessage) {
        boolean success = scheduleBo.updateInviteeReply(event.getEvent().calendarId, event.getEvent().id, status,
            rejectMessage);
        // On a false result, only the deleted-schedule toast is shown and no completion toast
        // follows.
        if (!success) {
            AppToast.showToast(R.string.deleted_schedule, Toast.LENGTH_SHORT);
            return;
        }

        int stringResId;
        switch (status) {
            case ACCEPT:
                stringResId = R.string.schedule_accept_completed_text;
                break;

            case TENTATIVE:
                stringResId = R.string.schedule_tentative_completed_text;
                break;

            // Covers REJECT and any other status value.
            default:
                stringResId = R.string.schedule_reject_completed_text;
                break;
        }

        AppToast.showToast(stringResId, Toast.LENGTH_SHORT);
    }

    @Override
    protected void handleBack() {
        super.handleBack();
    }

    @Override
    protected void onStubShown() {
        super.onStubShown();
    }
}
