/*
 * Shows a screen for sharing a timetable calendar. onCreate loads the calendar and its timetable
 * for the "calendarId" extra, fills the description line and wires each connect view to
 * shareViaConnect; it then requests a share URL, tints the header and installs an insets listener.
 * On success, loadTimetableUrl writes the URL into the share text field and into
 * connectViewContainer. On failure it retries once before showing an error and finishing. onCopy
 * copies whatever shareUrl holds at that moment, which is null before the first success, while
 * shareViaConnect sends the possibly user-edited text of shareEdit.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.nhn.android.calendar.core.common.support.util.DrawableUtils;
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters;
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable;
import com.nhn.android.calendar.core.mobile.ui.extension.StatusBarExtKt;
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor;
import com.nhn.android.calendar.core.mobile.uilogic.support.ShareMessage;
import com.nhn.android.calendar.core.ui.connect.ConnectView;
import com.nhn.android.calendar.core.ui.connect.ConnectViewContainer;
import com.nhn.android.calendar.feature.mobile.timetable.R;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.ui.AppToast;
import com.nhn.android.calendar.legacy.ui.task.SyncProgressTask;
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class TimeTableSenderActivity extends Hilt_TimeTableSenderActivity {

    @Inject
    public Settings settings;
    private Calendar calendar;
    private Timetable timetable;
    private String shareUrl;
    private EditText shareEdit;
    private ConnectViewContainer connectViewContainer;
    /**
     * Counts failed URL requests in a row; a success resets it to zero.
     */
    private int retryCount;
    private View rootView;
    private View writeHeader;

    /**
     * Asks SyncProgressTask for the share URL of calendar.path, so calendar must already be loaded
     * by onCreate; the listener re-enters this method for the retry.
     */
    private void loadTimetableUrl() {
        new SyncProgressTask(this, SyncProgressTask.Action.GET_TIMETABLE_URL, new SyncProgressTask.AsyncCommandListener() {
            @Override
            public void onSuccess(String url) {
                retryCount = 0;
                shareUrl = url;
                // This local lookup reads the same R.id.share_edit view that the shareEdit field
                // holds.
                EditText shareEdit = findViewById(R.id.share_edit);
                shareEdit.setText(ShareMessage.Calendar.timetableShareMessage(
                        TimeTableSenderActivity.this, calendar.name, url));
                connectViewContainer.setUrl(shareUrl);
            }

            @Override
            public void onFailure() {
                retryCount++;
                // Trace: the first failure makes retryCount 1, which is not above 1, so the
                // request is sent again; a second failure makes it 2 and the activity shows the
                // error and closes.
                if (retryCount > 1) {
                    showErrorAndFinish();
                } else {
                    loadTimetableUrl();
                }
            }
        }).start(calendar.path);
    }

    /**
     * Colours the status bar, header, title, cancel icon and copy button from the calendar's
     * colorId.
     */
    private void applyThemeColor() {
        UiColor uiColor = AppThemeColorSupport.getUiColor(this, calendar.colorId);

        // A contrasting text colour other than white means the background is bright; that flag
        // goes to the status bar helper together with the colour.
        boolean isColorBright = uiColor.getWhiteOrTextColor() != Color.WHITE;
        StatusBarExtKt.setStatusBarColor(getWindow(), uiColor.getPlainCategoryColor(), isColorBright);

        findViewById(R.id.write_header).setBackgroundColor(uiColor.getPlainCategoryColor());
        TextView title = findViewById(R.id.write_header_title);
        title.setTextColor(uiColor.getWhiteOrTextColor());

        Drawable cancelDrawable = ((ImageView) findViewById(R.id.write_cancel)).getDrawable();
        DrawableUtils.wrapTint(cancelDrawable, uiColor.getWhiteOrTextColor());

        // The copy button keeps its own background drawable; only its tint and the text take the
        // category colour.
        TextView copy = findViewById(R.id.copy_url);
        Drawable background = copy.getBackground();
        DrawableUtils.wrapTint(background, uiColor.getPlainCategoryColor());
        copy.setBackground(background);
        copy.setTextColor(uiColor.getPlainCategoryColor());
    }

    /**
     * Makes the header taller by the status bar height and pads its content down by the same
     * amount, then pads the root bottom by the navigation bar height. Example: a top inset of 24px
     * and toolbar_height of 56px give an 80px header with 24px top padding. Height and paddings
     * are set to absolute values, not added, so repeated inset dispatches don't pile up. The
     * insets are returned as received.
     */
    private WindowInsetsCompat applyInsets(View view, WindowInsetsCompat windowInsets) {
        Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        int statusBarHeight = systemBars.top;
        int navigationBarsBottom = systemBars.bottom;

        ViewGroup.LayoutParams layoutParams = writeHeader.getLayoutParams();
        layoutParams.height = statusBarHeight + getResources()
                .getDimensionPixelSize(R.dimen.toolbar_height);
        writeHeader.setLayoutParams(layoutParams);

        writeHeader.setPadding(
                writeHeader.getPaddingLeft(),
                statusBarHeight,
                writeHeader.getPaddingRight(),
                writeHeader.getPaddingBottom()
        );

        rootView.setPadding(
                rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(), navigationBarsBottom
        );

        return windowInsets;
    }

    private void setupInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> applyInsets(view, insets));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate and setContentView, so the window draws
        // behind the system bars and applyInsets supplies the spacing.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.time_table_sender_activity);

        writeHeader = findViewById(R.id.write_header);
        rootView = findViewById(R.id.timetable_sender_root);

        Intent intent = getIntent();
        // Falls back to -1 when the extra is absent, and that -1 is passed to both lookups below.
        long calendarId = intent.getLongExtra("calendarId", -1);

        CalendarBO bo = new CalendarBO();
        calendar = bo.getCalendar(calendarId);
        timetable = bo.findTimetable(calendarId);

        TextView description = findViewById(R.id.detail);
        // Reads as the calendar name, a bar, then the semester start and end dates in dotted form
        // joined by a dash.
        description.setText(
                calendar.name + " | "
                        + timetable.semesterStartDate.format(DateTimeFormatters.dottedDate) + " - "
                        + timetable.semesterEndDate.format(DateTimeFormatters.dottedDate)
        );

        shareEdit = findViewById(R.id.share_edit);

        connectViewContainer = findViewById(R.id.pweConnectViewContainer);
        ViewGroup connectLayout = connectViewContainer.getLayout();
        int particularCount = connectLayout.getChildCount();
        // Every child of the container layout is cast to ConnectView; a child of any other type
        // throws ClassCastException here.
        for (int i = 0; i < particularCount; i++) {
            final ConnectView connectView = (ConnectView) connectLayout.getChildAt(i);
            connectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareViaConnect(connectView.getType(), connectView);
                }

            });
        }

        // All three steps read views or calendar fields set above, so they must stay after the
        // lookups.
        loadTimetableUrl();
        applyThemeColor();
        setupInsetsListener();
    }

    /**
     * Prefers the stored sync error message and uses the generic send-failure string only when
     * that message is empty or null.
     */
    private void showErrorAndFinish() {
        String syncErrorMessage = settings.getSyncErrorMessage(this);
        AppToast.show(TextUtils.isEmpty(syncErrorMessage)
                ? this.getString(R.string.fail_network_calendar_send) : syncErrorMessage, 1);
        finish();
    }

    /**
     * Pushes the current share text into the container before sending through the tapped view. An
     * IllegalArgumentException from the send becomes a retry toast instead of a crash.
     */
    protected void shareViaConnect(int pweType, ConnectView selectView) {
        String content = shareEdit.getText().toString();
        connectViewContainer.setContent(content);
        try {
            selectView.sendMessage(pweType, getString(R.string.calendar_join));
        } catch (IllegalArgumentException e) {
            AppToast.show(getString(R.string.invalid_request_retry), 0);
        }
    }

    /**
     * Takes a View so it fits the click-handler shape.
     */
    public void onFinish(View view) {
        finish();
    }

    /**
     * Copies the bare URL, not the composed share message, under the clip label "openUrl".
     */
    public void onCopy(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("openUrl", shareUrl);
        clipboardManager.setPrimaryClip(clipData);

        AppToast.showRes(R.string.time_table_url_copy, 0);
    }

}
