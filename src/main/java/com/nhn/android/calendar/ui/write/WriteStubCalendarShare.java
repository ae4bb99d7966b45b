/*
 * Handles sharing a calendar through an invitation link. A row inflated in the constructor is
 * hidden when there is no calendar. When the network is available, tapping the row logs an event,
 * builds the editor on first use and shows it at offset 0. Building the editor starts one request
 * for the shared URL. On success it marks the calendar shared, saves it and fills both the URL
 * field and the share items; on failure it retries once, then shows an error and closes. Each
 * share item sends an invite using the field's current text.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.support.connect.ConnectView;
import com.nhn.android.calendar.support.connect.ConnectViewContainer;
import com.nhn.android.calendar.support.share.AppShare;
import com.nhn.android.calendar.support.task.SyncProgressTask;
import com.nhn.android.calendar.support.util.NetworkUtils;
import com.nhn.android.calendar.ui.common.AppToast;

public class WriteStubCalendarShare extends WriteStub implements StubListener {
    private ViewGroup calendarShareViewLayer;
    private ViewGroup shareEditLayer;
    private EditText shareUrlEdit;
    private ConnectViewContainer connectContainer;

    private ImageButton backButton;

    /**
     * Counts failures of the shared-URL request. It starts at 0 and is set to zero again on
     * success, so each run of failures gets one retry.
     */
    private int failCount;

    private Calendar calendar;

    public WriteStubCalendarShare(Context context, AppCompatActivity activity, WriteListener writeListener, OnWriteActivityModeListener activityModeListener, Calendar calendar) {
        super(context, activity, writeListener, activityModeListener);
        this.calendar = calendar;
        updateShareView();
    }

    private void resetShareView() {
        hideStub(shareEditLayer);
        updateShareView();
    }

    private void buildShareEditor() {
        // Without a server path nothing is built, and only a toast appears.
        if (calendar != null && TextUtils.isEmpty(calendar.path)) {
            AppToast.showResWithDuration(R.string.external_account_syncing_wait, 0);
            return;
        }

        if (shareEditLayer == null) {
            View rootView = writeListener.inflateViewStub(R.id.write_calendar_share_edit_stub);
            rootView.findViewById(R.id.write_header);
            shareEditLayer = rootView.findViewById(R.id.write_calendar_share_edit_layer);
            shareUrlEdit = rootView.findViewById(R.id.write_calendar_share_edit);
            connectContainer = rootView.findViewById(R.id.write_calendar_pweConnectViewContainer);
            connectContainer.setHeaderColor(uiColor.getColor());
            backButton = rootView.findViewById(R.id.write_back);
            backButton.setOnClickListener(this);

            if (calendar != null) {
                // The URL is requested only when the editor is first inflated; later openings
                // reuse the text already in the field.
                requestShareUrl(true);
            }

            ViewGroup container = connectContainer.getLayout();
            int count = container.getChildCount();

            // Each child must be a ConnectView, and its click sends an invite of its own type.
            for (int i=0 ; i < count; i++) {
                ConnectView item = (ConnectView)container.getChildAt(i);
                item.setOnClickListener(view -> onConnectItemClick(item, view));
            }
            bindHeaderView(rootView);
        }
    }

    private void updateShareView() {
        if (calendarShareViewLayer == null) {
            View rootView = writeListener.inflateViewStub(R.id.write_calendar_share_view_stub);
            calendarShareViewLayer = rootView.findViewById(R.id.write_calendar_share_view_layer);
            calendarShareViewLayer.setOnClickListener(this);
        }

        // This only hides the row; the row is shown again only through setViewVisibility.
        if (calendar == null) {
            calendarShareViewLayer.setVisibility(View.GONE);
        }
    }

    private void onConnectItemClick(ConnectView view, View currentView) {
        sendInvite(view.getType(), view);
    }

    private void requestShareUrl(final boolean shared) {
        // Called with true here, so GET_SHARED_CALENDAR_URL is requested for calendar.path.
        final SyncProgressTask.Action action = shared ? SyncProgressTask.Action.GET_SHARED_CALENDAR_URL : SyncProgressTask.Action.GET_OPEN_CALENDAR_URL;
        new SyncProgressTask(context, action, new SyncProgressTask.AsyncCommandListener() {
            @Override
            public void onSucceeded(final String url) {
                failCount = 0;
                CalendarBO calendarBo = new CalendarBO();
                // The calendar is marked shared and saved as soon as a URL arrives.
                calendar.shared = true;
                calendarBo.saveCalendar(calendar);
                String sharedUrl = AppShare.from(calendar).buildSharedUrl(url);
                shareUrlEdit.setText(sharedUrl);
                connectContainer.setContent(sharedUrl);
            }

            @Override
            public void onFailed() {
                // Retry once before showing an error
                failCount++;
                if (failCount > 1) {
                    showUrlError();
                } else {
                    // Starting from 0, the first failure makes failCount 1 and retries. A second
                    // failure makes it 2 and calls showUrlError, which also closes the editor
                    // through refreshButtons.
                    requestShareUrl(shared);
                }
            }
        }).execute(calendar.path);
    }

    private void logShareEvent() {
        Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT, NdsEvents.Category.MENU, NdsEvents.Action.SHARE_CALENDAR);
    }

    private void showUrlError() {
        String message = new Settings().getSyncErrorMessage(context);
        AppToast.showText((TextUtils.isEmpty(message) ? context.getString(R.string.fail_network_calendar_send) : message), Toast.LENGTH_LONG);
        refreshButtons();
    }

    protected void sendInvite(int type, ConnectView view) {
        // The field text is pushed into the container before sending, so the invite carries
        // whatever URL the field currently holds.
        String url = shareUrlEdit.getText().toString();
        connectContainer.setContent(url);
        try {
            view.sendMessage(type, context.getString(R.string.calendar_join));
        } catch (IllegalArgumentException e) {
            AppToast.showText(context.getString(R.string.invalid_request_retry), Toast.LENGTH_SHORT);
        }
    }

    public void setViewVisibility(int visibility) {
        calendarShareViewLayer.setVisibility(visibility);
    }

    @Override
    protected void refreshButtons() {
        super.refreshButtons();
        // Closes the editor and rechecks the row's visibility. Unlike the public-calendar stub, no
        // calendar data is saved here.
        resetShareView();
    }

    @Override
    protected void enterEditMode() {
        super.enterEditMode();
        resetShareView();
    }

    @Override
    protected View getStubView2() {
        return shareEditLayer;
    }


    @Override
    protected void bindEvent(EventData event) {

    }

    @Override
    public void editStart() {

    }

    @Override
    protected Object getStubValue() {
        return null;
    }

    @Override
    protected boolean isEditable() {
        return false;
    }

    @Override
    public void onClick(View v) {
        final int i = v.getId();
        if (i == R.id.write_calendar_share_view_layer) {
            handleBack();
        } else if (i == R.id.write_back) {
            refreshButtons();
        }
    }

    @Override
    protected void handleBack() {
        super.handleBack();

        // When offline, only a toast is shown, and the editor is neither built nor opened.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            AppToast.showText(context.getResources().getString(R.string.sync_network_unavailable), Toast.LENGTH_SHORT);
            return;
        }

        logShareEvent();
        hideKeyboard3();

        buildShareEditor();

        showStubAt(shareEditLayer, this, 0);
    }
}
