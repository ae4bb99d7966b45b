/*
 * Keeps the reminder choices of a write screen: a one-line summary row, plus an edit panel of item
 * cells that is inflated on first use. Chosen items live in two SparseArrays keyed by cell view
 * id, one for popup and one for mail, and currentReminderType decides which one a cell tap edits.
 * Tapping the summary row runs handleBack, which opens the panel through ensureEditLayer; that
 * call snapshots both arrays, so the back button can restore them in refreshButtons. Confirm keeps
 * the edits, hides the panel and redraws the summary. Data comes in through applyNotifications or
 * setAlarmData and goes out through getStubValue; ReminderStubType flags switch single choice,
 * toggle buttons, clear buttons and the summary text style.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.AlarmAnniversaryType;
import com.nhn.android.calendar.model.type.AlarmCustomType;
import com.nhn.android.calendar.model.type.AlarmScheduleType;
import com.nhn.android.calendar.model.type.AlarmType;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.ReminderSorter;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;

public class WriteStubReminder extends WriteStub implements StubListener, WriteStub.OnDialogButtonClickListener {
    /**
     * Goes between joined alarm texts, and between the popup part and the mail part of the summary
     * row.
     */
    private final String separator = ", ";

    /**
     * Maps each registered cell view id to its cell, filled by initItemRows. Entries are only
     * added, so cells from rows that a later call hides stay registered.
     */
    private SparseArray<ViewGroup> itemViews = new SparseArray();
    /**
     * Maps cell view ids to their alarm types; initItemRows also adds each AlarmCustomType except
     * UNKNOWN under its position in values(). Alarms coming in are turned back into keys by value
     * lookup in this array.
     */
    private SparseArray<AlarmType> itemAlarmTypes = new SparseArray();
    /**
     * Current popup choices, keyed by the same ids as itemAlarmTypes. SparseArray keeps keys in
     * ascending order, so valueAt walks them by id and not in the order they were tapped.
     */
    private SparseArray<AlarmType> popupAlarms = new SparseArray();
    private SparseArray<AlarmType> mailAlarms = new SparseArray();
    /**
     * Snapshots taken by ensureEditLayer each time the panel is prepared; refreshButtons copies
     * them back when the user backs out.
     */
    private SparseArray<AlarmType> savedPopupAlarms = new SparseArray();
    private SparseArray<AlarmType> savedMailAlarms = new SparseArray();
    /**
     * Chooses whether a cell tap edits popupAlarms or mailAlarms. It also decides which title,
     * field, clear button and, in single-choice mode, which layer is active.
     */
    private ReminderType currentReminderType = ReminderType.POPUP;
    private ReminderType defaultReminderType = ReminderType.POPUP;
    /**
     * In single-choice mode this is the one selected cell, so a second tap on it is ignored.
     * markSelectedItems leaves it unchanged when nothing is selected, so the clear handlers reset
     * it themselves.
     */
    private View selectedItemView;
    /**
     * Holds the item click listener while the stub is hidden; handleBack puts it back.
     */
    private OnStubItemClickListener hiddenStubItemClickListener;
    private ScheduleType currentScheduleType = ScheduleType.ALLDAY;
    private ReminderStubType stubType = ReminderStubType.SCHEDULE;
    private ViewGroup reminderViewLayer; // 알람 뷰.
    private ViewGroup editLayer; // 편집 레이어
    private View headerView;
    private View reminderViewIcon;
    private TextView popupTitle; // 편집(팝업) 타인포
    private TextView mailTitle; // 메일 타인포
    private TextView popupEdit; // 편집(팝업)
    private TextView mailEdit; // 편집(메일)
    private ImageButton popupClearButton; // 팝업 초기화 버튼
    private ImageButton mailClearButton; // 메일 초기화 버튼
    private ImageButton backButton; // 뒤로 버튼
    private ImageButton confirmButton; // 확인 버튼
    private TextView headerTitle;
    private TextView reminderText;
    private TextView headerTitleView;
    private Button popupToggleButton; // 팝업
    private Button mailToggleButton; // 메일
    private View changeExplainView;
    private View explainIconView;
    private TableLayout reminderTable;

    /**
     * Defaults to the SCHEDULE stub type with no item click listener.
     */
    public WriteStubReminder(final Context context, final AppCompatActivity activity, final WriteStub.WriteListener writeListener, final OnWriteActivityModeListener activityModeListener) {
        this(context, activity, writeListener, activityModeListener, ReminderStubType.SCHEDULE);
    }

    public WriteStubReminder(final Context context, final AppCompatActivity activity, final WriteStub.WriteListener writeListener, final OnWriteActivityModeListener activityModeListener, final ReminderStubType stubType) {
        this(context, activity, writeListener, activityModeListener, null, stubType);
    }

    public WriteStubReminder(final Context context, final AppCompatActivity activity, final WriteStub.WriteListener writeListener, final OnWriteActivityModeListener activityModeListener, final OnStubItemClickListener stubItemClickListener, final ReminderStubType stubType) {
        super(context, activity, writeListener, activityModeListener);
        this.stubItemClickListener = stubItemClickListener;
        this.stubType = stubType;
        // A CALENDAR stub gets no summary row here; it is given one later through setAlarmData's
        // stubView argument.
        if (stubType != ReminderStubType.CALENDAR) {
            this.updateReminderView();
        }
    }

    @Override
    public void editStart() {
    }

    @Override
    protected void onStubShown() {
    }

    /**
     * Needs the edit layer to exist, because updateToggleState writes to its title and field
     * views. It resyncs the panel, hides it, and then redraws the summary from the current arrays.
     */
    private void refreshAll() {
        this.updateToggleState();
        this.hideStub(this.editLayer);
        this.updateReminderView();
    }

    private AlarmType getAlarmType(final EventNotification eventNotification) {
        return eventNotification.alarmType;
    }

    /**
     * Maps a cell id to the analytics action for that item. Any other id gives null, and
     * logItemClick then sends nothing.
     */
    private NdsEvents.Action toNdsAction(final int itemId) {
        NdsEvents.Action action = null;
        if (itemId == R.id.write_reminder_scheduled) {
            action = NdsEvents.Action.ON_TIME;
        } else if (itemId == R.id.write_reminder_before_5m) {
            action = NdsEvents.Action.MINUTE_5;
        } else if (itemId == R.id.write_reminder_before_10m) {
            action = NdsEvents.Action.MINUTE_10;
        } else if (itemId == R.id.write_reminder_before_15m) {
            action = NdsEvents.Action.MINUTE_15;
        } else if (itemId == R.id.write_reminder_before_30m) {
            action = NdsEvents.Action.MINUTE_30;
        } else if (itemId == R.id.write_reminder_before_1h) {
            action = NdsEvents.Action.HOUR_1;
        } else if (itemId == R.id.write_reminder_before_2h) {
            action = NdsEvents.Action.HOUR_2;
        } else if (itemId == R.id.write_reminder_before_3h) {
            action = NdsEvents.Action.HOUR_3;
        } else if (itemId == R.id.write_reminder_before_12h) {
            action = NdsEvents.Action.HOUR_12;
        } else if (itemId == R.id.write_reminder_before_1d) {
            action = NdsEvents.Action.HOUR_24;
        } else if (itemId == R.id.write_reminder_before_2d) {
            action = NdsEvents.Action.HOUR_48;
        } else if (itemId == R.id.write_reminder_before_1w) {
            action = NdsEvents.Action.HOUR_168;
        } else if (itemId == R.id.write_reminder_today_time_noon) {
            action = NdsEvents.Action.NOON;
        } else if (itemId == R.id.write_reminder_today_time_zero) {
            action = NdsEvents.Action.MIDNIGHT;
        } else if (itemId == R.id.write_reminder_before_day_time_noon) {
            action = NdsEvents.Action.NOON_1D;
        } else if (itemId == R.id.write_reminder_week_ago_time_noon) {
            action = NdsEvents.Action.NOON_1WK;
        }
        return action;
    }

    /**
     * Builds the text for one array. Stub types without usePrefixString show only the value at
     * index 0, which is the smallest view id, and get no suffix. The others show every distinct
     * type, ordered by ReminderSorter's position comparator, with the suffix after each one.
     * Example: popup holds two types whose texts are A and B, and the suffix is P, so the result
     * is "A P, B P". An empty array gives "" on both paths.
     */
    private String joinAlarmTexts(final SparseArray<AlarmType> alarms, final String suffix) {
        String result = "";

        if (!this.stubType.usePrefixString) {
            if (alarms.size() > 0) {
                result = alarms.valueAt(0).getText();
            }
            return result;
        }

        // The HashSet lists a type only once, even when it is stored under two keys.
        Set<AlarmType> alarmCode = new HashSet<>();
        for (int i = 0, size = alarms.size(); i < size; i++) {
            alarmCode.add(alarms.valueAt(i));
        }

        if (alarmCode.isEmpty()) {
            return "";
        }

        TreeSet<AlarmType> alarmTypes = new TreeSet<>(ReminderSorter.getPositionComparator());
        alarmTypes.addAll(alarmCode);

        final StringBuilder texts = new StringBuilder();
        int index = 0;
        int totalCount = alarmTypes.size();
        for (AlarmType type : alarmTypes) {
            // Puts the separator before every item except the first.
            if (index > 0 && index < totalCount) {
                texts.append(separator);
            }
            texts.append(type.getText());

            if (!TextUtils.isEmpty(suffix)) {
                texts.append(" ").append(suffix);
            }
            index++;
        }

        return texts.toString();
    }

    /**
     * Maps a cell id to its alarm type. Any id not listed gives null, and initItemRows stores that
     * null too, so onClick's item check skips such a cell.
     */
    private AlarmType alarmTypeForId(final int itemId) {
        AlarmType type = null;
        if (itemId == R.id.write_reminder_scheduled) {
            type = AlarmScheduleType.SCHEDULED_TIME;
        } else if (itemId == R.id.write_reminder_before_5m) {
            type = AlarmScheduleType.BEFORE_5M;
        } else if (itemId == R.id.write_reminder_before_10m) {
            type = AlarmScheduleType.BEFORE_10M;
        } else if (itemId == R.id.write_reminder_before_15m) {
            type = AlarmScheduleType.BEFORE_15M;
        } else if (itemId == R.id.write_reminder_before_30m) {
            type = AlarmScheduleType.BEFORE_30M;
        } else if (itemId == R.id.write_reminder_before_1h) {
            type = AlarmScheduleType.BEFORE_1H;
        } else if (itemId == R.id.write_reminder_before_2h) {
            type = AlarmScheduleType.BEFORE_2H;
        } else if (itemId == R.id.write_reminder_before_3h) {
            type = AlarmScheduleType.BEFORE_3H;
        } else if (itemId == R.id.write_reminder_before_12h) {
            type = AlarmScheduleType.BEFORE_12H;
        } else if (itemId == R.id.write_reminder_before_1d) {
            type = AlarmScheduleType.BEFORE_1D;
        } else if (itemId == R.id.write_reminder_before_2d) {
            type = AlarmScheduleType.BEFORE_2D;
        } else if (itemId == R.id.write_reminder_before_1w) {
            type = AlarmScheduleType.BEFORE_1W;
        } else if (itemId == R.id.write_reminder_today_time_noon) {
            type = AlarmAnniversaryType.MIDDAY_DAY;
        } else if (itemId == R.id.write_reminder_today_time_zero) {
            type = AlarmAnniversaryType.MIDNIGHT_DAY;
        } else if (itemId == R.id.write_reminder_before_day_time_noon) {
            type = AlarmAnniversaryType.MIDDAY_BEFORE_DAY;
        } else if (itemId == R.id.write_reminder_week_ago_time_noon) {
            type = AlarmAnniversaryType.MIDDAY_BEFORE_WEEK;
        }
        return type;
    }

    /**
     * The inflating and wiring run only on the first call. Every call then resets the explain
     * views, snapshots both arrays for a later back press, picks the default type, and syncs
     * toggle, selection, layer and header state to the arrays. Because handleBack calls this each
     * time the panel opens, the snapshot always matches what the user saw when the panel opened.
     */
    private void ensureEditLayer() {
        if (null == this.editLayer) {
            final View stubView = this.writeListener.inflateViewStub(R.id.write_reminder_edit_stub);
            this.editLayer = stubView.findViewById(R.id.write_reminder_edit_layer);
            this.editLayer.setOnClickListener(this);
            this.popupClearButton = stubView.findViewById(R.id.write_reminder_popup_clear);
            this.mailClearButton = stubView.findViewById(R.id.write_reminder_mail_clear);
            this.headerView = stubView.findViewById(R.id.write_header);
            this.headerTitle = stubView.findViewById(R.id.write_header_title);
            this.headerTitleView = stubView.findViewById(R.id.write_header_title);
            this.backButton = stubView.findViewById(R.id.write_back);
            this.confirmButton = stubView.findViewById(R.id.write_confirm);
            // A CALENDAR panel starts without a confirm button.
            this.confirmButton.setVisibility(this.stubType == ReminderStubType.CALENDAR ? View.INVISIBLE : View.VISIBLE);
            this.popupEdit = stubView.findViewById(R.id.write_reminder_popup_edit);
            this.mailEdit = stubView.findViewById(R.id.write_reminder_mail_edit);
            // The texts are cleared as soon as the fields are found, before any array is rendered
            // into them.
            this.setPopupText("");
            this.setMailText("");
            this.popupTitle = stubView.findViewById(R.id.write_reminder_popup_title);
            this.mailTitle = stubView.findViewById(R.id.write_reminder_mail_title);
            // Single-choice stubs hide both titles, and further down they also hide the whole mail
            // layer.
            if (this.stubType.singleChoice) {
                this.popupTitle.setVisibility(View.GONE);
                this.mailTitle.setVisibility(View.GONE);
            }
            this.popupEdit.addTextChangedListener(this.textWatcher);
            this.mailEdit.addTextChangedListener(this.textWatcher);

            this.popupClearButton.setOnClickListener(this);
            this.mailClearButton.setOnClickListener(this);
            this.backButton.setOnClickListener(this);
            this.confirmButton.setOnClickListener(this);
            this.popupEdit.setOnClickListener(this);
            this.mailEdit.setOnClickListener(this);
            this.reminderTable = stubView.findViewById(R.id.write_reminder_list);
            // Needs reminderTable to be set first, because it scans that table's rows and
            // registers the cells.
            this.initItemRows();
            if (this.stubType.singleChoice) {
                stubView.findViewById(R.id.write_reminder_mail_layer).setVisibility(View.GONE);
            }
            this.changeExplainView = stubView.findViewById(R.id.write_reminder_change_explain);
            this.explainIconView = stubView.findViewById(R.id.write_reminder_explain_icon);
            this.initToggleButtons();
            // Timetable and subject stubs hide the one-day, two-day and one-week cells. INVISIBLE
            // keeps their space in the row, so the other cells keep their places.
            if (this.stubType == ReminderStubType.TIMETABLE || this.stubType == ReminderStubType.SUBJECT) {
                this.editLayer.findViewById(R.id.write_reminder_before_1d).setVisibility(View.INVISIBLE);
                this.editLayer.findViewById(R.id.write_reminder_before_2d).setVisibility(View.INVISIBLE);
                this.editLayer.findViewById(R.id.write_reminder_before_1w).setVisibility(View.INVISIBLE);
            }
            this.bindHeaderView(stubView);
        }
        this.changeExplainView.setVisibility(this.stubType.infoLayerVisible ? View.VISIBLE : View.GONE);
        this.explainIconView.setVisibility(this.stubType.infoLayerVisible ? View.VISIBLE : View.GONE);
        this.refreshHeaderTint();
        // The old snapshots are emptied before the fresh clones replace them, so the snapshot is
        // taken from the arrays as they are right now.
        this.savedPopupAlarms.clear();
        this.savedMailAlarms.clear();
        this.savedPopupAlarms = this.popupAlarms.clone();
        this.savedMailAlarms = this.mailAlarms.clone();
        this.selectDefaultType();
        this.updateToggleState();
        this.updateSelectedItems();

        if (this.stubType.singleChoice) {
            this.updateLayerVisibility();
        }

        // On the calendar write screen the header title follows the schedule type set through
        // setScheduleType. Types other than GENERAL and ALLDAY keep the title from the layout.
        if (this.writeListener.getWriteType() == WriteType.CALENDAR) {
            ScheduleType scheduleType = currentScheduleType;
            if (scheduleType == ScheduleType.GENERAL) {
                this.headerTitle.setText(ResourceUtils.getString5(R.string.calendar_alarm_time));
            } else if (scheduleType == ScheduleType.ALLDAY) {
                this.headerTitle.setText(ResourceUtils.getString5(R.string.calendar_alarm_allday));
            }
        }

        this.refreshHeaderTint();
    }

    /**
     * 일정추가 및 수정 상세보기에 있는 알림 설정값.
     */
    private void updateReminderView() {
        // The summary stub is inflated only once; a view passed to setAlarmData can take its
        // place.
        if (null == this.reminderViewLayer) {
            final View stubView = this.writeListener.inflateViewStub(R.id.write_reminder_view_stub);
            this.reminderViewLayer = stubView.findViewById(R.id.write_reminder_view_layer);
            this.reminderViewLayer.setOnClickListener(this);
            this.reminderText = stubView.findViewById(R.id.write_reminder);
            this.reminderViewIcon = stubView.findViewById(R.id.write_reminder_view_icon);

        }

        // With both arrays empty, a stub without useNonText shows the plain alarm label in the
        // sub-info color. A TIMETABLE stub sets useNonText, so it drops to the else branch, finds
        // both texts empty, and shows the repeat_none string instead.
        if (this.hasNoAlarm()) {
            this.reminderText.setText(this.context.getString(R.string.alarm));
            this.reminderText.setTextColor(ThemeResourceUtils.getColorFromActivity(this.activity, R.color.theme_sub_info));
        } else {
            final String popupSuffix = this.context.getString(R.string.schedule_alarm_popup_text);
            final String mailSuffix = this.context.getString(R.string.schedule_alarm_mail_text);

            String popupText = popupAlarms.size() < 1 ? "" : this.joinAlarmTexts(this.popupAlarms, popupSuffix);
            String mailText = mailAlarms.size() < 1 ? "" : this.joinAlarmTexts(this.mailAlarms, mailSuffix);

            if (TextUtils.isEmpty(popupText) && TextUtils.isEmpty(mailText)) {
                this.reminderText.setText(this.context.getString(R.string.repeat_none));
            } else {
                // The separator goes in only when both parts have text. Example: popup text "A
                // popup" and an empty mail text give just "A popup".
                this.reminderText.setText(TextUtils.concat(popupText,
                        TextUtils.isEmpty(popupText) || TextUtils.isEmpty(mailText) ? "" : separator, mailText));
            }
            this.reminderText.setTextColor(ThemeResourceUtils.getColorFromActivity(this.activity, R.color.theme_schedule_name));
        }

        this.refreshHeaderTint();
    }

    /**
     * Reads the schedule type from the listener, while setScheduleType's field drives the other
     * checks in this class.
     */
    private boolean isAllDayOrAnniversary() {
        return this.writeListener.getScheduleType() == ScheduleType.ALLDAY || this.writeListener.getScheduleType() == ScheduleType.ANNIVERSARY;
    }

    private boolean isCreateMode() {
        return this.activityModeListener.getActivityMode() == OnWriteActivityModeListener.WriteActivityMode.CREATE;
    }

    /**
     * Analytics events are sent only for SCHEDULE stubs whose schedule type is ALLDAY or GENERAL.
     */
    private boolean isAlarmLoggable() {
        return (currentScheduleType == ScheduleType.ALLDAY || currentScheduleType == ScheduleType.GENERAL) && stubType == ReminderStubType.SCHEDULE;
    }

    /**
     * Counts as empty only when both arrays are empty and the stub type doesn't use the non-text
     * summary.
     */
    private boolean hasNoAlarm() {
        return popupAlarms.size() < 1 && mailAlarms.size() < 1 && !stubType.useNonText;
    }

    /**
     * Shows the clear button only when there is something to clear and the stub type allows clear
     * buttons.
     */
    private void updateMailClearButton() {
        this.mailClearButton.setVisibility(this.mailAlarms.size() > 0 && this.stubType.clearButtonVisible ? View.VISIBLE : View.INVISIBLE);
    }

    private void updatePopupClearButton() {
        this.popupClearButton.setVisibility(this.popupAlarms.size() > 0 && this.stubType.clearButtonVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 알림 항목을 클릭하여 선택 상태를 변경.
     */
    private void onItemToggled(final View v, final int viewId) {
        // At most ten alarms are allowed across both arrays. Example: with 6 popup and 4 mail
        // alarms, tapping an unselected cell is ignored, but tapping a selected cell still
        // deselects it.
        if (!v.isSelected() && popupAlarms.size() + mailAlarms.size() >= 10) {
            return;
        }
        // In single-choice mode, choosing a new cell clears both arrays and deselects the old
        // cell. After that the tapped cell is always added, never removed.
        if (this.stubType.singleChoice) {
            if (this.selectedItemView == v) {
                return;
            }
            this.popupAlarms.clear();
            this.mailAlarms.clear();
            if (null != selectedItemView) {
                this.selectedItemView.setSelected(false);
            }
            this.selectedItemView = v;
        }

        if (stubType != ReminderStubType.CALENDAR) {
            this.confirmButton.setVisibility(View.VISIBLE);
        }
        // Selection is flipped before the array is edited, so the cell state and the array change
        // together.
        v.setSelected(!v.isSelected());

        if (this.stubType.singleChoice) {
            this.updateLayerVisibility();
        }

        if (this.currentReminderType == ReminderType.POPUP) {
            // A tap adds the cell's type under its view id if the id is missing, and removes it if
            // present. So two taps leave the array as it was.
            if (null == this.popupAlarms.get(viewId)) {
                this.popupAlarms.append(viewId, this.itemAlarmTypes.get(viewId));
            } else {
                this.popupAlarms.remove(viewId);
            }
            this.updatePopupClearButton();
            this.setPopupText(this.joinAlarmTexts(this.popupAlarms, null));
        } else {
            if (null == this.mailAlarms.get(viewId)) {
                this.mailAlarms.append(viewId, this.itemAlarmTypes.get(viewId));
            } else {
                this.mailAlarms.remove(viewId);
            }
            this.updateMailClearButton();
            this.setMailText(this.joinAlarmTexts(this.mailAlarms, null));
        }

        // When a listener is set, the summary updates right away, using the panel's title texts as
        // suffixes, and does not wait for confirm.
        if (null != this.stubItemClickListener) {
            final String popupSuffix = popupAlarms.size() < 1 ? "" : this.joinAlarmTexts(this.popupAlarms, this.popupTitle.getText().toString());
            final String mailSuffix = mailAlarms.size() < 1 ? "" : this.joinAlarmTexts(this.mailAlarms, this.mailTitle.getText().toString());
            if (this.reminderText != null) {
                this.reminderText.setText(TextUtils.concat(popupSuffix, TextUtils.isEmpty(popupSuffix) || TextUtils.isEmpty(mailSuffix) ? "" : separator, mailSuffix));
            }

            stubItemClickListener.onStubItemClick();
        }
    }

    /**
     * This moves every choice into the chosen type, so a stub with toggle buttons holds alarms of
     * only one kind. Example: popup holds two types, and tapping the mail toggle moves both into
     * mail and leaves popup empty. A tap on the toggle that is already selected does nothing.
     */
    private void switchReminderType(final ReminderType reminderType) {
        if (!this.stubType.useToggleButton) {
            return;
        }
        if ((this.mailToggleButton.isSelected() && reminderType == ReminderType.MAIL)
                || (this.popupToggleButton.isSelected() && reminderType == ReminderType.POPUP)) {
            return;
        }

        this.currentReminderType = reminderType;
        if (this.stubType.singleChoice) {
            this.updateLayerVisibility();
        }
        if (reminderType == ReminderType.POPUP) {
            // The clone becomes the new array before the other one is cleared, so nothing is lost
            // in the move.
            this.popupAlarms = this.mailAlarms.clone();
            this.mailAlarms.clear();
        } else {
            this.mailAlarms = this.popupAlarms.clone();
            this.popupAlarms.clear();
        }

        this.updateToggleState();
        this.setPopupText(this.joinAlarmTexts(this.popupAlarms, null));
        this.setMailText(this.joinAlarmTexts(this.mailAlarms, null));
        this.confirmButton.setVisibility(View.VISIBLE);
    }

    /**
     * 알람 설정 편집창에서 취소버튼을 클릭하여 로깅한다.
     */
    private void logCancelClick() {
        if (isAlarmLoggable()) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_ALARM, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
        }
    }

    /**
     * 메일 삭제 로깅.
     */
    private void logMailClearClick() {
        if (isAlarmLoggable()) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_ALARM, NdsEvents.Category.TAB, NdsEvents.Action.MAIL_CLEAR);
        }
    }

    /**
     * 메일 탭 클릭 로깅.
     */
    private void logMailClick() {
        if (isAlarmLoggable()) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_ALARM, NdsEvents.Category.TAB, NdsEvents.Action.MAIL);
        }
    }

    /**
     * 팝업 삭제 로깅.
     */
    private void logPopupClearClick() {
        if (isAlarmLoggable()) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_ALARM, NdsEvents.Category.TAB, NdsEvents.Action.POPUP_CLEAR);
        }
    }

    /**
     * 팝업 탭 클릭 로깅.
     */
    private void logPopupClick() {
        if (isAlarmLoggable()) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_ALARM, NdsEvents.Category.TAB, NdsEvents.Action.POPUP);
        }
    }

    /**
     * 미리 알림 설정 항목을 클릭하여 로깅.
     */
    private void logItemClick(final int itemId) {
        // Only items that toNdsAction knows are logged, under the list category of the type being
        // edited.
        if (isAlarmLoggable()) {
            NdsEvents.Action action = toNdsAction(itemId);
            if (action == null) {
                return;
            }

            if (currentReminderType == ReminderType.POPUP) {
                Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_ALARM, NdsEvents.Category.LIST_POPUP, action);
            } else {
                Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_ALARM, NdsEvents.Category.LIST_MAIL, action);
            }
        }
    }

    /**
     * 알람 설정 편집창에서 확인버튼을 클릭하여 로깅.
     */
    private void logSaveClick() {
        if (this.isAlarmLoggable()) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_ALARM, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE);
        }
    }

    /**
     * Marks the cells from the array of the type being edited.
     */
    private void updateSelectedItems() {
        if (currentReminderType == ReminderType.POPUP) {
            markSelectedItems(popupAlarms);
        } else {
            markSelectedItems(mailAlarms);
        }
    }

    /**
     * Titles and edit fields show the popup side as active when the type is POPUP and the mail
     * side otherwise. Needs the edit layer to exist.
     */
    private void updateToggleState() {
        if (this.stubType.useToggleButton) {
            this.popupToggleButton.setSelected(currentReminderType == ReminderType.POPUP);
            this.mailToggleButton.setSelected(currentReminderType == ReminderType.MAIL);
        }

        this.popupTitle.setEnabled(currentReminderType == ReminderType.POPUP);
        this.popupTitle.setSelected(currentReminderType == ReminderType.POPUP);

        this.popupEdit.setActivated(currentReminderType == ReminderType.POPUP);

        this.mailTitle.setEnabled(currentReminderType != ReminderType.POPUP);
        this.mailTitle.setSelected(currentReminderType != ReminderType.POPUP);

        this.mailEdit.setActivated(currentReminderType != ReminderType.POPUP);

        this.updateClearButtons(currentReminderType);
    }

    /**
     * Returns early while the panel has not been inflated. Blank content sets the default
     * accessibility description; other content leaves the description unchanged.
     */
    private void setMailText(final String content) {
        if (mailEdit == null) {
            return;
        }

        if (StringUtils.isBlank(content)) {
            mailEdit.setContentDescription(ResourceUtils.getString5(R.string.accessibility_default_reminder_text));
        }

        mailEdit.setText(content);
    }

    private void setPopupText(final String content) {
        if (popupEdit == null) {
            return;
        }

        if (StringUtils.isBlank(content)) {
            popupEdit.setContentDescription(ResourceUtils.getString5(R.string.accessibility_default_reminder_text));
        }

        popupEdit.setText(content);
    }

    /**
     * A cell is selected exactly when its id is a key in codes. selectedItemView ends on the last
     * selected cell, in ascending id order.
     */
    private void markSelectedItems(final SparseArray<AlarmType> codes) {
        for (int i = 0, size = this.itemViews.size(); i < size; i++) {
            if (null != codes.get(itemViews.keyAt(i))) {
                this.selectedItemView = itemViews.valueAt(i);
                this.selectedItemView.setSelected(true);
            } else {
                itemViews.valueAt(i).setSelected(false);
            }
        }
    }

    /**
     * Only stub types that use toggle buttons show the toggle layer and bind its two buttons;
     * otherwise both fields stay null.
     */
    private void initToggleButtons() {
        if (!this.stubType.useToggleButton) {
            return;
        }

        this.editLayer.findViewById(R.id.write_reminder_toggle_button_layer).setVisibility(View.VISIBLE);
        this.popupToggleButton = this.editLayer.findViewById(R.id.write_reminder_toggle_popup);
        this.mailToggleButton = this.editLayer.findViewById(R.id.write_reminder_toggle_mail);

        this.popupToggleButton.setOnClickListener(this);
        this.mailToggleButton.setOnClickListener(this);
    }

    /**
     * If only popup is empty, mail is chosen; if only mail is empty, or both are, popup is chosen.
     * When both hold alarms the current type is kept.
     */
    private void selectDefaultType() {
        if (popupAlarms.size() < 1 && mailAlarms.size() < 1) {
            this.currentReminderType = ReminderType.POPUP;
        } else if (popupAlarms.size() < 1) {
            this.currentReminderType = ReminderType.MAIL;
        } else if (mailAlarms.size() < 1) {
            this.currentReminderType = ReminderType.POPUP;
        }
    }

    /**
     * At most one clear button shows: the one for the given type, and only when its array is not
     * empty. Single-choice stubs without clear buttons hide both.
     */
    private void updateClearButtons(final ReminderType reminerrType) {
        if (this.stubType.singleChoice && !this.stubType.clearButtonVisible) {
            this.popupClearButton.setVisibility(View.INVISIBLE);
            this.mailClearButton.setVisibility(View.INVISIBLE);
        } else if (reminerrType == ReminderType.POPUP && popupAlarms.size() > 0) {
            this.popupClearButton.setVisibility(View.VISIBLE);
            this.mailClearButton.setVisibility(View.INVISIBLE);
        } else if (reminerrType == ReminderType.MAIL && mailAlarms.size() > 0) {
            this.popupClearButton.setVisibility(View.INVISIBLE);
            this.mailClearButton.setVisibility(View.VISIBLE);
        } else {
            this.popupClearButton.setVisibility(View.INVISIBLE);
            this.mailClearButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows only the layer of the current type; the other one is GONE.
     */
    private void updateLayerVisibility() {
        this.editLayer.findViewById(R.id.write_reminder_popup_layer).setVisibility(this.currentReminderType == ReminderType.POPUP ? View.VISIBLE : View.GONE);
        this.editLayer.findViewById(R.id.write_reminder_mail_layer).setVisibility(this.currentReminderType == ReminderType.MAIL ? View.VISIBLE : View.GONE);
    }

    /**
     * 종일/기념일 일정 여부에 따라서 알림설정 항목 나누기.
     */
    private void initItemRows() {
        // Row visibility uses the child index inside the table. For all-day and anniversary
        // schedules, children 0 to 2 show and the rest are hidden. For other schedules it is the
        // other way round, so children 0 to 2 are hidden. Hidden rows are skipped before their
        // cells are registered.
        final boolean isAllDayOrAnniversary = this.isAllDayOrAnniversary();
        final View table = this.reminderTable;
        LinearLayout item;
        TableRow row;

        for (int i = 0, rowCount = this.reminderTable.getChildCount(); i < rowCount; i++) {
            final View rowView = table.getChildAt(i);
            if (rowView instanceof TableRow) {
                row = (TableRow) rowView;

                if (isAllDayOrAnniversary) {
                    if (i > 2) {
                        row.setVisibility(View.GONE);
                        continue;
                    } else {
                        row.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (i < 3) {
                        row.setVisibility(View.GONE);
                        continue;
                    } else {
                        row.setVisibility(View.VISIBLE);
                    }
                }

                for (int j = 0, cellCount = row.getChildCount(); j < cellCount; j++) {
                    final View cell = row.getChildAt(j);
                    if (cell instanceof LinearLayout) {
                        item = (LinearLayout) cell;

                        // -1 is View.NO_ID, so only cells with an id become items. Calling this
                        // again gives the same keys, and SparseArray.append then replaces the
                        // value for an existing key instead of adding a second entry.
                        if (item.getId() != -1) {
                            this.itemViews.append(item.getId(), table.findViewById(item.getId()));
                            this.itemAlarmTypes.append(item.getId(), this.alarmTypeForId(item.getId()));
                            item.setOnClickListener(this);
                        }
                    }
                }

                // The two calendar alarm info rows are hidden for every stub type except SCHEDULE,
                // and also for anniversary schedules.
                if (this.stubType != ReminderStubType.SCHEDULE || currentScheduleType == ScheduleType.ANNIVERSARY) {
                    if (row.getId() == R.id.allday_calendar_alarm_info
                            || row.getId() == R.id.calendar_alarm_info) {
                        row.setVisibility(View.GONE);
                    }
                }
            }
        }

        // The custom types are keyed by their position in values(), not by a view id, so incoming
        // notifications with these types can still find a key.
        for (int i = 0; i < AlarmCustomType.values().length; i++) {
            if (AlarmCustomType.values()[i] != AlarmCustomType.UNKNOWN) {
                this.itemAlarmTypes.append(i, AlarmCustomType.values()[i]);
            }
        }
    }

    /**
     * Applies the colors to every cell's title and subtitle views, found by tag. The loop stops at
     * the first table child that is not a TableRow.
     */
    private void applyTextColor(final ColorStateList colorStateList) {
        final View table = this.reminderTable;
        LinearLayout item;
        for (int i = 0, rowCount = this.reminderTable.getChildCount(); i < rowCount; i++) {
            final View rowView = table.getChildAt(i);
            if (rowView instanceof TableRow) {
                TableRow row = (TableRow) rowView;
                for (int j = 0, cellCount = row.getChildCount(); j < cellCount; j++) {
                    final View cell = row.getChildAt(j);
                    final TextView title = cell.findViewWithTag("reminder_item_title");
                    final TextView subTitle = cell.findViewWithTag("reminder_item_sub_title");
                    if (null != title) {
                        title.setTextColor(colorStateList);
                    }
                    if (null != subTitle) {
                        subTitle.setTextColor(colorStateList);
                    }
                }
            } else {
                return;
            }
        }
    }

    /**
     * Turns the calendar's default schedule alarm into one notification and applies it as if the
     * event had an alarm. A null calendar changes nothing.
     */
    protected void applyCalendarAlarm(final Calendar calendar) {
        if (calendar == null) {
            return;
        }
        final ArrayList<EventNotification> notifications = new ArrayList<>();
        EventNotification scheduleAlarm = new EventNotification(calendar.scheduleNotiTime, calendar.alarmActionType);
        scheduleAlarm.alarmType = AlarmScheduleType.getByCode(scheduleAlarm.code);
        notifications.add(scheduleAlarm);
        this.applyNotifications(true, notifications);

    }

    /**
     * The calendar default is used only when the event brings no alarm and the edit type is NEW.
     */
    protected void applyEventAlarm(final EventData eventData, final Calendar calendar) {
        if (!this.applyNotifications(eventData.getEvent().alarm, eventData.getNotifications())) {
            if (writeListener.getEditType() == EditType.NEW) {
                applyCalendarAlarm(calendar);
            }
        }
    }

    /**
     * Adds the notifications to the arrays without clearing them first. It returns false and
     * changes nothing when hasAlarm is false. A notification whose type has no registered key, or
     * whose action is neither POPUP nor MAIL, is skipped. When popup ends up empty, the mail side
     * becomes the current type and its cells are marked.
     */
    protected boolean applyNotifications(final boolean hasAlarm, final ArrayList<EventNotification> notifications) {
        if (!hasAlarm) {
            return false;
        }
        // Inflates and prepares the panel so that itemAlarmTypes is filled before the lookups
        // below. Then the panel is hidden, because this is loading data, not user editing.
        this.ensureEditLayer();
        this.editLayer.setVisibility(View.GONE);
        for (EventNotification notification : notifications) {
            // indexOfValue compares by reference, so the type must be the same instance that was
            // registered.
            final int index = this.itemAlarmTypes.indexOfValue(notification.alarmType);
            if (index >= 0 && index < this.itemAlarmTypes.size()) {
                final AlarmActionType actionType = notification.actionType;
                if (actionType == AlarmActionType.POPUP) {
                    this.popupAlarms.append(this.itemAlarmTypes.keyAt(index), getAlarmType(notification));
                } else if (actionType == AlarmActionType.MAIL) {
                    this.mailAlarms.append(this.itemAlarmTypes.keyAt(index), getAlarmType(notification));
                }
            }
        }
        this.updatePopupClearButton();
        this.updateMailClearButton();
        this.setPopupText(this.joinAlarmTexts(this.popupAlarms, null));
        this.setMailText(this.joinAlarmTexts(this.mailAlarms, null));

        if (this.stubType.useToggleButton) {
            this.popupToggleButton.setSelected(popupAlarms.size() > 0);
            this.mailToggleButton.setSelected(mailAlarms.size() > 0);
        }
        this.markSelectedItems(this.popupAlarms);
        if (popupAlarms.size() < 1) {
            this.currentReminderType = ReminderType.MAIL;
            this.markSelectedItems(this.mailAlarms);
        }
        this.updateToggleState();
        this.updateReminderView();
        return true;
    }

    @Override
    protected ArrayList<EventNotification> getStubValue() {
        ArrayList<EventNotification> notifications = new ArrayList<>();
        if (reminderViewLayer != null && reminderViewLayer.getVisibility() == View.VISIBLE) {
            int popupSize = this.popupAlarms.size();
            if (popupSize > 0) {
                for (int i = 0; i < popupSize; i++) {
                    EventNotification notification = new EventNotification(this.popupAlarms.valueAt(i).getDbCode(), AlarmActionType.POPUP);
                    notifications.add(notification);
                }
            }
            int mailSize = this.mailAlarms.size();
            if (mailSize > 0) {
                for (int i = 0; i < mailSize; i++) {
                    EventNotification notification = new EventNotification(this.mailAlarms.valueAt(i).getDbCode(), AlarmActionType.MAIL);
                    notifications.add(notification);
                }
            }
        }
        return notifications;
    }

    @Override
    protected ViewGroup getStubView2() {
        return editLayer;
    }

    @Override
    protected void bindEvent(final EventData eventData) {
        this.applyNotifications(eventData.getEvent().alarm, eventData.getNotifications());
    }

    public void disableReminderView() {
        if (null != reminderViewLayer) {
            this.reminderViewLayer.setEnabled(false);
        }
    }

    @Override
    protected void refreshButtons() {
        super.refreshButtons();
        this.popupAlarms.clear();
        this.mailAlarms.clear();
        this.popupAlarms = this.savedPopupAlarms.clone();
        this.mailAlarms = this.savedMailAlarms.clone();
        this.currentReminderType = defaultReminderType;
        this.setPopupText(joinAlarmTexts(this.popupAlarms, null));
        this.setMailText(joinAlarmTexts(this.mailAlarms, null));
        this.refreshAll();
    }

    public void clearDrawables() {
        // Needs the summary row to exist.
        this.reminderText.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void enterEditMode() {
        super.enterEditMode();
        this.refreshAll();
    }

    public void setScheduleType(final ScheduleType scheduleType) {
        this.currentScheduleType = scheduleType;
    }

    @Override
    protected boolean isEditable() {
        if (confirmButton == null) {
            return false;
        }
        return confirmButton.getVisibility() == View.VISIBLE;
    }

    public void setAlarmFromCalendar(final ScheduleType scheduleType, final Calendar calendar) {
        this.setAlarmData(scheduleType, calendar.hasAlarm(), calendar.scheduleNotiTime, calendar.anniversaryNotiTime, calendar.alarmActionType, null);
    }

    /**
     * Loads a single default alarm. A non-null stubView becomes the summary row. A false alarm
     * clears both arrays and rebuilds the rows. For GENERAL, ALLDAY and ANNIVERSARY it picks one
     * type and uses the action type to choose the side. Example: GENERAL with an unknown code and
     * MAIL action gives SCHEDULED_TIME in mail only, with MAIL as the current type.
     */
    public void setAlarmData(final ScheduleType scheduleType, final boolean alarm, final String scheduleNotiTime, final String anniversaryNotiTime, final AlarmActionType alarmActionType, ViewGroup stubView) {
        this.setScheduleType(scheduleType);

        if (stubView != null) {
            reminderViewLayer = stubView;
            reminderText = reminderViewLayer.findViewById(R.id.write_reminder);
            reminderViewIcon = reminderViewLayer.findViewById(R.id.write_reminder_view_icon);
        }

        // Without a summary row the panel is prepared instead, so the views used by the update
        // calls below exist.
        if (reminderViewLayer == null) {
            ensureEditLayer();
        }

        if (!alarm) {
            this.popupAlarms.clear();
            this.mailAlarms.clear();
            this.ensureEditLayer();
            this.initItemRows();

            if (null != reminderViewLayer) {
                final int id = reminderViewLayer.getId();
            }
        }

        if (alarm) {
            if (scheduleType == ScheduleType.GENERAL || scheduleType == ScheduleType.ALLDAY || scheduleType == ScheduleType.ANNIVERSARY) {
                this.popupAlarms.clear();
                this.mailAlarms.clear();
                AlarmType alarmType = AlarmScheduleType.getByCode(scheduleNotiTime);
                if (alarmType == null || alarmType == AlarmCustomType.UNKNOWN) {
                    alarmType = AlarmScheduleType.SCHEDULED_TIME;
                }

                // All-day and anniversary schedules replace the schedule-based type with an
                // anniversary type, or MIDNIGHT_DAY when the code is not known.
                if (scheduleType == ScheduleType.ALLDAY || scheduleType == ScheduleType.ANNIVERSARY) {
                    alarmType = AlarmAnniversaryType.getByCode(anniversaryNotiTime);
                    if (alarmType == null || alarmType == AlarmCustomType.UNKNOWN) {
                        alarmType = AlarmAnniversaryType.MIDNIGHT_DAY;
                    }
                }

                this.ensureEditLayer();
                // The rows are rebuilt for the schedule type just set. The chosen type must be
                // registered in itemAlarmTypes, because the key lookup below uses its index.
                this.initItemRows();
                this.editLayer.setVisibility(View.GONE);
                final int id = this.itemAlarmTypes.keyAt(itemAlarmTypes.indexOfValue(alarmType));
                this.currentReminderType = ReminderType.POPUP;
                this.popupAlarms.append(id, alarmType);
                // The type goes into both arrays, and the action type then clears one of them. Any
                // action type other than POPUP or MAIL keeps both.
                this.mailAlarms.append(id, alarmType);
                this.markSelectedItems(this.popupAlarms);

                if (alarmActionType == AlarmActionType.POPUP) {
                    this.mailAlarms.clear();
                } else if (alarmActionType == AlarmActionType.MAIL) {
                    this.currentReminderType = ReminderType.MAIL;
                    this.popupAlarms.clear();
                    this.markSelectedItems(this.mailAlarms);
                }
            }
        }
        this.updateMailClearButton();
        this.updatePopupClearButton();
        this.setPopupText(this.joinAlarmTexts(this.popupAlarms, null));
        this.setMailText(this.joinAlarmTexts(this.mailAlarms, null));
        this.updateToggleState();
        this.updateReminderView();
    }

    @Override
    public void onClick(final View v) {
        final int viewId = v.getId();
        if (writeListener.getWriteType() != WriteType.TODO && writeListener.getWriteType() != WriteType.SUBJECT
                && writeListener.getWriteType() != WriteType.TIMETABLE
                && this.getEditType2() == EditType.MODIFY && viewId == R.id.write_reminder_view_layer) {
            this.writeListener.showRepeatDialog(this, v, 0);
            return;
        }

        // Each clear button empties only its own array and unmarks its cells. It also shows the
        // confirm button, so the panel counts as edited.
        if (viewId == R.id.write_reminder_popup_clear) {
            this.popupAlarms.clear();
            this.updatePopupClearButton();
            this.markSelectedItems(this.popupAlarms);
            this.logPopupClearClick();
            this.setPopupText("");
            this.confirmButton.setVisibility(View.VISIBLE);
            this.selectedItemView = null;
        } else if (viewId == R.id.write_reminder_mail_clear) {
            this.mailAlarms.clear();
            this.updateMailClearButton();
            this.markSelectedItems(this.mailAlarms);
            this.logMailClearClick();
            this.setMailText("");
            this.confirmButton.setVisibility(View.VISIBLE);
            this.selectedItemView = null;
        } else if (viewId == R.id.write_reminder_view_layer) {
            handleBack();
        } else if (viewId == R.id.write_reminder_popup_edit) {
            this.currentReminderType = ReminderType.POPUP;
            this.logPopupClick();
            this.updateToggleState();
            this.markSelectedItems(this.popupAlarms);
        } else if (viewId == R.id.write_reminder_mail_edit) {
            this.currentReminderType = ReminderType.MAIL;
            this.logMailClick();
            this.updateToggleState();
            this.markSelectedItems(this.mailAlarms);
        } else if (null != this.itemAlarmTypes.get(viewId)) {
            this.logItemClick(viewId);
            this.onItemToggled(v, viewId);
        } else if (viewId == R.id.write_reminder_toggle_popup) {
            this.switchReminderType(ReminderType.POPUP);
        } else if (viewId == R.id.write_reminder_toggle_mail) {
            this.switchReminderType(ReminderType.MAIL);
        } else if (viewId == R.id.write_reminder_scheduled) {
            // 일정시간 선택.
        } else if (viewId == R.id.write_back) {
            this.logCancelClick();
            this.refreshButtons();
        } else if (viewId == R.id.write_confirm) {
            this.logSaveClick();
            this.enterEditMode();
        }
    }

    @Override
    public void onClickDialogItem(final View v) {
        // A dialog item tap goes through the same dispatch as a direct tap.
        this.onClick(v);
    }

    /**
     * The listener is dropped before the base class hides the stub, so no item click reaches it
     * until the editor is opened again.
     */
    @Override
    public void onStubHidden() {
        // A listener parked earlier is kept when the current one is already null.
        if (this.stubItemClickListener != null) {
            this.hiddenStubItemClickListener = this.stubItemClickListener;
        }
        this.stubItemClickListener = null;
        super.onStubHidden();
    }

    @Override
    public void handleBack() {
        super.handleBack();
        if (this.stubItemClickListener == null) {
            this.stubItemClickListener = this.hiddenStubItemClickListener;
        }
        this.onStubReset();
        this.hideKeyboard3();
        this.ensureEditLayer();
        this.showStubAt(editLayer, this, this.reminderViewLayer.getY());
        this.confirmButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStubReset() {
        if (writeListener.getWriteType() == WriteType.TIMETABLE) {
            if (isCreateMode()) {
                Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.ALERT);
            } else {
                Nds.sendEvent(NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT, NdsEvents.Category.MENU, NdsEvents.Action.ALERT_TYPE);
            }
        } else if (writeListener.getWriteType() == WriteType.CALENDAR) {
            Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT, NdsEvents.Category.MENU, NdsEvents.Action.ALERT_TYPE);
        } else if (writeListener.getWriteType() == WriteType.SUBJECT) {
            Nds.sendEvent(NdsEvents.Screen.SUBJECT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.ALERT);
        } else {
            if (writeListener.getScheduleType() == ScheduleType.ALLDAY
                    || writeListener.getScheduleType() == ScheduleType.GENERAL) {
                Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.ALERT);
            } else if (writeListener.getScheduleType() == ScheduleType.ANNIVERSARY) {
                Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.ALERT);
            }
        }
    }

    @Override
    protected void refreshHeaderTint() {
        super.refreshHeaderTint();
        if (this.editLayer != null) {
            final View editIcon = this.editLayer.findViewById(R.id.write_reminder_edit_icon);
            if (writeListener.getWriteType() == WriteType.CALENDAR) {
                tintView(editIcon);
            }
        }

        if (writeListener.getWriteType() == WriteType.ANNIVERSARY) {
            if (this.editLayer != null) {
                tintView(reminderViewIcon);
            }
        } else if (writeListener.getWriteType() == WriteType.SUBJECT
                || writeListener.getWriteType() == WriteType.TIMETABLE) {
            tintTextPrimary(popupToggleButton);
            tintTextPrimary(mailToggleButton);

        }
    }

    public enum ReminderType {POPUP, MAIL,}

    /**
     * Each constant sets, in order: single choice, explain views shown, clear buttons allowed,
     * toggle buttons used, all texts joined with suffixes, and the non-text summary. SCHEDULE is
     * the only multi-choice type without toggles. TIMETABLE and SUBJECT differ only in useNonText.
     */
    public enum ReminderStubType {
        SCHEDULE(false, false, true, false, true, false),
        CALENDAR(true, true, false, false, false, false),
        TIMETABLE(true, false, true, true, true, true),
        SUBJECT(true, false, true, true, true, false);

        private boolean singleChoice;
        private boolean infoLayerVisible;
        private boolean clearButtonVisible;
        private boolean useToggleButton;
        private boolean usePrefixString;
        private boolean useNonText;

        ReminderStubType(final boolean singleChoice, final boolean infoLayerVisible,
                         final boolean clearButtonVisible, final boolean useToggleButton,
                         final boolean usePrefixString, final boolean useNonText) {
            this.singleChoice = singleChoice;
            this.infoLayerVisible = infoLayerVisible;
            this.clearButtonVisible = clearButtonVisible;
            this.useToggleButton = useToggleButton;
            this.usePrefixString = usePrefixString;
            this.useNonText = useNonText;
        }
    }
}
