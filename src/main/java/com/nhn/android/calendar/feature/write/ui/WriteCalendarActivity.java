/*
 * Shows a screen for creating a new calendar, or viewing and editing an existing one: its title,
 * reminder kind, time and all-day alarm defaults, colour, sharing and invites. onCreate first runs
 * initCalendar, which loads the calendar named by the intent's "calendarId" extra or builds a new
 * one with default alarms and colour. initViews then wires the pickers and hides controls the
 * user's permissions do not allow. Clicks go through onClick to dispatchClick, and cancel or done
 * closes whichever picker is open or finishes the activity. Saving writes alarm codes, reminder
 * type and colour into the calendar and stores it through DataBo, while deleting goes through a
 * confirm dialog and a background deletion.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.w1_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.LoginChecker;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.common.nds.NdsLogger;
import com.nhn.android.calendar.common.urlscheme.UrlSchemeType;
import com.nhn.android.calendar.core.mobile.ui.view.CustomScrollView;
import com.nhn.android.calendar.core.common.support.util.NetworkUtils;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.db.bo.DataBo;
import com.nhn.android.calendar.feature.base.ui.BaseActivity2;
import com.nhn.android.calendar.feature.common.ui.DebugLogKt;
import com.nhn.android.calendar.feature.dialog.ui.DialogBuilder;
import com.nhn.android.calendar.feature.picker.ui.PickerFragment;
import com.nhn.android.calendar.feature.picker.ui.PickerListener;
import com.nhn.android.calendar.feature.picker.ui.PickerRange;
import com.nhn.android.calendar.feature.picker.ui.PickerStepRange;
import com.nhn.android.calendar.model.type.AlarmConverter;
import com.nhn.android.calendar.support.date.CalendarDate;
import com.nhn.android.calendar.support.theme.OptionColorTheme;
import com.nhn.android.calendar.support.theme.ThemeUtils;
import com.nhn.android.calendar.support.util.ContentTextWatcher;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.StatusBarUtils;
import com.nhn.android.calendar.support.util.StringFormatter;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.sync.SyncType;

import alarmitem.AlarmItem;
import alarmoffset.AlldayAlarmOffset;
import alarmoffset.TimeAlarmOffset;
import alarmtype.AlarmType;
import calendarmodel.CalendarInfo;
import dialog.DialogContract;
import display.DisplayMode;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.k0_2;
import io.reactivex.schedulers.Schedulers;
import permission.CalendarPermission;
import permission.CalendarRole;
import policy.PermissionPolicy;
import writecontext.ContextType;
import writecontext.WriteCategory;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the host for its pickers: they reach the fragment manager, handler, scroll container and
 * mode through the WriteView and selection interfaces. Several of these callbacks are empty or
 * return fixed values.
 */
