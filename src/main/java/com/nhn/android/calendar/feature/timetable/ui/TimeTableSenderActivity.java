/*
 * Shares a timetable as a link through a row of ConnectView send targets. onCreate loads the
 * timetable and its schedule for the "calendarId" extra, shows the name and date range, gives each
 * ConnectView a click handler, requests the share URL and then applies the timetable's colour
 * theme. When the URL arrives, it fills the editable share text through ShareMessageBuilder and is
 * handed to the container. The first failure retries once, and a second failure shows an error and
 * closes the screen. The send buttons pass the current edited text, and the copy action places the
 * fetched URL on the clipboard.
 */
package com.nhn.android.calendar.feature.timetable.ui;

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

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.DrawableTintUtil;
import com.nhn.android.calendar.core.ui.connect.ConnectView;
import com.nhn.android.calendar.core.ui.connect.ConnectViewContainer;
import com.nhn.android.calendar.db.bo.CalendarPreference;
import com.nhn.android.calendar.db.bo.DataBo;
import com.nhn.android.calendar.db.model.CalendarModel;
import com.nhn.android.calendar.feature.base.ui.BaseActivity2;
import com.nhn.android.calendar.feature.common.ui.DebugLogKt;
import com.nhn.android.calendar.support.task.TaskRunner;
import com.nhn.android.calendar.support.theme.OptionColorTheme;
import com.nhn.android.calendar.support.theme.ThemeUtils;
import com.nhn.android.calendar.support.util.StatusBarUtils;

import share.ShareMessageBuilder;
import timetable.TimetableEntry;

/**
 * Timetable Sender
 */
public class TimeTableSenderActivity extends BaseActivity2 {

    /**
     * Both models are loaded in onCreate from the same id; the schedule supplies the start and end
     * dates shown in the summary.
     */
    private TimetableEntry timetable;
    private CalendarModel schedule;

    private EditText shareEdit;
    private ConnectViewContainer connectViewContainer;

    /**
     * Counts failed URL requests since the last success; requestTimetableUrl uses it to allow
     * exactly one automatic retry.
     */
    private int clickCount;
    /**
     * Stays null until the first successful request, and onCopy copies whatever it holds at that
     * moment.
     */
    private String url;

    /**
     * Runs the GET_TIMETABLE_URL task for the timetable's calendar id. Trace of failures: on the
     * first, clickCount becomes 1 and the request is re-sent; on the second, clickCount becomes 2,
     * which is above 1, so showNetworkError closes the screen. A success resets the count to 0.
     */
    private void requestTimetableUrl() {
        new TaskRunner(this, TaskRunner.TaskType.GET_TIMETABLE_URL, new TaskRunner.TaskCallback() {
            @Override
            public void onSuccess(String result) {
                clickCount = 0;
                url = result;
                ((EditText) findViewById(R.id.share_edit)).setText(ShareMessageBuilder.of(timetable).build(result));

                // The container receives the bare URL, while the edit box holds the full composed
                // message.
                connectViewContainer.setUrl(url);
            }

            @Override
            public void onFailure() {
                clickCount++;
                if (clickCount > 1) {
                    showNetworkError();

                } else {
                    requestTimetableUrl();
                }
            }
        }).execute(timetable.calendarId);
    }

    /**
     * Needs timetable to be loaded, because every colour comes from the theme chosen by
     * timetable.color.
     */
    private void applyTheme() {
        OptionColorTheme colorTheme = ThemeUtils.getColorTheme(this, timetable.color);
        StatusBarUtils.setStatusBarColor(this, colorTheme.getMainColor());
        findViewById(R.id.write_header).setBackgroundColor(colorTheme.getMainColor());
        TextView title = (TextView) findViewById(R.id.write_header_title);
        title.setTextColor(colorTheme.getTextColor());
        DrawableTintUtil.tint(((ImageView) findViewById(R.id.write_cancel)).getDrawable(),
                colorTheme.getTextColor());

        TextView copyUrl = (TextView) findViewById(R.id.copy_url);
        // The background drawable is tinted in place and then set back on the view.
        Drawable bg = copyUrl.getBackground();
        DrawableTintUtil.tint(bg, colorTheme.getMainColor());
        copyUrl.setBackground(bg);
        copyUrl.setTextColor(colorTheme.getMainColor());
    }

    private void showNetworkError() {
        // A stored error message takes priority; the default network string is used when the
        // stored one is null or empty.
        String message = new CalendarPreference().getErrorMessage(this);
        message = TextUtils.isEmpty(message) ? getString(R.string.fail_network_calendar_send) : message;
        DebugLogKt.showToast(message, 1);

        // Closing here means the screen does not stay open without a URL after the retry has also
        // failed.
        finish();
    }

    /**
     * The text sent is the whole edited message, not the url field, so the user's edits are
     * included. An IllegalArgumentException from the send is shown as a retry toast instead of
     * propagating.
     */
    protected void onSendClicked(int sendType, ConnectView connectView) {
        String url = shareEdit.getText().toString();
        connectViewContainer.setContent(url);
        try {
            connectView.send(sendType, getString(R.string.calendar_join));
        } catch (IllegalArgumentException e) {
            DebugLogKt.showToast(getString(R.string.invalid_request_retry), 0);
        }
    }

    public void onFinish(View view) {
        finish();
    }

    public void onCopy(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("openUrl", url));

        DebugLogKt.showToast(R.string.time_table_url_copy, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_table_sender_activity);

        // The same id, or -1 if the extra is absent, is used to look up both the timetable and the
        // schedule.
        long id = getIntent().getLongExtra("calendarId", -1L);

        DataBo dataBo = new DataBo();
        timetable = dataBo.findTimetable(id);
        schedule = dataBo.findSchedule(id);
        TextView summary = (TextView) findViewById(R.id.detail);
        // Assumes both lookups returned a model; a missing one would fail here, before any view
        // setup.
        summary.setText(timetable.name + " | " + schedule.startDate.toDisplayString() + " - "
                + schedule.endDate.toDisplayString());

        shareEdit = (EditText) findViewById(R.id.share_edit);

        connectViewContainer = (ConnectViewContainer) findViewById(R.id.pweConnectViewContainer);
        ViewGroup connectViewParent = connectViewContainer.getLayout();
        int count = connectViewParent.getChildCount();
        // Every child of the container layout is cast to ConnectView, so any other kind of child
        // would throw a ClassCastException.
        for (int i = 0; i < count; i++) {
            final ConnectView connectView = (ConnectView) connectViewParent.getChildAt(i);
            connectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSendClicked(connectView.getType(), connectView);
                }
            });
        }
        // The request starts only after the send handlers are in place, and its result arrives
        // later through the callback.
        requestTimetableUrl();

        applyTheme();
    }
}
