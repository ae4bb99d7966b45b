package com.nhn.android.calendar.ui.write;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.EditorController;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.fragment.FragmentType;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.common.urlscheme.UrlScheme;
import com.nhn.android.calendar.common.urlscheme.UrlSchemeData;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.bo.TodoBO;
import com.nhn.android.calendar.db.bo.TodoCalendarBO;
import com.nhn.android.calendar.db.bo.TodoGroupBO;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.db.model.TodoRepetition;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.model.type.TodoCompleteType;
import com.nhn.android.calendar.model.type.TodoImportantType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.ical.rrule.TodoRRuleConverter;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.DrawableUtils;
import com.nhn.android.calendar.support.util.NetworkUtils;
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.support.util.UiUtils;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.ui.UiUpdater;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.base.ToolbarController;
import com.nhn.android.calendar.ui.base.ToolbarControllerImpl;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment;
import com.nhn.android.calendar.ui.picker.OnPickerChangeListener;
import com.nhn.android.calendar.ui.picker.PickerFragment;
import com.nhn.android.calendar.ui.picker.PickerHour;
import com.nhn.android.calendar.ui.picker.PickerOneMinute;
import com.nhn.android.calendar.ui.picker.datepicker.WheelDateTimePicker;
import com.nhn.android.calendar.ui.support.TintUtils;
import com.nhn.android.calendar.ui.todo.TodoDetailChangeHistoryActivity;
import com.nhn.android.calendar.ui.views.TintSwitchCompat;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WriteTodoActivity extends BaseActivity implements View.OnClickListener, WriteStub.WriteListener, OnTodoGroupSelectedListener,
        WriteStubDate.OnStubDateChangeListener, WriteStubRepeat.OnRepeatChangeListener, CompoundButton.OnCheckedChangeListener, OnWriteActivityModeListener,
        AlertDialogFragment.OnButtonClickListener {
    /**
     * Request code given to the delete confirmation dialog; onPositiveClicked deletes only when
     * the callback carries this code, so other dialogs routed to this activity cannot trigger a
     * delete.
     */
    private static final int DELETE_REQUEST_CODE = 51;

    @BindView(R.id.write_layout_container)
    CustomRelativeLayout container;
    @BindView(R.id.todo_write_important)
    ImageView importantCheck;
    @BindView(R.id.write_content)
    TextView content;
    @BindView(R.id.write_remove_button)
    View remove;
    @BindView(R.id.write_scroll_view_todo)
    CustomScrollView scrollView;
    @BindView(R.id.write_selected_complete_date_view)
    TextView completedDateText;
    @BindView(R.id.write_completed_date_onoff_button)
    TintSwitchCompat completedDateToggleButton;
    @BindColor(R.color.theme_schedule_name)
    int importantColor;
    @BindColor(R.color.theme_sub_info)
    int grayColor;
    @BindView(R.id.today_completed_btn)
    Button todayCompletionButton;
    @BindView(R.id.tommorrow_completed_btn)
    Button tomorrowCompletionButton;
    @BindView(R.id.nextweek_completed_btn)
    Button nextWeekCompletionButton;
    @BindView(R.id.write_completed_status_todo)
    Button todoStatusButton;
    @BindView(R.id.write_completed_status_doing)
    Button doingStatusButton;
    @BindView(R.id.write_completed_status_done)
    Button doneStatusButton;
    @BindView(R.id.write_empty_view)
    View emptyView;
    @BindView(R.id.toolbar_container)
    ViewGroup toolbarContainer;

    /**
     * Largest container height seen so far. It starts at -1, so the first size callback always
     * records a real height. onContainerSizeChanged compares later heights against it to guess
     * whether the soft keyboard is covering part of the layout.
     */
    private int previousContentHeight = -1;
    private WriteStubInvitee inviteeStub;
    private WriteStubMemo memoStub;
    private WriteStubReminderTodo reminderStub;
    private WriteStubRepeat repeatStub;
    private WriteStubTodoGroup todoGroupStub;
    private WriteStubWheelDateTimePicker datePickerStub;
    /**
     * Layer of the stub that is currently open. showCompletedDateStub sets it to the
     * completed-date layer, and it is cleared when the picker is confirmed or closed. Stubs read
     * it through getViewerLayer, and getStubPositionY returns 0 while it is null.
     */
    private View viewerLayer = null;
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Both values are measured after layout by measureScroll and stay 0 until then; onStart
     * re-posts the measurement while contentHeight is still 0.
     */
    private int contentPositionY = 0;
    private int contentHeight = 0;
    /**
     * The shortcut dates are fixed when the activity is constructed. The shortcut buttons
     * highlight by comparing the chosen date against them with isEqualTo(..., true).
     */
    private Datetime today = Datetime.nowLegacy();
    private Datetime tomorrow = Datetime.nowLegacy().plusDays(1);
    private Datetime nextWeek = Datetime.nowLegacy().plusDays(7);
    /**
     * Working due date. setCompletedDate falls back to now when the date is cleared, so this field
     * is never null, and whether a due date exists is read from the date text instead.
     */
    private Datetime currentDate = Datetime.nowLegacy();
    /**
     * -1 means not yet known. Create mode fills these from Settings or the default group, view
     * mode fills them from the loaded group, and onTodoGroupSelected updates them. accountId
     * receives the group's local id, and groupId receives its server id.
     */
    private long calendarId = -1;
    private long groupId = -1;
    private long accountId = -1;
    private long todoId = -1;
    private TodoCompleteType completeType = TodoCompleteType.TODO;
    /**
     * Due date saved when the picker opens. restoreCompletedDate reverts to it on cancel, and
     * setCompletedDate compares new dates against it to decide whether the picker has been edited.
     * It stays null until the picker has been opened once.
     */
    private Datetime baseDate;

    TodoBO todoBo = new TodoBO();
    private boolean isSharedCalendar = false;
    private OnWriteActivityModeListener.WriteActivityMode activityMode = OnWriteActivityModeListener.WriteActivityMode.CREATE;

    private ToolbarController toolbar;
    private UiColor themeColor;

    IntentFilter syncFilter = new IntentFilter("com.nhn.android.calendar.intent.action.SYNC_END");
    /**
     * Registered in onStart and unregistered in onStop, both only outside create mode, so the
     * register and unregister calls are always paired.
     */
    BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // a todo created before the sync ended gets its server value once the sync is done
            if ("com.nhn.android.calendar.intent.action.SYNC_END".equals(intent.getAction()) && todoData != null
                    && todoData.todo != null
                    && TextUtils.isEmpty(todoData.todo.groupName)) {
                Todo todo = todoBo.getTodo(todoData.todo.todoId);
                if (todo != null && !TextUtils.isEmpty(todo.groupName)) {
                    todoData.todo.groupName = todo.groupName;
                }
            }
        }
    };

    private WheelDateTimePicker.OnDateTimeChangeListener dateTimeChangeListener = new WheelDateTimePicker.OnDateTimeChangeListener() {
        @Override
        public void onTodayClicked() {
        }

        @Override
        public void onDateTimeChange(boolean isSolar, int year, int month, int day, int hour, int minute) {
            // The picker reports months starting at 1, and the code subtracts one before building
            // the Datetime, so a picker month of 3 becomes 2 here.
            Datetime selectedDate = new Datetime(year, month - 1, day, hour, minute);
            setCompletedDate(selectedDate);
        }

        @Override
        public void onAlldayChange(boolean isAllday) {
        }

        @Override
        public void onLunarChange(boolean isLunar) {
        }

        @Override
        public void onTimezoneClicked() {
        }
    };
    /**
     * Keeps the picker stub's buttons in step with the scroll position while the form scrolls.
     */
    private CustomScrollView.OnScrollListener scrollListener = new CustomScrollView.OnScrollListener() {
        @Override
        public void onScroll() {
            datePickerStub.refreshButtons();
        }
    };
    TodoData todoData = null;
    /**
     * Cleared while a stub animates; dispatchTouchEvent swallows every touch until
     * onStubAnimationEnd sets it again.
     */
    private boolean touchEnabled = true;

    private void showRemoveButton() {
        remove.setVisibility(View.VISIBLE);
    }

    private void bindSizeListener() {
        // Forwards every size change of the root container so the remove button can follow
        // keyboard visibility.
        container.setOnSizeChangedListener((int width, int height, int oldWidth, int oldHeight) -> onContainerSizeChanged(width, height, oldWidth, oldHeight));
    }

    /**
     * The history row gets its click listener separately, in updateHistoryLayer, and only for
     * shared calendars.
     */
    private void bindListeners() {
        scrollView.setOnScrollListener(scrollListener);
        completedDateToggleButton.setOnCheckedChangeListener(this);
        findViewById(R.id.todo_write_important).setOnClickListener(this);
        findViewById(R.id.write_content).setOnClickListener(this);
        findViewById(R.id.write_completed_date_onoff_button).setOnClickListener(this);
        findViewById(R.id.today_completed_btn).setOnClickListener(this);
        findViewById(R.id.tommorrow_completed_btn).setOnClickListener(this);
        findViewById(R.id.nextweek_completed_btn).setOnClickListener(this);
        findViewById(R.id.write_selected_complete_date_view).setOnClickListener(this);
        findViewById(R.id.write_completed_status_todo).setOnClickListener(this);
        findViewById(R.id.write_completed_status_doing).setOnClickListener(this);
        findViewById(R.id.write_completed_status_done).setOnClickListener(this);
        remove.setOnClickListener(this);
        // In onCreate this runs before setupToolbar and before the intent is read. activityMode is
        // therefore still CREATE, so only the create branch of updateLayerVisibility runs, and
        // that branch never touches the toolbar.
        refreshLayers();
    }

    private void refreshLayers() {
        updateHistoryLayer();
        updateLayerVisibility();
    }

    /**
     * Returns whatever WriteActivitySupport.checkSyncAndFinish returns. onCreate stops immediately
     * when this is true, so true means the screen must not continue setting up.
     */
    private boolean isActivityAllowed() {
        if (WriteActivitySupport.checkSyncAndFinish(this, R.string.create_todo)) return true;
        return false;
    }

    /**
     * Cancel path. This does something only after the picker has been opened, because
     * showCompletedDateStub is what sets baseDate. A clone is used so that later edits to
     * currentDate do not change the saved base date.
     */
    private void restoreCompletedDate() {
        if (baseDate != null) {
            currentDate = baseDate.clone();
            datePickerStub.setDatetimeOption(currentDate, true);
            setCompletedDate(baseDate);
        }
    }

    /**
     * Builds a new drawable on every call, because each button needs its own state tracking.
     * StateListDrawable uses the first entry that matches, so the four highlighted states come
     * first and the empty state set must stay last as the catch-all.
     */
    private Drawable createStatusBackground() {
        Drawable selected = getResources().getDrawable(R.drawable.todo_border_00);
        Drawable nonSelected = getResources().getDrawable(R.drawable.shape_todo_round_default);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_focused}, selected);
        drawable.addState(new int[]{android.R.attr.state_checked}, selected);
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{android.R.attr.state_pressed}, selected);
        drawable.addState(new int[]{}, nonSelected);
        return drawable;
    }

    /**
     * Marks the picker as edited only when a picker session exists and the new date differs from
     * baseDate. A null date clears the shortcut highlights and the date text, and resets
     * currentDate to now. The repeat stub receives the same, possibly null, date so it can adjust
     * its schedule.
     */
    private void setCompletedDate(Datetime datetime) {
        if (baseDate != null && datetime != null && !baseDate.isEqualTo(datetime, true)) {
            datePickerStub.enterEditChange();
        }
        currentDate = datetime != null ? datetime : Datetime.nowLegacy();
        updateDateShortcuts(datetime);
        updateCompletedDateText(datetime);
        repeatStub.onRepeatDateChanged(datetime);
    }

    /**
     * At most one shortcut can be lit, because the three dates are different days. A date that
     * matches none of them, or null, leaves all three unselected.
     */
    private void updateDateShortcuts(Datetime datetime) {
        if (datetime == null) {
            findViewById(R.id.today_completed_btn).setSelected(false);
            findViewById(R.id.tommorrow_completed_btn).setSelected(false);
            findViewById(R.id.nextweek_completed_btn).setSelected(false);
        } else {
            findViewById(R.id.today_completed_btn).setSelected(datetime.isEqualTo(today, true));
            findViewById(R.id.tommorrow_completed_btn).setSelected(datetime.isEqualTo(tomorrow, true));
            findViewById(R.id.nextweek_completed_btn).setSelected(datetime.isEqualTo(nextWeek, true));
        }
    }

    /**
     * An empty string here is the "no due date" marker that hasCompletedDate reads, so clearing
     * the date must go through this method.
     */
    private void updateCompletedDateText(Datetime datetime) {
        String todoDisplayText = datetime != null ? datetime.formatFullDate() : "";
        completedDateText.setText(todoDisplayText);
    }

    private void updateTrackTint() {
        if (completedDateToggleButton.isChecked()) {
            DrawableUtils.setTint(completedDateToggleButton.getTrackDrawable(), themeColor.getPressedColor());
        } else {
            DrawableUtils.setTint(completedDateToggleButton.getTrackDrawable(), grayColor);
        }
    }

    /**
     * Called from the due-date switch. Turning the switch on shows the date row and pushes
     * currentDate into the text and the picker; turning it off refreshes an open picker and clears
     * the date. Because clearing resets currentDate to now, a date of March 5 that is switched off
     * and then on again comes back as today, not March 5.
     */
    private void setCompletedDateEnabled(boolean doSetOption) {
        findViewById(R.id.write_completed_date_sublayer).setVisibility(doSetOption ? View.VISIBLE : View.GONE);
        findViewById(R.id.write_completed_date_title).setVisibility(doSetOption ? View.GONE : View.VISIBLE);
        findViewById(R.id.write_selected_complete_date_view).setVisibility(doSetOption ? View.VISIBLE : View.GONE);
        if (!doSetOption) {
            if (isDatePickerShown()) {
                datePickerStub.refreshButtons();
            }
            setCompletedDate(null);
        } else {
            setCompletedDate(currentDate);
            datePickerStub.setDatetime(currentDate);
        }
    }

    /**
     * Reads four numeric ids from Settings with Long.parseLong, so a setting that is not a number
     * throws NumberFormatException. The code falls back to the default group when the lookup by
     * server id and domain finds nothing, or when both the group and calendar ids are negative. It
     * also overwrites the three fields with that group's ids.
     */
    private TodoGroup loadDefaultTodoGroup() {
        Settings setting = new Settings();
        calendarId = Long.parseLong(setting.getSetting(Settings.todoCalendarId));
        groupId = Long.parseLong(setting.getSetting(Settings.todoGroupServerId));
        accountId = Long.parseLong(setting.getSetting(Settings.todoGroupId));
        long domainId = Long.parseLong(setting.getSetting(Settings.todoGroupDomainId));

        TodoGroupBO todoGroupBO = new TodoGroupBO();
        TodoGroup todoGroup = todoGroupBO.getGroupByKey(groupId, domainId);
        if (todoGroup == null || (groupId < 0 && calendarId < 0)) {
            todoGroup = todoGroupBO.getDefaultGroup();
            calendarId = todoGroup.calendarId;
            groupId = todoGroup.serverId;
            accountId = todoGroup.id;
        }
        return todoGroup;
    }

    private void handleClick(int id) {
        if (id == R.id.todo_write_important) {
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.STAR);
            if (getActivityMode() == OnWriteActivityModeListener.WriteActivityMode.VIEW) {
                setActivityMode(OnWriteActivityModeListener.WriteActivityMode.EDIT);
                toolbar.setMenuIconVisibility(R.id.write_todo_save, true);
            }
            toggleImportant();
        } else if (id == R.id.write_completed_date_onoff_button) {
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DUE_DATE);
            if (getActivityMode() == OnWriteActivityModeListener.WriteActivityMode.VIEW) {
                setActivityMode(OnWriteActivityModeListener.WriteActivityMode.EDIT);
                toolbar.setMenuIconVisibility(R.id.write_todo_save, true);
            }
            updateTrackTint();
        } else if (id == R.id.today_completed_btn) {
            selectDueDate(today);
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DUE_DATE_SELECT_DATE_TODAY);
        } else if (id == R.id.tommorrow_completed_btn) {
            selectDueDate(tomorrow);
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DUE_DATE_SELECT_DATE_TOMORROW);
        } else if (id == R.id.nextweek_completed_btn) {
            selectDueDate(nextWeek);
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DUE_DATE_SELECT_DATE_NEXT_WEEK);
        } else if (id == R.id.write_selected_complete_date_view) {
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DUE_DATE_CHANGE_DATE);
            if (isDatePickerShown()) {
                datePickerStub.enterEditMode();
            } else if (!hasCompletedDate()) return;
            else {
                showCompletedDateStub();
            }
        } else if (id == R.id.write_completed_status_todo) {
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.STATUS_BEFORE_START);
            selectCompleteType(TodoCompleteType.TODO);
        } else if (id == R.id.write_completed_status_doing) {
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.STATUS_IN_PROGRESS);
            selectCompleteType(TodoCompleteType.DOING);
        } else if (id == R.id.write_completed_status_done) {
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.STATUS_COMPLETED);
            selectCompleteType(TodoCompleteType.DONE);
        } else if (id == R.id.write_history_layer) {
            openChangeHistory();
        } else if (id == R.id.write_remove_button) {
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DELETE);
            confirmDelete();
        }
    }

    /**
     * The picker is updated only when it is visible, so the wheel and the text show the same day;
     * setCompletedDate then refreshes the highlights, the text and the repeat stub.
     */
    private void selectDueDate(Datetime datetime) {
        if (getActivityMode() == OnWriteActivityModeListener.WriteActivityMode.VIEW) {
            setActivityMode(OnWriteActivityModeListener.WriteActivityMode.EDIT);
            toolbar.setMenuIconVisibility(R.id.write_todo_save, true);
        }
        if (isDatePickerShown()) {
            datePickerStub.setDatetime(datetime);
        }
        setCompletedDate(datetime);
    }

    private void selectCompleteType(TodoCompleteType todoCompleteType) {
        if (getActivityMode() == OnWriteActivityModeListener.WriteActivityMode.VIEW) {
            setActivityMode(OnWriteActivityModeListener.WriteActivityMode.EDIT);
            toolbar.setMenuIconVisibility(R.id.write_todo_save, true);
        }
        updateStatusSelection(todoCompleteType);
        this.completeType = todoCompleteType;
    }

    private void updateStatusSelection(TodoCompleteType todoCompleteType) {
        findViewById(R.id.write_completed_status_todo).setSelected(todoCompleteType == TodoCompleteType.TODO);
        findViewById(R.id.write_completed_status_doing).setSelected(todoCompleteType == TodoCompleteType.DOING);
        findViewById(R.id.write_completed_status_done).setSelected(todoCompleteType == TodoCompleteType.DONE);
    }

    /**
     * Asks EditorController whether editing is allowed before showing the dialog. The answer comes
     * back asynchronously through onPositiveClicked with DELETE_REQUEST_CODE.
     */
    private void confirmDelete() {
        if (!EditorController.checkEditable(this, null, false)) {
            return;
        }
        showDeleteDialog();
    }

    private void showDeleteDialog() {
        String content = getString(R.string.delete_confirm_msg, getString(R.string.todo));
        DialogFactory.createAlertBuilder(this, DELETE_REQUEST_CODE).withCancelButton().positiveButton(R.string.btn_remove_schedule).message(content).build().show();
    }

    /**
     * Deletes with a partial sync and broadcasts CHANGE_TODO so that other screens reload.
     * hideStubOrFinish then closes an open stub or finishes the activity.
     */
    public void deleteTodo() {
        todoBo.deleteTodo(todoData.todo.todoId, SyncType.PARTIAL);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_TODO"));
        hideStubOrFinish();
    }

    /**
     * Needs both a network and a synced group name. The server calendar id is taken from the last
     * segment of calendarPath: "/x/y/cal7/" loses its trailing slash to give "/x/y/cal7", and then
     * everything up to the last slash is removed, leaving "cal7". The path must contain a slash,
     * or deleteCharAt(-1) throws.
     */
    private void openChangeHistory() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            AppToast.show(R.string.sync_network_unavailable, 0);
            return;
        }
        
        if (todoData.todo != null && TextUtils.isEmpty(todoData.todo.groupName)) {
            AppToast.show(R.string.external_account_syncing_wait, 0);
            return;
        }
        
        HashMap<String, String> param = new HashMap<>();

        StringBuilder calendarServerId = new StringBuilder(todoData.calendar.calendarPath);

        calendarServerId.deleteCharAt(calendarServerId.lastIndexOf("/"));
        calendarServerId.delete(0, calendarServerId.lastIndexOf("/") + 1);

        param.put("taskUid", todoData.todo.todoServerId);
        param.put("calendarId", calendarServerId.toString());
        param.put("language", "KOR");
        param.put("timezone", CalendarTime.getInstance().getTimeZone().getID());

        TodoDetailChangeHistoryActivity.start(this, todoData.todo.todoId, todoData.todo.content, param);
    }

    /**
     * The star drawable's level is the only place where the importance is stored: this reads the
     * level, advances it with next() and writes it back, and buildTodoData reads it again when
     * saving. NORMAL gets the gray tint and every other level gets the importance colour.
     */
    private void toggleImportant() {
        TodoImportantType todoType = TodoImportantType.get(importantCheck.getDrawable().getLevel());
        TodoImportantType nextType = todoType.next();
        importantCheck.getDrawable().setLevel(nextType.getCode());
        if (nextType == TodoImportantType.NORMAL) {
            importantCheck.getDrawable().setColorFilter(grayColor, PorterDuff.Mode.SRC_IN);
        } else {
            importantCheck.getDrawable().setColorFilter(importantColor, PorterDuff.Mode.SRC_IN);
        }
        importantCheck.setContentDescription(getString(R.string.accessibility_important_edit, getString(nextType.getDesc())));
    }

    private void showTodoGroupStub() {
        todoGroupStub.handleBack();
    }

    @Override
    public void setVisibleAddBtn(boolean isVisible) {
        if (isVisible) {
            toolbar.setMenuIconVisibility(R.id.write_todo_save, true);
        } else {
            toolbar.setMenuIconVisibility(R.id.write_todo_save, false);
        }
    }

    /**
     * Finishes and refreshes the day resources only when trySave succeeds; a failed validation
     * leaves the form open with its toast.
     */
    private void saveTodo() {
        Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE);
        if (trySave()) {
            hideStubOrFinish();
            UiUpdater.refreshDayResourcesAndEvents();
        }
    }

    private void onCancelClick(View v) {
        Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
        cancelEditing();
    }

    /**
     * Shared by the back key and the toolbar navigation icon. The due date is restored from
     * baseDate first, and then either an open stub is closed or the activity finishes.
     */
    private void cancelEditing() {
        onCanceled();
        hideStubOrFinish();
    }

    /**
     * Runs when the save item is tapped. Stubs are checked in a fixed order, and the first open
     * one is confirmed with enterEditMode (the repeat stub is only refreshed when no due date is
     * set). Only when no stub is open does this save, so with a stub open the first tap closes it
     * and a second tap is needed to save.
     */
    private void hideActiveStub() {
        if (isDatePickerShown()) {
            datePickerStub.enterEditMode();
            viewerLayer = null;
        } else if (isMemoStubShown()) {
            memoStub.enterEditMode();
        } else if (isTodoGroupStubShown()) {
            todoGroupStub.enterEditMode();
        } else if (isInviteeStubShown()) {
            inviteeStub.enterEditMode();
        } else if (isReminderStubShown()) {
            reminderStub.enterEditMode();
        } else if (isRepeatStubShown()) {
            if (!hasCompletedDate()) {
                repeatStub.refreshButtons();
            } else {
                repeatStub.enterEditMode();
            }
        } else {
            saveTodo();
        }
    }

    private void finishActivity() {
        finish();
    }

    /**
     * Checks the stubs in the same order as hideActiveStub, but closes them with refreshButtons
     * and never saves. When nothing is open it hides the keyboard, tears down every stub and
     * finishes 150 ms later.
     */
    private void hideStubOrFinish() {
        if (isDatePickerShown()) {
            datePickerStub.refreshButtons();
            viewerLayer = null;
        } else if (isMemoStubShown()) {
            memoStub.refreshButtons();
        } else if (isTodoGroupStubShown()) {
            todoGroupStub.refreshButtons();
        } else if (isInviteeStubShown()) {
            inviteeStub.refreshButtons();
        } else if (isReminderStubShown()) {
            reminderStub.refreshButtons();
        } else if (isRepeatStubShown()) {
            repeatStub.refreshButtons();
        } else {
            dismissSoftKeyboard();
            cleanupStubs();
            UiUtils.postDelayed(() -> finishActivity(), 150);
        }
    }

    /**
     * Each stub is null-checked because onCreate can return before the stubs are built.
     */
    private void cleanupStubs() {
        if (repeatStub != null) repeatStub.onStubHidden();
        if (datePickerStub != null) datePickerStub.onStubHidden();
        if (todoGroupStub != null) todoGroupStub.onStubHidden();
        if (memoStub != null) memoStub.onStubHidden();
        if (inviteeStub != null) inviteeStub.onStubHidden();
        if (reminderStub != null) reminderStub.onStubHidden();
    }

    protected void hideRemoveButton() {
        if (remove != null) {
            remove.setVisibility(View.GONE);
        }
    }

    /**
     * Uses height changes as a keyboard signal. If the full height is 1800, a drop to 1000 hides
     * the remove button, and a return to 1800 matches the recorded maximum, so the button is shown
     * again after a delay. A larger height is only recorded.
     */
    private void onContainerSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (previousContentHeight < height) {
            previousContentHeight = height;
        } else if (height == previousContentHeight) {
            showRemoveButtonDelayed();
        } else {
            hideRemoveButton();
        }
    }

    public boolean trySave() {
        if (!EditorController.checkEditable(this, null, false)) {
            return false;
        }
        String title = content.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            AppToast.show(R.string.todo_alert_empty_content, Toast.LENGTH_SHORT);
            return false;
        }
        if (hasCompletedDate() && repeatStub != null &&
                repeatStub.getRepeatEndDate() != null && repeatStub.getRepeatEndDate().isBefore(currentDate)) {
            AppToast.showText(getString(R.string.invalid_repeat_end_than_complete_date), Toast.LENGTH_SHORT);
            return false;
        }
        
        if (!isCreateMode() && todoData.todo != null && TextUtils.isEmpty(todoData.todo.groupName)) {
            AppToast.show(R.string.external_account_syncing_wait, 0);
            return false;
        }
        
        if (!isCreateMode()) {
            // The first argument is the original data only for a move between calendars, and null
            // otherwise.
            todoBo.updateTodoData(isOtherCalendar() ? todoData : null, buildTodoData(todoData.clone(), title), SyncType.PARTIAL);

        } else {
            TodoData todoData = new TodoData();
            todoBo.createTodoData(buildTodoData(todoData, title), SyncType.PARTIAL);
        }
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_TODO"));
        return true;
    }

    /**
     * Fills newData from the form. A due date is written as a compact date only when the date text
     * is set, and registerDatetime is set to now on every save, edits included. The owner fields
     * are set on create or on a calendar move. repeatEndYmd is written in both branches, so
     * getRepeatEndDate must return a value even when nothing repeats. This method also sets
     * RESULT_OK as a side effect.
     */
    private TodoData buildTodoData(TodoData newData, String title) {
        newData.todo.content = title;
        newData.todo.importantType = TodoImportantType.get(importantCheck.getDrawable().getLevel());
        newData.todo.endDatetime = hasCompletedDate() ? currentDate.formatCompactDate() : null;
        newData.todo.registerDatetime = Datetime.nowLegacy().toString();
        newData.todo.todoGroupId = groupId;
        newData.todo.calendarId = calendarId;
        if (isCreateMode() || isOtherCalendar()) {
            newData.todo.masterUserId = AuthHelper.getAccount().getLoginId();
            newData.todo.masterName = NaverCalendarInfo.getMyNickname();
            newData.todo.masterEmail = AuthHelper.getAccount().getEmail();
        }
        newData.setTodoUserInfo(inviteeStub.getAssigneeState().getString("id"), inviteeStub.getAssigneeState().getString("name"));
        newData.todo.completeType = this.completeType;

        RepetitionUiModel uiModel = repeatStub.buildTodoRepetition();
        if (uiModel != null) {
            newData.todo.repeatCompositionType = RepeatCompositionType.REPEAT;
            newData.todo.repeatEndYmd = repeatStub.getRepeatEndDate().toString();
            TodoRepetition repetition = new TodoRepetition();
            repetition.setTodoId(newData.todo.todoId);
            repetition.setRrule(TodoRRuleConverter.toRRule(uiModel, newData.todo).toString());
            newData.repetition = repetition;
        } else {
            newData.todo.repeatCompositionType = RepeatCompositionType.NONE;
            newData.todo.repeatEndYmd = repeatStub.getRepeatEndDate().toString();
            newData.repetition = null;
        }
        if (isOtherCalendar()) {
            newData.memo = null;
            newData.setTodoNote(memoStub.getStubValue());
        } else if (isCreateMode() && isSharedCalendar) {
            newData.setMemo(memoStub.getStubValue());
        } else if (!isSharedCalendar) {
            newData.setTodoNote(memoStub.getStubValue());
        }
        newData.notification = reminderStub.getStubValue();
        if (newData.notification != null) {
            newData.notification.todoId = newData.todo.todoId;
        }
        setResultOk();
        return newData;
    }

    private void setResultOk() {
        setResult(RESULT_OK);
    }

    /**
     * The text on screen, not currentDate, decides whether a due date exists. A null view counts
     * as having no date.
     */
    private boolean hasCompletedDate() {
        return completedDateText != null && !TextUtils.isEmpty(completedDateText.getText().toString());
    }

    /**
     * A stub counts as shown only when its layout exists and is VISIBLE. A stub whose layout has
     * never been inflated counts as hidden.
     */
    private boolean isMemoStubShown() {
        if (memoStub == null) return false;
        return memoStub.getStubLayout() != null && memoStub.getStubLayout().getVisibility() == View.VISIBLE;
    }

    private boolean isInviteeStubShown() {
        if (inviteeStub == null) return false;
        return inviteeStub.getStubLayout() != null && inviteeStub.getStubLayout().getVisibility() == View.VISIBLE;
    }

    private boolean isTodoGroupStubShown() {
        if (todoGroupStub == null) return false;
        return todoGroupStub.getStubLayout() != null && todoGroupStub.getStubLayout().getVisibility() == View.VISIBLE;
    }

    private boolean isRepeatStubShown() {
        if (repeatStub == null) return false;
        return repeatStub.getStubLayout() != null && repeatStub.getStubLayout().getVisibility() == View.VISIBLE;
    }

    private boolean isReminderStubShown() {
        if (reminderStub == null) return false;
        return reminderStub.getStubLayout() != null && reminderStub.getStubLayout().getVisibility() == View.VISIBLE;
    }

    private boolean isDatePickerShown() {
        return datePickerStub != null && datePickerStub.isPickerVisible();
    }

    /**
     * Puts the cursor at the end of the title. The watcher reveals the save item on the first edit
     * in view mode, and since beforeTextChanged runs before the change, even the first keystroke
     * counts.
     */
    private void populateViews() {
        content.setText(todoData.todo.content);
        Selection.setSelection(content.getEditableText(), content.getText().toString().length());
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (activityMode == OnWriteActivityModeListener.WriteActivityMode.VIEW) {
                    setVisibleAddBtn(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        content.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.TITLE);
            }
        });
        importantCheck.getDrawable().setLevel(todoData.todo.importantType.getCode());
        // setChecked can fire onCheckedChanged and so setCompletedDateEnabled. The explicit
        // setCompletedDate below runs afterwards, so the stored end date is what finally ends up
        // in currentDate and the text.
        completedDateToggleButton.setChecked(!TextUtils.isEmpty(todoData.todo.endDatetime));

        if (!TextUtils.isEmpty(todoData.todo.endDatetime)) {
            setCompletedDate(todoData.getTodo().getEnd().clone());
        }
        completeType = todoData.todo.completeType;
        updateStatusSelection(completeType);

        TextView views = findViewById(R.id.write_master);
        views.setText(todoData.todo.masterName);

        inviteeStub.bindTodo(todoData);
        repeatStub.bindTodo(todoData);
        reminderStub.loadFromTodo(todoData);
        memoStub.bindTodo(todoData);
        todoGroupStub.applyTodoData(todoData);
    }

    private void setMemoEnabled(boolean enabled) {
        if (memoStub != null) memoStub.setMemoEditable(enabled);
    }

    private void setContentEditable(boolean focusable) {
        content.setFocusable(focusable);
        content.setFocusableInTouchMode(focusable);
    }

    /**
     * Treats the keyboard as shown when the visible window frame ends above the bottom of the root
     * view: with a root height of 2000 and a frame bottom of 1200, it reports true.
     */
    private boolean isKeyboardShown() {
        Rect r = new Rect();
        scrollView.getWindowVisibleDisplayFrame(r);
        int screenHeight = scrollView.getRootView().getHeight();
        if (r.bottom < screenHeight) {
            return true;
        }
        return false;
    }

    /**
     * Colours the screen from the calendar's category colour. A themed colour other than white
     * sets the toolbar's light flag. updateTrackTint and onPrepareOptionsMenu both read
     * themeColor, so this method must run before either of them is used.
     */
    private void applyTheme() {
        themeColor = AppThemeColorSupport.getUiColor(this, todoData.calendar.categoryColorId);
        boolean isChecked = themeColor.getThemedColor() != Color.WHITE;
        toolbar.setBackgroundColor(this, themeColor.getPressedColor(), isChecked);
        toolbar.setCenterTitle(R.string.todo, themeColor.getThemedColor());
        toolbar.setNavigationIcon(R.drawable.ic_del, themeColor.getThemedColor());

        updateTrackTint();

        // Sets the star's level and tint from the stored importance, using the same rule as
        // toggleImportant.
        int code = todoData.todo.importantType.getCode();
        importantCheck.getDrawable().setLevel(todoData.todo.importantType.getCode());
        if (code == TodoImportantType.NORMAL.getCode()) {
            importantCheck.getDrawable().setColorFilter(grayColor, PorterDuff.Mode.SRC_IN);
        } else {
            importantCheck.getDrawable().setColorFilter(importantColor, PorterDuff.Mode.SRC_IN);
        }

        todoGroupStub.setThemeColor(themeColor);

        todayCompletionButton.setBackground(createStatusBackground());
        tomorrowCompletionButton.setBackground(createStatusBackground());
        nextWeekCompletionButton.setBackground(createStatusBackground());
        TintUtils.setButtonColors(todayCompletionButton, themeColor.getPressedColor(), themeColor.getThemedColor());
        TintUtils.setButtonColors(tomorrowCompletionButton, themeColor.getPressedColor(), themeColor.getThemedColor());
        TintUtils.setButtonColors(nextWeekCompletionButton, themeColor.getPressedColor(), themeColor.getThemedColor());

        repeatStub.setThemeColor(themeColor);
        
        todoStatusButton.setBackground(createStatusBackground());
        doingStatusButton.setBackground(createStatusBackground());
        doneStatusButton.setBackground(createStatusBackground());

        TintUtils.setButtonColors(todoStatusButton, themeColor.getPressedColor(), themeColor.getThemedColor());
        TintUtils.setButtonColors(doingStatusButton, themeColor.getPressedColor(), themeColor.getThemedColor());
        TintUtils.setButtonColors(doneStatusButton, themeColor.getPressedColor(), themeColor.getThemedColor());

        reminderStub.setThemeColor(themeColor);
    }

    private void updateHistoryLayer() {
        if (!isSharedCalendar) {
            findViewById(R.id.write_master_layer).setVisibility(View.GONE);
            findViewById(R.id.write_history_layer).setVisibility(View.GONE);
        } else {
            findViewById(R.id.write_master_layer).setVisibility(isOtherCalendar() ? View.GONE : View.VISIBLE);
            findViewById(R.id.write_history_layer).setVisibility(isOtherCalendar() ? View.GONE : View.VISIBLE);
            findViewById(R.id.write_history_layer).setOnClickListener(this);
        }
    }

    /**
     * Create mode hides the remove button and the owner and history rows. Otherwise the save item
     * follows the mode and the remove button is shown.
     */
    private void updateLayerVisibility() {
        if (isCreateMode()) {
            remove.setVisibility(View.GONE);
            findViewById(R.id.write_master_layer).setVisibility(View.GONE);
            findViewById(R.id.write_history_layer).setVisibility(View.GONE);
        } else {
            if (activityMode == OnWriteActivityModeListener.WriteActivityMode.VIEW) {
                toolbar.setMenuIconVisibility(R.id.write_todo_save, false);
            } else {
                toolbar.setMenuIconVisibility(R.id.write_todo_save, true);
            }
            remove.setVisibility(View.VISIBLE);
        }
    }

    private void setCompletedDateStub() {
        datePickerStub = new WriteStubWheelDateTimePicker(this, this, this, this);
        datePickerStub.setOnDateTimeChangeListener(dateTimeChangeListener);
        datePickerStub.setDateType(WriteStubWheelDateTimePicker.DateType.YEAR_MONTH_DAY);
        datePickerStub.setOptionVisibility(View.GONE);
    }

    private void setTodoGroupStub() {
        todoGroupStub = new WriteStubTodoGroup(this, this, this, this);
        todoGroupStub.setOnTodoGroupSelectedListener(this);
    }

    private void updateGroupName(String groupName) {
        todoGroupStub.setGroupText(groupName);
    }

    private void setInviteeStub() {
        inviteeStub = new WriteStubInvitee(this, this, this, this, true);
    }

    private void setReminderStub() {
        reminderStub = new WriteStubReminderTodo(this, this, this, this);
    }

    private void setRepeatStub() {
        repeatStub = new WriteStubRepeat(this, this, this, this);
        repeatStub.setStyle(
                R.drawable.todo_repeat_01,
                R.drawable.shape_todo_circle_pressed,
                getResources().getColor(R.color.navi_do_title_text),
                getResources().getColorStateList(R.color.text_selector_a5a8ab_fc85a50),
                R.color.navi_do_title_text
        );
        repeatStub.setRepeatChangeListener(this);
    }

    private void dismissSoftKeyboard() {
        SoftKeyBoardUtils.hideKeyboard(content);
    }

    private void setMemoStub() {
        memoStub = new WriteStubMemo(this, this, this, this);
    }

    private boolean isCreateMode() {
        return activityMode == OnWriteActivityModeListener.WriteActivityMode.CREATE;
    }

    private boolean isOtherCalendar() {
        return !isCreateMode() && todoData.calendar.calendarId != calendarId;
    }

    /**
     * Takes a snapshot of the due date for a later cancel, reusing baseDate when it already
     * exists, and locks scrolling. The stub's scroll range runs from the layer's top to that top
     * plus the row, picker and sublayer heights. The picker is then set to currentDate before
     * handleBack hands control to the stub.
     */
    private void showCompletedDateStub() {
        viewerLayer = scrollView.findViewById(R.id.write_completed_date_layer);
        if (baseDate == null) {
            baseDate = currentDate.clone();
        } else {
            baseDate.setDateFrom(currentDate);
        }
        scrollView.setScrollingEnabled(false);
        scrollView.setSendEventToChild(false);
        View pickerView = viewerLayer.findViewById(R.id.write_complete_date_row_container);
        View sublayerView = viewerLayer.findViewById(R.id.write_completed_date_sublayer);
        datePickerStub.setScrollPosition(viewerLayer.getY(), viewerLayer.getY() + pickerView.getHeight() + datePickerStub.getPickerHeight() + sublayerView.getHeight());
        datePickerStub.setDatetime(currentDate);
        datePickerStub.handleBack();
    }

    /**
     * Measures after the next layout pass, because before layout the scroll view reports zero for
     * its position and height.
     */
    private void postScrollMeasure() {
        scrollView.post(() -> measureScroll());
    }

    private void measureScroll() {
        contentPositionY = (int) scrollView.getY();
        contentHeight = scrollView.getHeight();
    }

    private void setupToolbar() {
        toolbar = new ToolbarControllerImpl();
        toolbar.bind(this, toolbarContainer);
        toolbar.setTitleTextSize(R.dimen.toolbar_title_text_size_17sp);
        toolbar.setNavigationClickListener((View view) -> onCancelClick(view));
    }

    @Override
    protected NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.TASK_ADD;
    }

    protected void showRemoveButtonDelayed() {
        if (remove != null && !isCreateMode()) {
            uiHandler.postDelayed(() -> showRemoveButton(), 150);
        }
    }

    private boolean loadTodoFromIntent() {
        todoId = getIntent().getLongExtra("todoId", -1);
        if (todoId < 0) {
            activityMode = OnWriteActivityModeListener.WriteActivityMode.CREATE;
            initNewTodo();
        } else {
            todoData = todoBo.getTodoData(todoId);
            if (isTodoDeleted()) {
                AppToast.showText(getString(R.string.already_deleted_todo), 1);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_TODO"));
                finish();
                return false;
            }
            activityMode = OnWriteActivityModeListener.WriteActivityMode.VIEW;
            isSharedCalendar = todoData.calendar.isShared();
            calendarId = todoData.group.calendarId;
            groupId = todoData.group.serverId;
            accountId = todoData.group.id;
        }
        return true;
    }

    private void initNewTodo() {
        todoData = new TodoData();
        TodoGroup todoGroup = loadDefaultTodoGroup();
        todoData.group = todoGroup;
        TodoCalendarBO bo = new TodoCalendarBO();
        TodoCalendar todoCalendar = bo.getCalendar(calendarId);
        todoData.calendar = todoCalendar;


        if (getIntent().hasExtra("selectedDate")) {
            long i = getIntent().getLongExtra("selectedDate", 0l);
            currentDate = new Datetime(i);
            todoData.todo.endDatetime = currentDate.formatCompactDate();
        }
    }

    private boolean isTodoDeleted() {
        return todoData == null;
    }

    private boolean isViewAction() {
        return TextUtils.equals(getIntent().getAction(), Intent.ACTION_VIEW);
    }


    /**
     * Copies the scheme bundle into UrlSchemeData field by field; onStart uses only the title and
     * description from it.
     */
    private UrlSchemeData parseUrlSchemeData(Bundle scheduleBundle) {
        UrlSchemeData urlSchemeData = new UrlSchemeData();
        urlSchemeData.setTitle(scheduleBundle.getString("title"));
        urlSchemeData.setAllDay(scheduleBundle.getBoolean("allDay"));
        urlSchemeData.setDescription(scheduleBundle.getString("description"));
        urlSchemeData.setEmail(scheduleBundle.getString(Intent.EXTRA_EMAIL));
        urlSchemeData.setBeginTime(scheduleBundle.getLong("beginTime"));
        urlSchemeData.setEndTime(scheduleBundle.getLong("endTime"));
        urlSchemeData.setLocation(scheduleBundle.getString("eventLocation"));
        urlSchemeData.setScrapLink(scheduleBundle.getString("scrapLink"));
        urlSchemeData.setScrapTitle(scheduleBundle.getString("scrapTitle"));
        urlSchemeData.setRrule(scheduleBundle.getString("rrule"));
        urlSchemeData.setLunar(scheduleBundle.getBoolean("isLunar"));
        urlSchemeData.setUserId(scheduleBundle.getString("userId"));

        return urlSchemeData;
    }

    /**
     * Checks that the key exists before comparing the type with the task scheme type.
     */
    private boolean isTaskUrlScheme(Bundle extras) {
        return extras != null && extras.containsKey("type") && extras.getString("type").equals(UrlScheme.Param.TASK_TYPE.toString());
    }

    public static void start(Context context, long todoId) {
        Intent intent = new Intent(context, WriteTodoActivity.class);
        intent.putExtra("todoId", todoId);
        context.startActivity(intent);
    }

    @Override
    public View getStubView(int resId) {
        return findViewById(resId);
    }

    @Override
    public ImageView getIconView(int resId) {
        return (ImageView) findViewById(resId);
    }

    @Override
    public EditType getEditType() {
        return isCreateMode() ? EditType.NEW : EditType.MODIFY;
    }

    @Override
    public WriteType getWriteType() {
        return WriteType.TODO;
    }

    @Override
    public ScheduleType getScheduleType() {
        return ScheduleType.TODO;
    }

    /**
     * Stubs receive the due date when one is set, and now otherwise.
     */
    @Override
    public Datetime getStartDate() {
        if (hasCompletedDate()) {
            return currentDate;
        }
        return Datetime.nowLegacy();
    }

    @Override
    public LunarType getLunarType() {
        return LunarType.NOT_LUNAR;
    }

    @Override
    public int getContentHeight() {
        return contentHeight;
    }

    @Override
    public float getContentPositionY() {
        return contentPositionY;
    }

    @Override
    public float getStubPositionY() {
        return viewerLayer != null ? viewerLayer.getHeight() : 0;
    }

    @Override
    public Handler getUiHandler() {
        return uiHandler;
    }

    @Override
    public CustomScrollView getScrollView() {
        return scrollView;
    }

    /**
     * Builds the time picker from the given time. The minute wheel is indexed in five-minute
     * steps, so 37 minutes gives index 7. The offsets of 21 and 34 dp are converted to pixels
     * first, and the fragment replaces whatever is already in the container.
     */
    @Override
    public PickerFragment getTimePickerFragment(int containerId, String tag, Datetime datetime, OnPickerChangeListener changeListener) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        PickerFragment fragment = new PickerFragment();
        float destX = DisplayUtils.dpToPx(21.0f);
        float destY = DisplayUtils.dpToPx(34.0f);
        PickerHour hour = new PickerHour(0, datetime.getHour());
        PickerOneMinute minute = new PickerOneMinute(0, datetime.getMinute() / 5);
        fragment.configure(hour, minute, destX, destY, 24, 12, FragmentType.TODO);
        fragment.setOnPickerChangeListener(changeListener);
        ft.replace(containerId, fragment, "picker_fragment");
        ft.show(fragment);
        ft.commit();
        return fragment;
    }

    @Override
    public FragmentManager getWriteActivityFragmentManager() {
        return this.getSupportFragmentManager();
    }

    @Override
    public View getViewerLayer() {
        return viewerLayer;
    }

    @Override
    public View inflateViewStub(int resId) {
        return ((ViewStub) findViewById(resId)).inflate();
    }

    @Override
    public void setEditType(EditType editType) {
    }

    /**
     * Stub callback that routes the new date through setCompletedDate, so the highlights, text and
     * repeat stub all update.
     */
    @Override
    public void onChanged(Datetime datetime) {
        setCompletedDate(datetime);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Only the due-date switch is handled here; the track tint for it is updated in
        // handleClick.
        if (compoundButton.getId() == R.id.write_completed_date_onoff_button) {
            setCompletedDateEnabled(checked);
        }
    }

    @Override
    public void onBackPressed() {
        cancelEditing();
    }

    @Override
    public void onCanceled() {
        restoreCompletedDate();
    }

    @Override
    public void changeTitle(int action) {
    }

    @Override
    public void setViewerLayerData() {
    }

    @Override
    public void checkContactsPermission() {
    }

    @Override
    public void setCancelButton() {
    }

    @Override
    public void setBackButton() {
    }

    /**
     * Shows the spacer at the bottom so an open stub has room to scroll into view;
     * setReduceScrollHeight removes it again.
     */
    @Override
    public void setExpandScrollHeight() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setReduceScrollHeight() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onStubAnimationStart() {
        touchEnabled = false;
        setContentEditable(false);
        setMemoEnabled(false);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                hideKeyboard();
            }
        });
    }

    @Override
    public void onStubAnimationEnd() {
        touchEnabled = true;
    }

    @Override
    public void resetIconPosition() {
    }

    @Override
    public void onNeutralClicked(int requestCode) {
    }

    @Override
    public void onPositiveClicked(int requestCode, String tag) {
        if (requestCode == DELETE_REQUEST_CODE) {
            deleteTodo();
        }
    }

    @Override
    public void onNegativeClicked(int requestCode) {
    }

    @Override
    public void showRepeatDialog(WriteStub.OnDialogButtonClickListener listener, View v, int i) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.write_content) {
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.TITLE);
            setContentEditable(true);
            showKeyboard(content);
        } else {
            if (isKeyboardShown()) {
                hideKeyboard();
                UiUtils.postDelayed(() -> handleClick(id), 100);
            } else {
                handleClick(id);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.write_todo_activity);
        ButterKnife.bind(this);

        if (isActivityAllowed()) return;

        bindListeners();
        bindSizeListener();
        postScrollMeasure();

        setupToolbar();

        setCompletedDateStub();
        setTodoGroupStub();
        setInviteeStub();
        setRepeatStub();
        setReminderStub();
        setMemoStub();

        if (isViewAction()) {
            Bundle bundle = getIntent().getExtras();
            String uid = bundle.getString(UrlScheme.Param.UID.toString());
            long todoId = todoBo.findTodoId(uid);
            getIntent().putExtra("todoId", todoId);
        }

        if (!loadTodoFromIntent()) {
            return;
        }

        populateViews();

        applyTheme();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_write_todo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        if (!isCreateMode()) {
            if (activityMode == OnWriteActivityModeListener.WriteActivityMode.VIEW) {
                toolbar.setMenuIconVisibility(R.id.write_todo_save, false);
            } else {
                toolbar.setMenuIconVisibility(R.id.write_todo_save, true);
            }
        }
        toolbar.setMenuIconTintColor(R.id.write_todo_save, themeColor.getThemedColor());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.write_todo_save) {
            // Save first confirms an open stub; it writes only when no stub is open.
            hideActiveStub();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissSoftKeyboard();
    }

    @Override
    public void setActivityMode(OnWriteActivityModeListener.WriteActivityMode writeActivityMode) {
        this.activityMode = writeActivityMode;
        toolbar.setMenuIconVisibility(R.id.write_todo_save, true);
    }

    @Override
    public void finishAct() {
        finish();
    }

    @Override
    public List<View> getAccessibilityNotImportantViews() {
        List<View> viewList = new ArrayList<>();
        viewList.add(scrollView);
        return viewList;
    }

    @Override
    public OnWriteActivityModeListener.WriteActivityMode getActivityMode() {
        return activityMode;
    }

    @Override
    public void clearContentFocusChangeListener() {
    }

    @Override
    public void onTodoGroupSelected(TodoGroup todoGroup, TodoCalendar todoCalendar) {
        calendarId = todoGroup.calendarId;
        groupId = todoGroup.serverId;
        accountId = todoGroup.id;
        
        isSharedCalendar = todoCalendar.isShared();
        if (!isOtherCalendar()) {
            todoData.group = todoGroup;
            todoData.calendar = todoCalendar;
        }

        updateGroupName(todoGroup.getDisplayName());

        inviteeStub.setVisibleWithFilter(isSharedCalendar, todoCalendar.domainId);

        memoStub.onTodoChanged(isSharedCalendar, todoData);

        refreshLayers();
    }

    @Override
    public void onRepeatChanged(boolean repeatable) {
        reminderStub.setRepeatable(repeatable);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (contentHeight == 0) {
            postScrollMeasure();
        }

        Bundle bundle = getIntent().getExtras();
        if (isTaskUrlScheme(bundle)) {
            UrlSchemeData urlSchemeData = parseUrlSchemeData(bundle);
            content.setText(urlSchemeData.getTitle());
            todoData.todo.todoDescription = urlSchemeData.getDescription();
            memoStub.bindTodo(todoData);
        }

        if (!isCreateMode()) {
            setContentEditable(false);
            setMemoEnabled(false);
            LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, syncFilter);
        }
        if (isTodoGroupStubShown() || isRepeatStubShown() || isReminderStubShown()) {
            setContentEditable(false);
            setMemoEnabled(false);
        }
    }

    @Override
    protected void onStop() {
        // Unregisters under the same create-mode condition used in onStart, so every registration
        // has a matching unregistration.
        if (!isCreateMode()) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
        }
        super.onStop();
    }

    @Override
    public void finish() {
        // Every way out of the screen ends with the slide-down transition.
        super.finish();
        overridePendingTransition(R.anim.slide_down_hold, R.anim.slide_down);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consumes the touch without dispatching it while a stub animates, and consumes any touch
        // with more than one pointer, so the form only ever receives single-finger input.
        if (!touchEnabled || ev.getPointerCount() > 1) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }
}
