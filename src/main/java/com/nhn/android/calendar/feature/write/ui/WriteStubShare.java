/*
 * Shows the panel for sharing an event as an invitation, reached through onStubConfirm, which logs
 * an analytics event for event writes, builds the views once and slides the layer in. The share
 * URL comes from the bound event detail or, when that is empty, from an asynchronous request that
 * stores the result back on the event. applyShareUrl turns the URL into an editable message and
 * hands the URL to the connect container. Tapping a connect view sends the current message text
 * through that view. The back button returns to edit state and hides the layer. bindEventData must
 * run before the first confirm because building the views reads the event data.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.model.write.WriteType;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.ui.connect.ConnectView;
import com.nhn.android.calendar.core.ui.connect.ConnectViewContainer;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.ui.AppToast;
import com.nhn.android.calendar.legacy.ui.task.SyncProgressTask;
import com.nhn.android.calendar.support.share.AppShare;

public class WriteStubShare extends WriteStub implements StubListener {

    /**
     * Null until initViews runs, so it also marks whether the views have been built.
     */
    private ViewGroup editLayer;
    private ImageButton backButton;
    /**
     * Set by bindEventData and read by requestShareUrl, which dereferences it without a null
     * check.
     */
    private EventData eventData;

    private TextView titleView;
    private View headerView;

    private EditText messageEdit;
    private ConnectViewContainer connectContainer;

    /**
     * Handed to the share text builder, so the date shown in the message depends on whoever sets
     * it.
     */
    private ShareDateDelegate dateDelegate;

    public WriteStubShare(final Context context, final AppCompatActivity activity, final WriteListener writeListener,
            final OnWriteActivityModeListener writeActivityListener) {
        super(context, activity, writeListener, writeActivityListener);
    }

    private void initViews() {
        if (editLayer != null) {
            return;
        }
        final View stubView = writeListener.findStubViewById(R.id.write_share_edit_stub);
        editLayer = stubView.findViewById(R.id.write_share_edit_layer);
        backButton = stubView.findViewById(R.id.write_back);
        backButton.setOnClickListener(this);

        titleView = stubView.findViewById(R.id.write_header_title);
        headerView = stubView.findViewById(R.id.write_header);
        connectContainer = stubView.findViewById(R.id.pweConnectViewContainer);
        messageEdit = stubView.findViewById(R.id.write_share_message);

        // Called only after messageEdit and connectContainer are found, because applyShareUrl
        // writes into both and may run right away when the URL is already known.
        requestShareUrl();

        final ViewGroup container = connectContainer.getLayout();
        final int count = container.getChildCount();
        // Each direct child of the container layout is cast to ConnectView, so a child of any
        // other type throws ClassCastException here.
        for (int i = 0; i < count; i++) {
            final ConnectView v = (ConnectView) container.getChildAt(i);
            // The lambda captures v, so each click knows which connect view to send through.
            v.setOnClickListener(source -> onConnectViewClicked(v, source));
        }

        attachHeaderView(stubView);
    }

    private void onConnectViewClicked(final @NonNull ConnectView connect, final @NonNull View view) {
        sendInvitation(connect.getType(), connect);
    }

    private void requestShareUrl() {
        final String scheduleUrl = eventData.getEventDetail().shortUrl;
        // A null or empty short URL starts a network fetch; otherwise the stored URL is applied at
        // once.
        if (TextUtils.isEmpty(scheduleUrl)) {
            new SyncProgressTask(context, SyncProgressTask.Action.GET_SCHEDULE_URL, new SyncProgressTask.AsyncCommandListener() {

                @Override
                public void onSuccess(String scheduleUrl) {
                    final ScheduleBO scheduleBO = new ScheduleBO();
                    scheduleBO.getEventDetailId(eventData.getEvent().eventId, scheduleUrl);
                    // Stores the fetched URL on the bound event detail, so code that reads this
                    // EventData later sees it without fetching again.
                    eventData.getEventDetail().shortUrl = scheduleUrl;
                    applyShareUrl(scheduleUrl);
                }

                @Override
                public void onFailure() {
                    AppToast.showToastWithDuration(R.string.fail_request_by_error, Toast.LENGTH_LONG);
                }
            }).start(String.valueOf(eventData.getEvent().eventId));
            // Returning here leaves the message unset until onSuccess fills it in; on failure only
            // the toast is shown and the message stays as it was.
            return;
        }
        applyShareUrl(scheduleUrl);
    }

    private void applyShareUrl(final String url) {
        messageEdit.setText(AppShare.with(eventData.getEvent())
                .buildShareText(url, dateDelegate));
        connectContainer.setUrl(url);
    }

    @Override
    protected ViewGroup getStubView() {
        return editLayer;
    }

    protected void sendInvitation(int type, ConnectView view) {
        // Reads the text at click time, so any edits the user made to the generated message are
        // what gets sent.
        final String message = messageEdit.getText().toString();
        connectContainer.setContent(message);

        try {
            view.sendMessage(type, context.getString(R.string.format_get_appointment_noti));
        } catch (final IllegalArgumentException e) {
            AppToast.showToastTextWithDuration(context.getString(R.string.invalid_request_retry), Toast.LENGTH_SHORT);
        }
    }

    public void setShareDateDelegate(final ShareDateDelegate dateDelegate) {
        this.dateDelegate = dateDelegate;
    }

    public interface ShareDateDelegate {
        /**
         * May return null, so the share text builder receives no date in that case.
         */
        @Nullable
        String getShareDate();
    }

    @Override
    public void onStubEvent() {
    }

    @Override
    protected Object getStubData() {
        return null;
    }

    @Override
    protected void bindEventData(EventData eventData) {
        this.eventData = eventData;
    }

    @Override
    protected void updateEditState() {
        super.updateEditState();
        writeListener.setToolbarTitle(R.string.schedule_text);
        // Slides the share layer out after the toolbar title is restored.
        hideWithAnimation(editLayer);
    }

    @Override
    protected void enterEditMode() {
        super.enterEditMode();
        writeListener.setToolbarTitle(R.string.schedule_text);
        hideWithAnimation(editLayer);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.write_back) {
            updateEditState();
        }
    }

    @Override
    protected boolean isCloseable() {
        return true;
    }

    @Override
    public void onStubConfirm() {
        super.onStubConfirm();
        // Logs the analytics event, then builds the views on first use and shows the layer with an
        // offset of 0.
        onStubHide();
        initViews();
        showAt(editLayer, this, 0.0F);
    }

    @Override
    protected void onStubHide() {
        // Only EVENT writes are logged; other write types skip the analytics call.
        if (writeListener.getWriteType() == WriteType.EVENT) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.SEND_INVITATION);
        }
    }
}
