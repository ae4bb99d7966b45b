/*
 * Shows a share screen for an event and sends its share message through connect views. bindEvent
 * must supply the event before handleBack, which lazily builds the layer and reads the event's
 * share URL. If the event has no URL yet, an async task fetches one, stores it in the event detail
 * both in the database and in memory, and then fills the message. Back or enterEditMode resets the
 * title and hides the layer. Nothing is returned as a stub value.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.support.connect.ConnectView;
import com.nhn.android.calendar.support.connect.ConnectViewContainer;
import com.nhn.android.calendar.support.share.AppShare;
import com.nhn.android.calendar.support.task.SyncProgressTask;
import com.nhn.android.calendar.ui.common.AppToast;

public class WriteStubShare extends WriteStub implements StubListener {

    private ViewGroup shareLayer;
    private EventData eventData;
    private ShareDateDelegate dateDelegate;
    private EditText messageEdit;
    private ConnectViewContainer connectContainer;
    private View headerView;
    private ImageButton backButton;
    private TextView titleText;

    public WriteStubShare(Context context, AppCompatActivity activity, WriteListener writeListener, OnWriteActivityModeListener orientationChangeListener) {
        super(context, activity, writeListener, orientationChangeListener);

    }

    @Override
    protected boolean isEditable() {
        return true;
    }

    @Override
    public void editStart() {

    }

    private void initShareView() {
        // Builds the layer only once. Reopening keeps the views, the message text and the click
        // listeners.
        if (shareLayer != null) {
            return;
        }
        View stub = writeListener.inflateViewStub(R.id.write_share_edit_stub);

        shareLayer = stub.findViewById(R.id.write_share_edit_layer);

        backButton = stub.findViewById(R.id.write_back);
        backButton.setOnClickListener(this);

        titleText = stub.findViewById(R.id.write_header_title);
        headerView = stub.findViewById(R.id.write_header);
        connectContainer = stub.findViewById(R.id.pweConnectViewContainer);
        messageEdit = stub.findViewById(R.id.write_share_message);

        loadShareUrl();

        ViewGroup connectViewGroup = connectContainer.getLayout();
        int count = connectViewGroup.getChildCount();
        // Every child of the container layout is cast to ConnectView, and its click sends the
        // message through that service.
        for (int i = 0; i < count; i++) {
            ConnectView connectView = (ConnectView) connectViewGroup.getChildAt(i);
            connectView.setOnClickListener(view -> onConnectViewClick(connectView, view));
        }

        bindHeaderView(stub);
    }

    private void onConnectViewClick(ConnectView connectView, View view) {
        sendShareInvite(connectView.getType(), connectView);
    }

    private void loadShareUrl() {
        // A URL already stored on the event is shown at once, with no request.
        String shareUrl = eventData.getDetail().scheduleUrl;
        if (TextUtils.isEmpty(shareUrl) == false) {
            showShareUrl(shareUrl);
            return;
        }

        SyncProgressTask syncTask = new SyncProgressTask(context, SyncProgressTask.Action.GET_SCHEDULE_URL, new SyncProgressTask.AsyncCommandListener() {
            @Override
            public void onFailed() {
                AppToast.showToast(R.string.fail_request_by_error, Toast.LENGTH_LONG);
            }

            // The fetched URL is written both to the database and to eventData, so a later call to
            // loadShareUrl skips the request.
            @Override
            public void onSucceeded(String url) {
                ScheduleBO scheduleBO = new ScheduleBO();
                scheduleBO.updateEventDetail(eventData.getEvent().id, url);
                eventData.getDetail().scheduleUrl = url;
                showShareUrl(url);
            }
        });
        syncTask.execute(String.valueOf(eventData.getEvent().id));
    }

    private void showShareUrl(String shareUrl) {
        String message = AppShare.of(eventData.getEvent()).getShareMessage(shareUrl, dateDelegate);
        messageEdit.setText(message);
        connectContainer.setUrl(shareUrl);
    }

    @Override
    protected Object getStubValue() {
        return null;
    }

    @Override
    protected ViewGroup getStubView2() {
        return shareLayer;
    }

    /**
     * Copies the user's current edits in the message box into the container before sending. An
     * IllegalArgumentException from the send is shown as a retry toast.
     */
    protected void sendShareInvite(final int serviceType, final ConnectView sender) {
        String message = messageEdit.getText().toString();
        connectContainer.setContent(message);
        try {
            sender.sendMessage(serviceType, context.getString(R.string.format_get_appointment_noti));

        } catch (IllegalArgumentException e) {
            AppToast.showText(context.getString(R.string.invalid_request_retry), Toast.LENGTH_SHORT);
        }
    }

    public void setDateDelegate(ShareDateDelegate dateDelegate) {
        this.dateDelegate = dateDelegate;
    }

    @Override
    protected void bindEvent(EventData eventData) {
        this.eventData = eventData;
    }

    @Override
    protected void refreshButtons() {
        super.refreshButtons();
        writeListener.changeTitle(R.string.schedule_text);
        hideStub(shareLayer);
    }

    @Override
    protected void enterEditMode() {
        super.enterEditMode();
        writeListener.changeTitle(R.string.schedule_text);
        hideStub(shareLayer);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.write_back) {
            refreshButtons();
        }
    }

    @Override
    public void handleBack() {
        super.handleBack();
        onStubReset();
        initShareView();
        // The share layer always opens at Y 0, unlike stubs that are placed at their own row.
        showStubAt(shareLayer, this, 0.0F);
    }

    @Override
    protected void onStubReset() {
        // Logs the invitation only for event writes.
        if (writeListener.getWriteType() == WriteType.EVENT) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.SEND_INVITATION);
        }
    }

    /**
     * Supplies the date text for the share message. It may return null.
     */
    public interface ShareDateDelegate {
        @Nullable
        String getShareDate();
    }
}