public class WriteCalendarActivity extends BaseActivity2 implements View.OnClickListener,
    ItemSelection.SelectionListener,
    ItemSelection.ListListener,
    WriteView,
    ColorGridHelper.Listener,
    DialogContract.DialogCallback {

    /**
     * Passed to the delete confirmation dialog and matched again in onDialogResult to start the
     * deletion.
     */
    private static final int DELETE_REQUEST_CODE = 50;
    /**
     * Main-looper handler used to delay click dispatch and the remove button's reappearance;
     * getHandler also hands it to the pickers.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Used for loading the calendar, the owner id and the default title; saving and deleting
     * create their own DataBo instances.
     */
    private final DataBo calendarDb = new DataBo();
    /**
     * Registered against syncReceiver in onStart only when the screen is not in create mode.
     */
    IntentFilter syncEndFilter = new IntentFilter("com.nhn.android.calendar.intent.action.SYNC_END");
    private ThemeHelper themeHelper;
    private View headerView;
    private ImageButton addButton;
    /**
     * Largest container height seen so far. Starting at -1 means the first size callback always
     * records the height instead of toggling the remove button.
     */
    private int previousHeight = -1;
    /**
     * Always non-null once initCalendar returns, because the create branch assigns a fresh
     * CalendarInfo whenever loading produced none.
     */
    private CalendarInfo calendar = null;
    private AlldayPicker alldayPicker;
    private AlarmTypePicker alarmTypeView;
    private InvitePicker inviteView;
    private SharePicker shareView;
    private ColorGridHelper colorGridHelper;
    private TextView headerTitle;
    private CustomRelativeLayout layoutContainer;
    /**
     * Colour currently chosen for the calendar. It starts as calendar.color and is replaced each
     * time the colour grid reports a selection; updateColorGrid pushes it back into the grid.
     */
    private int themeColor;
    private CustomScrollView scrollView;
    private View emptyView;
    private View splitLine;
    private EditText contentEdit;
    private View removeButton;

    private TextView sharedText;
    private TextView openedText;
    /**
     * Scroll view height measured after the first layout. onClick compares it with the current
     * height to decide whether a click must wait for the keyboard to close.
     */
    private int scrollHeight;

    private TextView explainText;
    private View explainIcon;

    /**
     * When a sync finishes, the calendar is re-read using the extras the activity was launched
     * with. loadCalendar only replaces the calendar field, so the views keep what they already
     * show.
     */
    BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.nhn.android.calendar.intent.action.SYNC_END".equals(intent.getAction())) {
                Intent i = getIntent();
                Bundle extras = i.getExtras();
                reloadFromExtras(WriteCalendarActivity.this, extras);
            }
        }
    };

    /**
     * Starts as POPUP. initCalendar switches it to NONE when the loaded calendar has alarms
     * disabled or when a stored alarm code cannot be converted to an offset.
     */
    private AlarmType reminderType = AlarmType.POPUP;

    /**
     * Both alarm slots are null until initCalendar runs, which always fills both, either from
     * stored codes or from the defaults.
     */
    private AlarmItem timeAlarm = null;
    private AlarmItem alldayAlarm = null;
    /**
     * CREATE for a new calendar and VIEW for a loaded one. It moves to EDIT when the reminder type
     * changes or a picker is confirmed, and the add button is hidden only while the mode is VIEW.
     */
    private WriteView.Mode mode = WriteView.Mode.CREATE;

    private PermissionPolicy permissionChecker = PermissionPolicy.getInstance();

    private TextView alarmTimeText;
    private TextView alarmAlldayText;
    private ScheduleType scheduleType;

    /**
     * Shows the alarm rows for any type other than NONE every time it is called. Only a type that
     * differs from the stored reminderType switches the screen to EDIT and re-evaluates the add
     * button.
     */
    private AlarmTypeListener alarmTypeListener = new AlarmTypeListener() {
        @Override
        public void onAlarmTypeChanged(AlarmType alarmType) {
            findViewById(R.id.write_alarm_time_layer)
                .setVisibility(AlarmType.NONE == alarmType ? View.GONE : View.VISIBLE);
            findViewById(R.id.write_alarm_allday_layer)
                .setVisibility(AlarmType.NONE == alarmType ? View.GONE : View.VISIBLE);
            if (getAlarmType(WriteCalendarActivity.this) == alarmType) {
                return;
            }

            setMode(WriteView.Mode.EDIT);
            updateAddButtonVisibility(WriteCalendarActivity.this);
        }
    };

    /**
     * The id goes under the "calendarId" key that loadCalendar reads. Launching without that extra
     * opens the screen in create mode.
     */
    public static void launchForResult(Activity activity, long calendarId, int requestCode) {
        Intent intent = new Intent(activity, WriteCalendarActivity.class);
        intent.putExtra("calendarId", calendarId);
        activity.startActivityForResult(intent, requestCode);
    }

    private void updateAlarmTypeView() {
        alarmTypeView.setAlarmType(reminderType);
    }

    private void updateColorGrid() {
        colorGridHelper.setSelectedColor(themeColor);
    }

    /**
     * Subscription and reservation calendars only show the "subscribed" label, with no share text
     * and no divider. Other calendars show their share status, and a domain calendar's text also
     * includes the share count and the domain description. The "opened" label and the divider
     * appear together only when the calendar is open.
     */
    private void updateCalendarInfo() {
        if (calendar.title != null) {
            contentEdit.setText(calendar.title);
        }

        if (!calendar.isSubscription() && !calendar.isReservation()) {
            if (calendar.shared) {
                if (calendar.isDomainCalendar()) {
                    sharedText.setText(String.format(getString(R.string.postfix_shared_calendar_list), calendar.shareCount)
                        + " | "
                        + getString(R.string.domain_calendar_desc));
                } else {
                    sharedText.setText(R.string.calendar_shared);
                }
            } else {
                sharedText.setText(R.string.calendar_not_shared);
            }

            if (calendar.opened) {
                openedText.setText(R.string.calendar_opened);
                splitLine.setVisibility(View.VISIBLE);
            } else {
                openedText.setText("");
                splitLine.setVisibility(View.GONE);
            }
        } else {
            sharedText.setText("");
            openedText.setText(R.string.calendar_subscribed);
            splitLine.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessors like this one let anonymous inner classes and lambdas reach private state
     * of the enclosing activity.
     */
    static AlarmType getAlarmType(WriteCalendarActivity activity) {
        return activity.reminderType;
    }

    private void updateShareView() {
        shareView.bind(calendar);
    }

    static CustomScrollView getScrollView(WriteCalendarActivity activity) {
        return activity.scrollView;
    }

    /**
     * Copies the first selected item into the slot picked by scheduleType, which was set by the
     * last alarm row the user tapped. Any value other than ALLDAY, including null before any row
     * was tapped, updates the time alarm. The offset is then recomputed from the item's code with
     * the matching converter. An empty selection leaves both slots unchanged.
     */
    private void applyAlarmSelection() {
        ArrayList<AlarmItem> items = alldayPicker.getSelectedItems();

        if (items.size() > 0) {
            if (scheduleType == ScheduleType.ALLDAY) {
                alldayAlarm = items.get(0);
                alldayAlarm.offset = AlarmConverter.toAlldayOffset(alldayAlarm.code);
            } else {
                timeAlarm = items.get(0);
                timeAlarm.offset = AlarmConverter.toTimeOffset(timeAlarm.code);
            }
        }
    }

    static void setScrollHeight(WriteCalendarActivity activity, int scrollHeight) {
        activity.scrollHeight = scrollHeight;
    }

    static void reloadFromExtras(WriteCalendarActivity activity, Bundle extras) {
        activity.loadCalendar(extras);
    }

    static void dispatchDelayedClick(WriteCalendarActivity activity, View v) {
        activity.dispatchClick(v);
    }

    static void updateAddButtonVisibility(WriteCalendarActivity activity) {
        activity.updateAddButton();
    }

    /**
     * The existing-calendar branch runs only when extras were present and loadCalendar actually
     * found a calendar. Everything else, including an id that no longer matches a stored calendar,
     * becomes a new calendar.
     */
    private void initCalendar() {
        Intent i = getIntent();
        Bundle extras = i.getExtras();

        loadCalendar(extras);

        if (extras != null && calendar != null) {
            setMode(WriteView.Mode.VIEW);
            // Stored alarm codes are turned back into offsets here, and the reminder type is NONE
            // whenever the calendar reports alarms as disabled.
            timeAlarm = new AlarmItem(calendar.timeAlarmCode, AlarmType.POPUP);
            timeAlarm.offset = AlarmConverter.toTimeOffset(timeAlarm.code);
            alldayAlarm = new AlarmItem(calendar.alldayAlarmCode, AlarmType.POPUP);
            alldayAlarm.offset = AlarmConverter.toAlldayOffset(alldayAlarm.code);
            reminderType = calendar.isAlarmEnabled() ? calendar.alarmType : AlarmType.NONE;

            // A stored time code that the converter cannot map yields a null offset. That code is
            // replaced with the 10-minutes-before default, and reminders are turned off.
            if (timeAlarm.offset == null) {
                timeAlarm = new AlarmItem(TimeAlarmOffset.BEFORE_10M.getDbCode(), AlarmType.POPUP);
                timeAlarm.offset = AlarmConverter.toTimeOffset(timeAlarm.code);
                reminderType = AlarmType.NONE;
            }

            // The all-day alarm gets the same fallback, using the midday-of-the-previous-day
            // default, and it also forces reminders off.
            if (alldayAlarm.offset == null) {
                alldayAlarm = new AlarmItem(AlldayAlarmOffset.MIDDAY_BEFORE_DAY.getDbCode(), AlarmType.POPUP);
                alldayAlarm.offset = AlarmConverter.toAlldayOffset(alldayAlarm.code);
                reminderType = AlarmType.NONE;
            }
        } else {
            setMode(WriteView.Mode.CREATE);

            // An id of -1 marks the calendar as unsaved; isNewCalendar and saveAndFinish both rely
            // on this value.
            calendar = new CalendarInfo();
            calendar.calendarId = -1L;
            calendar.ownerId = calendarDb.getOwnerId();
            // Uses the title passed through the URL-scheme extras when one is present, otherwise
            // the default title from the database.
            calendar.title = resolveTitle(extras, calendarDb);
            calendar.color = ThemeUtils.getInstance().getDefaultColor();

            setDefaultAlarms();
            loadThemeColor();
        }

        // Runs for both branches, so the colour shown at startup is always the calendar's own
        // colour.
        themeColor = calendar.color;
    }

    /**
     * Must run after initCalendar, because it reads calendar, timeAlarm and alldayAlarm and passes
     * calendar into the invite and share pickers.
     */
    private void initViews() {
        layoutContainer = findViewById(R.id.write_layout_container);
        findViewById(R.id.write_alarm_time_layer).setOnClickListener(this);
        findViewById(R.id.write_alarm_allday_layer).setOnClickListener(this);
        findViewById(R.id.write_color_grid_view_stub).setOnClickListener(this);
        findViewById(R.id.write_content).setOnClickListener(this);
        findViewById(R.id.write_cancel).setOnClickListener(this);
        findViewById(R.id.write_add).setOnClickListener(this);
        removeButton = findViewById(R.id.write_remove_button);
        removeButton.setOnClickListener(this);
        explainText = findViewById(R.id.calendar_explain);
        explainIcon = findViewById(R.id.calendar_explain_icon);
        colorGridHelper = new ColorGridHelper(this, this, this, false, this, this);
        // Each colour pick re-themes the screen at once, before the grid is confirmed. onCancel
        // later resets the grid to the stored themeColor.
        colorGridHelper.setOnColorSelectedListener((color, titleRes) -> {
            themeColor = color;
            applyThemeColor(color);
        });
        alldayPicker = new AlldayPicker(this, this, this, this, this, null, PickerSource.CALENDAR);
        alarmTypeView = new AlarmTypePicker(this, this, this, this);
        alarmTypeView.setAlarmTypeListener(alarmTypeListener);
        inviteView = new InvitePicker(this, this, this, this, calendar);
        // Toggling "opened" in the share picker writes straight into the calendar and refreshes
        // the status texts.
        shareView = new SharePicker(this, this, this, this, calendar,
            open -> setOpened(open));

        headerView = findViewById(R.id.write_header);
        scrollView = findViewById(R.id.write_scroll_view);
        emptyView = findViewById(R.id.write_empty_view);
        sharedText = findViewById(R.id.calendar_is_shared);
        openedText = findViewById(R.id.calendar_is_opened);
        contentEdit = findViewById(R.id.write_content);
        // Caps the calendar title at 50 characters while typing.
        InputFilter[] filters = {new InputFilter.LengthFilter(50)};
        contentEdit.setFilters(filters);

        splitLine = findViewById(R.id.grade_split_line);

        addButton = findViewById(R.id.write_add);
        headerTitle = findViewById(R.id.write_header_title);

        // A new calendar has nothing to invite to, share or delete yet, so those areas are hidden.
        // An existing calendar starts with the explanation hidden; a non-default calendar then
        // loses the remove button here, and shows the cannot-delete warning unless it is
        // restricted.
        if (isNewCalendar()) {
            headerTitle.setText(R.string.new_calendar_create);
            inviteView.setAreaVisibility(View.GONE);
            shareView.setAreaVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);
        } else {
            headerTitle.setText(R.string.calendar_detail);
            explainText.setVisibility(View.GONE);
            explainIcon.setVisibility(View.GONE);

            if (!calendar.isDefault) {
                removeButton.setVisibility(View.GONE);
                if (!calendar.isRestricted()) {
                    explainText.setText(R.string.calendar_cannot_delete_warnning);
                    explainText.setVisibility(View.VISIBLE);
                    explainIcon.setVisibility(View.VISIBLE);
                }
            }

            // An opened calendar seen by a subscriber is read-only, so the title, reminder type
            // and both alarm areas are disabled.
            if (calendar.opened && calendar.role == CalendarRole.SUBSCRIBER) {
                alarmTypeView.disable();
                findViewById(R.id.write_calendar_title_area).setEnabled(false);
                findViewById(R.id.write_calendar_alarm_type_area).setEnabled(false);
                findViewById(R.id.write_calendar_time_alarm_area).setEnabled(false);
                findViewById(R.id.write_calendar_allday_alarm_area).setEnabled(false);
                findViewById(R.id.write_alarm_time_layer).setEnabled(false);
                findViewById(R.id.write_alarm_allday_layer).setEnabled(false);
            }
        }

        View alarmTimeTitle = findViewById(R.id.write_alarm_time_layer);
        alarmTimeText = alarmTimeTitle.findViewById(R.id.write_reminder);
        // A label is set only when the offset resolved. The accessibility description is built
        // from whatever text the view holds at that point.
        if (timeAlarm.offset != null) {
            alarmTimeText.setText(AlarmConverter.toLabel(timeAlarm.offset));
        }
        alarmTimeText.setContentDescription(
            StringFormatter.format(R.string.accessibility_select_alarm_time,
                alarmTimeText.getText()));

        View alldayAlarmTitle = findViewById(R.id.write_alarm_allday_layer);
        alarmAlldayText = alldayAlarmTitle.findViewById(R.id.write_reminder);
        if (alldayAlarm.offset != null) {
            alarmAlldayText.setText(AlarmConverter.toLabel(alldayAlarm.offset));
        }

        alarmAlldayText.setContentDescription(
            StringFormatter.format(R.string.accessibility_select_alarm_allday, alarmAlldayText.getText()));

        // With alarms disabled, both alarm rows start hidden until the alarm type listener shows
        // them again.
        if (!calendar.isAlarmEnabled()) {
            findViewById(R.id.write_alarm_time_layer).setVisibility(View.GONE);
            findViewById(R.id.write_alarm_allday_layer).setVisibility(View.GONE);
        }

        // Runs last because it overrides the visibilities set above; for example, it can make the
        // remove button visible again.
        applyPermissions();
    }

    /**
     * The fallback also writes the default title into calendar.title as a side effect, and the
     * caller then assigns the same value again.
     */
    private String resolveTitle(Bundle extras, DataBo calendarDb) {
        if (extras != null && extras.containsKey(UrlSchemeType.TaskTypeHolder.TITLE.toString())) {
            return extras.getString(UrlSchemeType.TaskTypeHolder.TITLE.toString());
        }

        return calendar.title = calendarDb.getDefaultTitle();
    }

    /**
     * Default alarms are 10 minutes before for timed events and midday of the previous day for
     * all-day events, both as popups.
     */
    private void setDefaultAlarms() {
        timeAlarm = new AlarmItem(TimeAlarmOffset.BEFORE_10M.getDbCode(), AlarmType.POPUP);
        timeAlarm.offset = AlarmConverter.toTimeOffset(timeAlarm.code);
        alldayAlarm = new AlarmItem(AlldayAlarmOffset.MIDDAY_BEFORE_DAY.getDbCode(), AlarmType.POPUP);
        alldayAlarm.offset = AlarmConverter.toAlldayOffset(alldayAlarm.code);
    }

    private void loadThemeColor() {
        themeColor = ThemeUtils.getInstance().getDefaultColor();
    }

    /**
     * A null calendar also counts as new, so checks made before loading treat the screen as
     * create.
     */
    private boolean isNewCalendar() {
        return calendar == null || calendar.calendarId == -1L;
    }

    /**
     * Removal requires a saved, non-default, unrestricted calendar and either delete or withdrawal
     * permission. It gates the delayed reappearance of the remove button.
     */
    private boolean canRemoveCalendar() {
        return !isNewCalendar() && !calendar.isDefault && !calendar.isRestricted()
            && (hasPermission(CalendarPermission.CALENDAR_DELETE) || hasPermission(CalendarPermission.CALENDAR_WITHDRAWAL));
    }

    /**
     * These picker checks are null-safe, so they return false before the pickers exist or before a
     * picker's content has been inflated.
     */
    private boolean isAlldayPickerShown() {
        return alldayPicker != null && alldayPicker.getContentView() != null
            && alldayPicker.getContentView().getVisibility() == View.VISIBLE;
    }

    private boolean isAlarmPickerShown() {
        return alarmTypeView != null && alarmTypeView.getContentView() != null
            && alarmTypeView.getContentView().getVisibility() == View.VISIBLE;
    }

    private boolean isColorPickerShown() {
        return colorGridHelper != null && colorGridHelper.getContentView() != null
            && colorGridHelper.getContentView().getVisibility() == View.VISIBLE;
    }

    private boolean isSharePickerShown() {
        return shareView != null && shareView.getContentView() != null
            && shareView.getContentView().getVisibility() == View.VISIBLE;
    }

    private boolean isInvitePickerShown() {
        return inviteView != null && inviteView.getContentView() != null
            && inviteView.getContentView().getVisibility() == View.VISIBLE;
    }

    private boolean isCreateMode() {
        return mode == WriteView.Mode.CREATE;
    }

    /**
     * Runs on the io scheduler and asks DataBo to delete the calendar with a partial sync,
     * returning the count DataBo reports.
     */
    private Integer deleteCalendarInBackground() throws Exception {
        return new DataBo().deleteCalendar(calendar.calendarId, SyncType.PARTIAL);
    }

    /**
     * The deleted count is ignored; reaching this handler is enough to close the screen.
     */
    private void onDeleteFinished(Integer deletedCount) throws Exception {
        finish();
    }

    /**
     * The remove button hides while the container shrinks and comes back when it returns to its
     * largest height. For example, heights of 1800 then 1000 hide it, and a later return to 1800
     * schedules it to show. Any height above the previous maximum only raises the recorded
     * maximum.
     */
    private void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (previousHeight < h) {
            previousHeight = h;
            return;
        }

        if (h == previousHeight) {
            scheduleShowRemoveButton();
        } else {
            hideRemoveButton();
        }
    }

    protected void hideRemoveButton() {
        if (removeButton != null) {
            removeButton.setVisibility(View.GONE);
        }
    }

    private void showRemoveButton() {
        removeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Without a "calendarId" extra the current calendar is left as it was. With one, the result of
     * the lookup replaces it, even if that result is null.
     */
    private void loadCalendar(Bundle extras) {
        if (extras != null && extras.containsKey("calendarId")) {
            long calendarId = extras.getLong("calendarId");
            calendar = calendarDb.getCalendar(calendarId);
        }
    }

    /**
     * Does nothing unless the user is logged in. The save event is logged after saveAndFinish
     * returns, including when it returned early without saving because of an empty title.
     */
    private void onAddClicked() {
        if (!LoginChecker.checkLogin(this, null, false)) {
            return;
        }

        saveAndFinish();
        NdsLogger.send(NdsEvents.NdsEventScreen.MENU_CALENDAR_MANAGEMENT, NdsEvents.EventAction.HEADER,
            NdsEvents.NdsAction.SAVE);
    }

    /**
     * Setting scheduleType to ALLDAY before setup makes the later confirm write into alldayAlarm.
     * Both current codes are passed, and the all-day row is the anchor. It always returns null.
     */
    private View onAlldayAlarmClicked(View view) {
        setAddButtonShown(false);
        scheduleType = ScheduleType.ALLDAY;
        alldayPicker.setup(scheduleType, calendar.isRestricted(), true, timeAlarm.code, alldayAlarm.code, AlarmType.POPUP,
            (ViewGroup) findViewById(R.id.write_alarm_allday_layer));
        alldayPicker.show();
        return null;
    }

    /**
     * Same as the all-day handler, but GENERAL routes the confirmed selection into timeAlarm and
     * the time row is the anchor.
     */
    private void onTimeAlarmClicked(View view) {
        setAddButtonShown(false);
        scheduleType = ScheduleType.GENERAL;
        alldayPicker.setup(scheduleType, calendar.isRestricted(), true, timeAlarm.code, alldayAlarm.code, AlarmType.POPUP,
            (ViewGroup) findViewById(R.id.write_alarm_time_layer));
        alldayPicker.show();
    }

    /**
     * Closes only the first visible picker in this fixed order; only when none is open does the
     * screen finish. Cancelling the alarm type or colour picker re-applies the stored reminderType
     * or themeColor, so an unconfirmed choice is shown no more.
     */
    private void onCancel() {
        if (isAlldayPickerShown()) {
            alldayPicker.cancel();
        } else if (isAlarmPickerShown()) {
            alarmTypeView.cancel();
            updateAlarmTypeView();
        } else if (isColorPickerShown()) {
            colorGridHelper.cancel();
            updateColorGrid();
        } else if (isInvitePickerShown()) {
            inviteView.cancel();
        } else if (isSharePickerShown()) {
            shareView.cancel();
        } else {
            finish();
            NdsLogger.send(NdsEvents.NdsEventScreen.MENU_CALENDAR_MANAGEMENT, NdsEvents.EventAction.HEADER,
                NdsEvents.NdsAction.CANCEL);
        }
    }

    /**
     * Confirms the first visible picker in the same order as onCancel and commits its value into
     * the activity's state. With no picker open it just finishes, without saving.
     */
    private void onDone() {
        if (isAlldayPickerShown()) {
            alldayPicker.confirm();
            applyAlarmSelection();
        } else if (isAlarmPickerShown()) {
            alarmTypeView.confirm();
            reminderType = alarmTypeView.getSelectedAlarmType();
            updateAlarmTypeView();
        } else if (isColorPickerShown()) {
            colorGridHelper.confirm();
            updateColorGrid();
        } else if (isInvitePickerShown()) {
            inviteView.confirm();
        } else if (isSharePickerShown()) {
            shareView.confirm();
        } else {
            finish();
        }
    }

    /**
     * Only shows the dialog; the deletion itself starts when onDialogResult receives
     * DELETE_REQUEST_CODE.
     */
    private void confirmDelete() {
        if (calendar == null) {
            return;
        }

        logDeleteEvent();

        // Reservation calendars get their own warning text.
        String warningMsg = calendar.isReservation() ? getString(R.string.reservation_calendar_delete_warning_msg) :
            getString(R.string.calendar_delete_warning_msg);

        DialogBuilder.with(this, DELETE_REQUEST_CODE).confirmType().title(R.string.delete)
            .message(warningMsg)
            .build()
            .show();
    }

    private void setOpened(boolean open) {
        calendar.opened = open;
        updateCalendarInfo();
    }

    /**
     * Only these five ids are handled; clicks on other registered views, such as the colour grid
     * stub, fall through without effect.
     */
    private void dispatchClick(View v) {
        int id = v.getId();
        if (id == R.id.write_cancel) {
            onCancel();
        } else if (id == R.id.write_add) {
            onAddClicked();
        } else if (id == R.id.write_alarm_time_layer) {
            onTimeAlarmClicked(v);
        } else if (id == R.id.write_alarm_allday_layer) {
            onAlldayAlarmClicked(v);
        } else if (id == R.id.write_remove_button) {
            confirmDelete();
        }
    }

    /**
     * The rules only add restrictions after the remove button's first decision. A default calendar
     * with delete permission is made visible here and then hidden again by the isDefault rule. New
     * calendars and calendars with any non-zero externalType also lose the remove button.
     */
    private void applyPermissions() {
        if (!hasPermission(CalendarPermission.CALENDAR_MODIFY)) {
            contentEdit.setEnabled(false);
            contentEdit.setFocusable(false);
            contentEdit.setFocusableInTouchMode(false);
            inviteView.setAreaVisibility(View.GONE);
            shareView.setAreaVisibility(View.GONE);
            // Without modify permission the title is locked, and the invite and share areas are
            // hidden.
            hideKeyboard();
        }

        if (!hasPermission(CalendarPermission.CALENDAR_INVITE)) {
            inviteView.setAreaVisibility(View.GONE);
        }

        if (hasPermission(CalendarPermission.CALENDAR_DELETE)) {
            removeButton.setVisibility(View.VISIBLE);
        } else if (hasPermission(CalendarPermission.CALENDAR_WITHDRAWAL)) {
            removeButton.setVisibility(View.VISIBLE);
        } else {
            removeButton.setVisibility(View.GONE);
        }

        if (calendar.isDefault) {
            removeButton.setVisibility(View.GONE);
            shareView.setAreaVisibility(View.GONE);
        }

        if (isNewCalendar()) {
            removeButton.setVisibility(View.GONE);
        }

        if (calendar.externalType != 0) {
            removeButton.setVisibility(View.GONE);
            inviteView.setAreaVisibility(View.GONE);
            shareView.setAreaVisibility(View.GONE);
        }
    }

    /**
     * The deletion runs off the main thread, and onDeleteFinished then finishes the activity on
     * the main thread.
     */
    @SuppressLint("CheckResult")
    private void deleteCalendarAsync() {
        k0_2.h0(this::deleteCalendarInBackground)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .a1(this::onDeleteFinished, Timber::c);
    }

    /**
     * Alarm codes are copied only for offsets that resolved, so an unresolved offset keeps the
     * calendar's previous code. The reminder type and colour come straight from the pickers. For
     * an existing calendar, the shared flag is re-read from storage before saving, so the stored
     * value is written back rather than the in-memory one.
     */
    private void saveCalendarData() {
        DataBo dataBo = new DataBo();
        if (timeAlarm.offset != null) {
            calendar.timeAlarmCode = timeAlarm.offset.getDbCode();
        }
        if (alldayAlarm.offset != null) {
            calendar.alldayAlarmCode = alldayAlarm.offset.getDbCode();
        }
        calendar.alarmType = alarmTypeView.getSelectedAlarmType();
        calendar.color = colorGridHelper.getSelectedColor();
        if (calendar != null && calendar.calendarId != -1L) {
            CalendarInfo aCalendar = dataBo.getCalendar(calendar.calendarId);
            calendar.shared = aCalendar.shared;
        }
        dataBo.saveCalendar(calendar);

        long calendarId = calendar.calendarId;
    }

    /**
     * Both permissions log the same delete event; with neither permission nothing is logged.
     */
    private void logDeleteEvent() {
        if (hasPermission(CalendarPermission.CALENDAR_DELETE)) {
            NdsLogger.send(NdsEvents.NdsEventScreen.MENU_CALENDAR_MANAGEMENT,
                NdsEvents.EventAction.MENU, NdsEvents.NdsAction.DELETE);
        } else if (hasPermission(CalendarPermission.CALENDAR_WITHDRAWAL)) {
            NdsLogger.send(NdsEvents.NdsEventScreen.MENU_CALENDAR_MANAGEMENT,
                NdsEvents.EventAction.MENU, NdsEvents.NdsAction.DELETE);
        }
    }

    /**
     * Links the container's size changes to the remove-button show and hide logic in
     * onSizeChanged.
     */
    private void setSizeListener() {
        layoutContainer.setOnSizeChangedListener((w, h, oldw, oldh) -> onSizeChanged(w, h, oldw, oldh));
    }

    private void updateView() {
        updateCalendarInfo();
        updateAlarmTypeView();
        updateColorGrid();
        updateShareView();
    }

    /**
     * Only focusability changes, not the enabled state. onStart locks the title this way for
     * existing calendars until the user taps it.
     */
    private void setContentEditable(boolean readable) {
        contentEdit.setFocusable(readable);
        contentEdit.setFocusableInTouchMode(readable);
    }

    /**
     * isLightTheme is true for any title colour other than pure white, and it is passed along with
     * the primary colour to the status bar.
     */
    private void applyTheme(OptionColorTheme theme) {
        colorGridHelper.applyTheme(theme);
        alldayPicker.applyTheme(theme);
        alarmTypeView.applyTheme(theme);
        inviteView.applyTheme(theme);
        shareView.applyTheme(theme);
        shareView.refresh();

        headerView.setBackgroundColor(theme.getPrimaryColor());
        boolean isLightTheme = theme.getTitleColor() != Color.WHITE;
        StatusBarUtils.setStatusBarColor(this, theme.getPrimaryColor(), isLightTheme);
    }

    /**
     * Resolves the colour into a full theme and applies it both through themeHelper and to every
     * picker and the header.
     */
    private void applyThemeColor(int color) {
        OptionColorTheme theme = ThemeUtils.getColorTheme(this, color);
        themeHelper.apply(theme);
        applyTheme(theme);
    }

    /**
     * INVISIBLE rather than GONE keeps the header layout stable while the button is hidden.
     */
    private void updateAddButton() {
        addButton.setVisibility((mode == WriteView.Mode.VIEW ? View.INVISIBLE : View.VISIBLE));
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectionCleared() {

    }

    /**
     * Pickers and the alarm row handlers call this, and the rows hide the button while a picker is
     * open.
     */
    @Override
    public void setAddButtonShown(boolean shown) {
        addButton.setVisibility((shown ? View.VISIBLE : View.INVISIBLE));
    }

    @Override
    public void onSelectionChanged() {

    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public w1_2 getViewModelStoreOwner() {
        return this;
    }

    @Override
    public DisplayMode getDisplayMode() {
        return DisplayMode.DEFAULT;
    }

    /**
     * Fades the cancel button's alpha from 1 to 0 over 200 ms.
     */
    @Override
    public void fadeOutCancel() {
        ValueAnimator fadeOut = ObjectAnimator.ofFloat(findViewById(R.id.write_cancel), "alpha", 1f, 0f);
        fadeOut.setDuration(200);
        fadeOut.start();
    }

    @Override
    public void onSelectionDone() {

    }

    /**
     * Returns false whenever no calendar is loaded. Otherwise the policy decides from the
     * calendar's role, the requested permission and its shared flag.
     */
    public boolean hasPermission(CalendarPermission checkedPermission) {
        if (calendar == null) {
            return false;
        }
        return permissionChecker.hasPermission(calendar.role, checkedPermission, calendar.shared);
    }

    @Override
    public WriteView.Mode getMode() {
        return mode;
    }

    @Override
    public void onDetached() {

    }

    /**
     * Posting defers the measurement until after the first layout pass, when the scroll view has a
     * real height.
     */
    protected void setScrollHeightOnLayout() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                setScrollHeight(WriteCalendarActivity.this, getScrollView(WriteCalendarActivity.this).getHeight());
            }
        });
    }

    @Override
    public View getAnchorView() {
        return null;
    }

    @Override
    public float getDrawingScale() {
        return 0;
    }

    @Override
    public void onItemSelected(ItemSelection.Item item, View view, int position) {

    }

    @Override
    public void onPickerDismissed() {

    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * True when the scroll view's height differs from the one recorded after the first layout.
     */
    protected boolean isScrollHeightChanged() {
        return scrollHeight != scrollView.getHeight();
    }

    @Override
    public void setMode(WriteView.Mode mode) {
        this.mode = mode;
    }

    @Override
    public View inflateStub(int viewStubId) {
        // The id must name a ViewStub that has not been inflated yet, otherwise the cast fails.
        return ((ViewStub) findViewById(viewStubId)).inflate();
    }

    @Override
    public ContextType getContextType() {
        return ContextType.CALENDAR;
    }

    @Override
    public View findViewByIdSafe(int id) {
        return findViewById(id);
    }

    @Override
    public ScheduleType getScheduleType() {
        return scheduleType;
    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public WriteCategory getCategory() {
        return null;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public f0_2 getLifecycleOwner() {
        return this;
    }

    @Override
    public void fadeInCancel() {
        ValueAnimator fadeIn = ObjectAnimator.ofFloat(findViewById(R.id.write_cancel), "alpha", 0f, 1f);
        fadeIn.setDuration(200);
        fadeIn.start();
    }

    @Override
    public NdsEvents.NdsEventScreen getNdsScreen() {
        return NdsEvents.NdsEventScreen.MENU_CALENDAR_MANAGEMENT;
    }

    /**
     * Deletion starts whenever the dialog reports back with DELETE_REQUEST_CODE; the result string
     * is not examined here.
     */
    @Override
    public void onDialogResult(final int requestCode, final String resultCode) {
        if (requestCode == DELETE_REQUEST_CODE) {
            deleteCalendarAsync();
        }
    }

    @Override
    public CalendarDate getDateRange() {
        return null;
    }

    /**
     * With no network, a toast is shown and the screen closes without saving. A title that trims
     * to empty, such as "   ", only shows the name hint and keeps the screen open. Otherwise the
     * title is stored and saved, and the screen closes.
     */
    public void saveAndFinish() {
        if (!NetworkUtils.isNetworkAvailable(getBaseContext())) {
            DebugLogKt.showToastText(getResources().getString(R.string.sync_network_unavailable), Toast.LENGTH_LONG);
            finish();
            return;
        }

        String title = contentEdit.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            DebugLogKt.showToast(R.string.calendar_edit_name_hint, Toast.LENGTH_SHORT);
            return;
        }

        calendar.title = title;
        saveCalendarData();

        // The "saved" toast depends on the calendar id after saving; -1 means the calendar was
        // created as new.
        if (calendar.calendarId > -1) {
            DebugLogKt.showToast(R.string.setting_saved, Toast.LENGTH_SHORT);
        }

        finish();
    }

    @Override
    public void onCategoryChanged(WriteCategory category) {

    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onRefreshed() {

    }

    /**
     * The hour range ends at the given date's hour, and minutes are counted in 5-minute steps;
     * minute 37, for example, gives step 7. Text size and padding are density-independent values
     * converted to pixels.
     */
    @Override
    public PickerFragment createPicker(int layoutId, String tag, CalendarDate date,
        PickerListener pickerListener) {
        FragmentTransaction transaction = getSupportFragmentManager().u();

        PickerFragment newPicker = new PickerFragment();

        float textSize = DisplayUtils.dpToPx(21f);
        float padding = DisplayUtils.dpToPx(34f);

        newPicker.setup(new PickerRange(0, date.getHour()),
            new PickerStepRange(0, date.getMinute() / 5), textSize, padding, 24, 12, PickerStyle.WRITE);

        newPicker.setPickerListener(pickerListener);

        transaction.D(layoutId, newPicker, "picker_fragment");
        transaction.T(newPicker);
        transaction.q();

        return newPicker;
    }

    @Override
    public float getDimAmount() {
        return 0;
    }

    @Override
    public CustomScrollView getScrollContainer() {
        return scrollView;
    }

    /**
     * Confirming a picker while viewing moves the screen to EDIT so the add button can appear.
     * applyAlarmSelection runs here and again inside onDone when the all-day picker is the one
     * open.
     */
    @Override
    public void onConfirmed() {
        if (getMode() == WriteView.Mode.VIEW) {
            setMode(WriteView.Mode.EDIT);
        }
        applyAlarmSelection();
        onDone();
    }

    @Override
    public void onBackPressed() {
        onCancel();
    }

    /**
     * Tapping the title unlocks it and opens the keyboard. For other views, if the scroll height
     * no longer matches the recorded one, the keyboard is hidden and the click is replayed after
     * 100 ms, once the layout has settled.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == contentEdit.getId()) {
            NdsLogger.send(NdsEvents.NdsEventScreen.MENU_CALENDAR_MANAGEMENT, NdsEvents.EventAction.MENU,
                NdsEvents.NdsAction.TITLE);
            setContentEditable(true);
            showKeyboard(contentEdit);

            return;
        }

        if (isScrollHeightChanged()) {
            hideKeyboard();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatchDelayedClick(WriteCalendarActivity.this, v);
                }
            }, 100);
        } else {
            dispatchClick(v);
        }
    }

    /**
     * The order matters: the calendar must exist before the views read it, and the theme is
     * applied only after the pickers that theme it have been created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.write_calendar_activity);
        themeHelper = new ThemeHelper(this);
        initCalendar();
        initViews();
        setSizeListener();
        applyThemeColor(themeColor);
        setScrollHeightOnLayout();
        updateView();
    }

    /**
     * Unregisters under the same not-create condition that onStart used to register the receiver.
     */
    @Override
    protected void onPause() {
        if (!isCreateMode()) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
        }
        ViewUtils.hideKeyboard(this);
        super.onPause();
    }

    /**
     * For existing calendars, the title starts locked, the add button follows the mode, a text
     * watcher is attached and the sync receiver is registered.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!isCreateMode()) {
            setContentEditable(false);
            updateAddButton();
            contentEdit.addTextChangedListener(new ContentTextWatcher(this, this));
            LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, syncEndFilter);
        }
    }

    @Override
    public void onListScrolled() {

    }

    /**
     * The header and scroll view are returned as the views whose touches the pickers observe.
     */
    @Override
    public List<View> getTouchViews() {
        List<View> touchViews = new ArrayList<>();
        touchViews.add(headerView);
        touchViews.add(scrollView);

        return touchViews;
    }

    @Override
    public ImageView getImageView(int imageId) {
        return findViewById(imageId);
    }

    @Override
    public void onStepChanged(int step) {

    }

    @Override
    public void onIndexChanged(int index) {

    }

    @Override
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * The button reappears 150 ms after the keyboard closes, and only if the calendar can actually
     * be removed.
     */
    protected void scheduleShowRemoveButton() {
        if (removeButton != null && canRemoveCalendar()) {
            handler.postDelayed(() -> showRemoveButton(), 150L);
        }
    }

}
