/*
 * Shows and edits whether a calendar is public. A summary row inflated in the constructor shows on
 * or off from calendar.open. When the network is available, tapping the row inflates an editor
 * once, with a switch, a URL field, a copy button and share items. Flipping the switch writes
 * calendar.open, reveals the URL area, fetches an open URL if none is stored (retrying once) and
 * notifies OpenStatusUpdateListener. The back button and enterEditMode both save the calendar
 * through CalendarBO, hide the editor and redraw the row.
 */
package com.nhn.android.calendar.ui.write;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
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
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.support.TintUtils;
import com.nhn.android.calendar.ui.views.TintSwitchCompat;

public class WriteStubCalendarOpen extends WriteStub implements StubListener {
    private ViewGroup calendarOpenViewLayer;
    private ViewGroup openEditLayer;
    private TextView openTextView;
    private View openContentContainer;
    private EditText openUrlEdit;
    private TintSwitchCompat openCheck;
    private Button copyUrlButton;
    private View openDescriptionView;
    private ImageButton backButton;

    private OpenStatusUpdateListener statusListener;
    private ConnectViewContainer connectContainer;

    /**
     * Counts failures of the current URL request. updateOpenState sets it to zero before each new
     * request, so one retry is allowed.
     */
    private int failCount;

    private Calendar calendar;

    public WriteStubCalendarOpen(Context context, AppCompatActivity activity, WriteListener writeListener, OnWriteActivityModeListener activityModeListener, Calendar calendar, OpenStatusUpdateListener updateListener) {
        super(context, activity, writeListener, activityModeListener);
        this.calendar = calendar;
        this.statusListener = updateListener;
        // Inflates the summary row right away, so that setCalendar and setViewLayerVisibility can
        // use it.
        updateOpenView();
    }

    private void saveOpenCalendar() {
        CalendarBO calendarBo = new CalendarBO();
        // Persists the whole calendar, including the open flag set by the switch, before hiding
        // the editor and refreshing the on/off text.
        calendarBo.saveCalendar(calendar);

        hideStub(openEditLayer);
        updateOpenView();
    }

    private void buildOpenEditor() {
        // A calendar without a server path is not published yet. Only a toast is shown, and the
        // editor is not built.
        if (calendar != null && TextUtils.isEmpty(calendar.path)) {
            AppToast.showResWithDuration(R.string.external_account_syncing_wait, 0);
            return;
        }

        // Views are inflated and wired only once; later openings reuse them in whatever state they
        // were left.
        if (openEditLayer == null) {
            View rootView = writeListener.inflateViewStub(R.id.write_calendar_open_edit_stub);
            rootView.findViewById(R.id.write_header);
            openEditLayer = rootView.findViewById(R.id.write_calendar_open_edit_layer);
            openEditLayer = rootView.findViewById(R.id.write_calendar_open_edit_layer);

            openDescriptionView = rootView.findViewById(R.id.write_calendar_description);
            openCheck = rootView.findViewById(R.id.write_calendar_open_check);
            openCheck.setOnClickListener(this);
            openCheck.setTintColor(uiColor.getColor());

            openContentContainer = rootView.findViewById(R.id.write_calendar_open_content_container);
            openUrlEdit = rootView.findViewById(R.id.write_calendar_open_edit);
            copyUrlButton = rootView.findViewById(R.id.write_calendar_open_copy_url);
            copyUrlButton.setOnClickListener(this);
            TintUtils.tintViewBackground(copyUrlButton, ThemeResourceUtils.getColorFromView(openEditLayer, R.color.gray_7f));

            connectContainer = rootView.findViewById(R.id.pweConnectViewContainerOpen);
            connectContainer.setHeaderColor(uiColor.getColor());
            backButton = rootView.findViewById(R.id.write_back);
            backButton.setOnClickListener(this);

            ViewGroup container = connectContainer.getLayout();
            int count = container.getChildCount();
            // Every child of the connect layout is cast to ConnectView, so the layout must contain
            // only those. Each child sends an invite of its own type.
            for (int i=0; i < count; i++) {
                ConnectView item = (ConnectView)container.getChildAt(i);
                item.setOnClickListener(view -> onConnectItemClick(item, view));
            }

            if (calendar != null) {
                // The field shows the built URL only while the calendar is open. The share items
                // get the URL whenever a stored openUrl exists, even if the calendar is off.
                String openUrl = AppShare.from(calendar).buildOpenUrl(calendar.openUrl);
                openUrlEdit.setText(calendar.open ? openUrl : "");
                if (!StringUtils.isEmpty(calendar.openUrl)) {
                    connectContainer.setContent(openUrl);
                }

                // setChecked does not fire the click listener, so updateOpenState is called to
                // match the visible sections to the switch.
                openCheck.setChecked(calendar.open);
                updateOpenState();
            }
            bindHeaderView(rootView);
        }
    }

    private void updateOpenView() {

        // The row is inflated once, but its text is refreshed on every call.
        if (calendarOpenViewLayer == null) {
            View rootView = writeListener.inflateViewStub(R.id.write_calendar_open_view_stub);
            calendarOpenViewLayer = rootView.findViewById(R.id.write_calendar_open_view_layer);
            calendarOpenViewLayer.setOnClickListener(this);
            openTextView = rootView.findViewById(R.id.write_calendar_open_text);
            openTextView.setOnClickListener(this);
        }

        if (calendar != null) {
            // Text and selected state both follow calendar.open; with a null calendar they keep
            // their previous values.
            openTextView.setText(ResourceUtils.getString5(calendar.open ? R.string.on : R.string.off));
            openTextView.setSelected(calendar.open);
        }
    }

