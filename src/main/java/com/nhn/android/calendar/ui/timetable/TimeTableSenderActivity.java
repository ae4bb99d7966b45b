/*
 * Screen for sharing a calendar's timetable. It loads the calendar and its timetable by the
 * intent's id, shows the name and semester dates, and fetches a share URL with a SyncProgressTask.
 * The user can then copy that URL or send it through one of the ConnectView channels. onCreate
 * must assign connectViewContainer and calendar before requestTimetableUrl runs, because the task
 * result writes into both. The raw URL is kept in shareUrl for copying, while the edit box holds
 * the AppShare-formatted text that joinCalendar sends.
 */
package com.nhn.android.calendar.ui.timetable;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.support.connect.ConnectView;
import com.nhn.android.calendar.support.connect.ConnectViewContainer;
import com.nhn.android.calendar.support.share.AppShare;
import com.nhn.android.calendar.support.task.SyncProgressTask;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.ApiCompatUtils;
import com.nhn.android.calendar.support.util.DrawableUtils;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.common.AppToast;

public class TimeTableSenderActivity extends BaseActivity {

    private ConnectViewContainer connectViewContainer;

    private Calendar calendar;

    private Timetable timetable;

    private EditText shareEdit;

    private String shareUrl;

    /**
     * Counts failed fetches in a row. It resets to 0 on success, and the second failure closes the
     * screen.
     */
    private int failureCount;

    /**
     * Retries once: the first failure raises failureCount to 1 and calls this method again, and
     * the second raises it to 2 and closes the screen with a toast. The task runs with
     * calendar.path, so calendar must already be loaded.
     */
    private void requestTimetableUrl() {
        SyncProgressTask.Action action = SyncProgressTask.Action.GET_TIMETABLE_URL;
        new SyncProgressTask(this, action, new SyncProgressTask.AsyncCommandListener() {
            @Override
            public void onFailed() {
                failureCount++;
                if (failureCount > 1) {
                    finishWithFailure();
                } else {
                    requestTimetableUrl();
                }
            }

            @Override
            public void onSucceeded(String url) {
                failureCount = 0;
                shareUrl = url;
                EditText shareEdit = (EditText) findViewById(R.id.share_edit);
                // The edit box gets the AppShare-built text, while shareUrl and the container keep
                // the raw url.
                shareEdit.setText(AppShare.createFor(calendar).buildUrl(url));
                connectViewContainer.setUrl(shareUrl);
            }
        }).execute(calendar.path);
    }

    /**
     * The pressed color drives the status bar, the header background, and the copy button's tint
     * and text. The themed color drives the header title and the cancel icon. This reads
     * calendar.colorId, so it must run after onCreate loads the calendar.
     */
    private void applyTheme() {
        UiColor themeColor = AppThemeColorSupport.getActivityColor(this, calendar.colorId);
        ApiCompatUtils.setStatusBarColor(this, themeColor.getPressedColor());

        View header = findViewById(R.id.write_header);
        header.setBackgroundColor(themeColor.getPressedColor());

        TextView headerTitle = (TextView) findViewById(R.id.write_header_title);
        headerTitle.setTextColor(themeColor.getThemedColor());

        ImageView cancelButton = (ImageView) findViewById(R.id.write_cancel);
        Drawable cancelButtonIcon = cancelButton.getDrawable();
        DrawableUtils.tintDrawable(cancelButtonIcon, themeColor.getThemedColor());

        TextView copyButton = (TextView) findViewById(R.id.copy_url);
        Drawable copyButtonBackground = copyButton.getBackground();
        DrawableUtils.tintDrawable(copyButtonBackground, themeColor.getPressedColor());
        copyButton.setBackground(copyButtonBackground);
        copyButton.setTextColor(themeColor.getPressedColor());
    }

    private void finishWithFailure() {
        Settings settings = new Settings();
        String syncErrorMessage = settings.getSyncErrorMessage(this);
        // TextUtils.isEmpty is true for both null and "", so the stored sync error message is used
        // only when it has text; otherwise the generic send-failure string is shown.
        if (TextUtils.isEmpty(syncErrorMessage)) {
            syncErrorMessage = getString(R.string.fail_network_calendar_send);
        }
        AppToast.showText(syncErrorMessage, Toast.LENGTH_LONG);
        finish();
    }

    /**
     * Sends whatever the edit box holds now, including user edits. It stores that text as the
     * container's content, then asks the ConnectView to send with its type id and the join string.
     * An IllegalArgumentException from sendMessage becomes a retry toast instead of a crash.
     */
    protected void joinCalendar(int id, ConnectView cv) {
        String shareText = shareEdit.getText().toString();
        connectViewContainer.setContent(shareText);
        try {
            cv.sendMessage(id, getString(R.string.calendar_join));
        } catch (IllegalArgumentException e) {
            AppToast.showText(getString(R.string.invalid_request_retry), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Copies shareUrl, not the edit text, so before the first successful fetch the copied value is
     * still null.
     */
    public void onCopy(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("openUrl", shareUrl);
        clipboardManager.setPrimaryClip(clipData);
        AppToast.showToast(R.string.time_table_url_copy, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_table_sender_activity);

        long calendarId = getIntent().getLongExtra("calendarId", -1);
        CalendarBO calendarBO = new CalendarBO();
        calendar = calendarBO.getCalendar(calendarId);
        timetable = calendarBO.getTimetable(calendarId);

        TextView detail = (TextView) findViewById(R.id.detail);
        detail.setText(calendar.name + " | "
                + timetable.semesterStartDate.formatDotDate() + " - "
                + timetable.semesterEndDate.formatDotDate());

        shareEdit = (EditText) findViewById(R.id.share_edit);

        connectViewContainer = (ConnectViewContainer) findViewById(R.id.pweConnectViewContainer);
        ViewGroup layout = connectViewContainer.getLayout();
        int childCount = layout.getChildCount();

        // Each child of the container's layout is cast to ConnectView, so a child of any other
        // type throws ClassCastException. Each click passes that view's own type as the message
        // id.
        for (int i = 0; i < childCount; i++) {
            final ConnectView connectView = (ConnectView) layout.getChildAt(i);
            connectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    joinCalendar(connectView.getType(), connectView);
                }
            });
        }

        requestTimetableUrl();

        applyTheme();
    }

    public void onFinish(View view) {
        finish();
    }
}