    private void onConnectItemClick(ConnectView view, View currentView) {
        sendInvite(view.getType(), view);
    }

    private void updateOpenState() {
        // Reads the switch instead of toggling it, so it gives the same result whether called from
        // a click or from buildOpenEditor.
        hideKeyboard3();

        if (calendar != null) {
            calendar.open = openCheck.isChecked();
        }

        if (openCheck.isChecked()) {
            // A URL is requested only when the switch is on and no URL is stored; a stored URL is
            // reused.
            if (TextUtils.isEmpty(calendar.openUrl)) {
                failCount = 0;
                requestOpenUrl(false);
            }
            openDescriptionView.setVisibility(View.GONE);
            openContentContainer.setVisibility(View.VISIBLE);
        } else {
            openDescriptionView.setVisibility(View.VISIBLE);
            openContentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the raw stored openUrl, not the URL that AppShare builds for the edit field.
     */
    private void copyUrl() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("openUrl", calendar.openUrl);
        clipboard.setPrimaryClip(clip);
        AppToast.showResWithDuration(R.string.calendar_url_copy, 0);
    }

    private void requestOpenUrl(final boolean shared) {
        // This class calls it with false, so GET_OPEN_CALENDAR_URL is used, and the task runs
        // against calendar.path.
        final SyncProgressTask.Action action = shared ? SyncProgressTask.Action.GET_SHARED_CALENDAR_URL : SyncProgressTask.Action.GET_OPEN_CALENDAR_URL;
        new SyncProgressTask(context, action, new SyncProgressTask.AsyncCommandListener() {
            @Override
            public void onSucceeded(final String url) {
                CalendarBO calendarBO = new CalendarBO();
                // A successful fetch marks the calendar open and stores the URL both by path and
                // in the full calendar record. This happens apart from the later save in
                // saveOpenCalendar.
                calendar.open = true;
                calendar.openUrl = url;
                calendarBO.updateOpenUrl(calendar.path, calendar.openUrl);
                calendarBO.saveCalendar(calendar);
                String openUrl = AppShare.from(calendar).buildOpenUrl(url);
                openUrlEdit.setText(openUrl);
                connectContainer.setContent(openUrl);
            }

            @Override
            public void onFailed() {
                // Retry once before showing an error
                failCount++;
                // failCount is reset when a new request starts. Once it passes 1, the failure goes
                // straight to the error.
                if (failCount > 1) {
                    showUrlError();
                } else {
                    // With failCount set to 0 by updateOpenState, the first failure makes it 1 and
                    // retries with the same action. The second failure makes it 2 and ends in
                    // showUrlError.
                    requestOpenUrl(shared);
                }
            }
        }).execute(calendar.path);
    }

    private void sendInvite(int type, ConnectView view) {
        try {
            // An IllegalArgumentException from sendMessage becomes a retry toast instead of
            // propagating.
            view.sendMessage(type, context.getString(R.string.calendar_join));
        } catch (IllegalArgumentException e) {
            AppToast.showRes(R.string.invalid_request_retry);
        }
    }

    private void showUrlError() {
        String message = new Settings().getSyncErrorMessage(context);
        // The sync error text from Settings is preferred, and the generic send failure is used
        // when it is empty; 1 is the value of Toast.LENGTH_LONG. refreshButtons then saves the
        // calendar and closes the editor.
        AppToast.showText(TextUtils.isEmpty(message) ? context.getString(R.string.fail_network_calendar_send) : message, 1);
        refreshButtons();
    }


    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        updateOpenView();
    }

    /**
     * Relies on the row inflated in the constructor.
     */
    public void setViewLayerVisibility(int visibility) {
        calendarOpenViewLayer.setVisibility(visibility);
    }

    @Override
    protected void refreshButtons() {
        super.refreshButtons();
        // Back from the editor persists the calendar and closes the editor.
        saveOpenCalendar();
    }

    @Override
    protected void enterEditMode() {
        super.enterEditMode();
        saveOpenCalendar();
    }

    @Override
    protected View getStubView2() {
        return openEditLayer;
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
        // Both the row and its on/off text open the editor. The switch updates state first and
        // then reports the new calendar.open.
        if (i == R.id.write_calendar_open_view_layer) {
            handleBack();
        } else if (i == R.id.write_calendar_open_check) {
            updateOpenState();
            if (statusListener != null) {
                statusListener.onStatusChanged(calendar.open);
            }
        } else if (i == R.id.write_calendar_open_copy_url) {
            copyUrl();
        } else if (i == R.id.write_calendar_open_text) {
            handleBack();
        } else if (i == R.id.write_back) {
            refreshButtons();
        }
    }

    @Override
    protected void handleBack() {
        // Despite its name, this opens the editor. After the base step and analytics for
        // calendar-management screens, it stops with a toast when offline, because the editor
        // depends on a URL from the network.
        super.handleBack();

        if (writeListener.getWriteType() == WriteType.CALENDAR) {
            Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT, NdsEvents.Category.MENU, NdsEvents.Action.PUBLIC_CALENDAR);
        }


        if (!NetworkUtils.isNetworkAvailable(context)) {
            AppToast.showText(context.getResources().getString(R.string.sync_network_unavailable), Toast.LENGTH_SHORT);
            return;
        }

        hideKeyboard3();
        buildOpenEditor();

        // The editor is shown at offset 0, unlike the row-relative position used by the calendar
        // picker.
        showStubAt(openEditLayer, this, 0);
    }


    /**
     * Receives calendar.open after each switch click.
     */
    interface OpenStatusUpdateListener {
        void onStatusChanged(boolean open);
    }
}
