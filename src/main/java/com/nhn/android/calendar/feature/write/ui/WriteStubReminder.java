/*
 * Runs the reminder section of the schedule write screen. It has two parts: a compact summary of a
 * title plus removable chips, and a full-screen edit panel with popup/mail tabs and an alarm list.
 * All reminder state lives in the two view models, and the constructor observes their LiveData so
 * that title, chips, checked items, tab buttons and the confirm button are redrawn from view-model
 * getters. User actions are forwarded to view-model methods, each followed by a tracking call. The
 * edit panel is bound lazily on the first onStubConfirm and restored from the current LiveData
 * values. Custom reminders are edited in a separate fragment whose confirm and cancel come back as
 * customViewModel flags.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.common.support.util.ViewUtils;
import com.nhn.android.calendar.core.datetime.AppClock;
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType;
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType;
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification;
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderData;
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType;
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderUiType;
import com.nhn.android.calendar.core.mobile.model.write.EditType;
import com.nhn.android.calendar.core.mobile.model.write.WriteType;
import com.nhn.android.calendar.core.mobile.ui.extension.EdgeToEdgeKt;
import com.nhn.android.calendar.core.mobile.ui.layout.FlowLayout;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.databinding.WriteReminderEditStubBinding;
import com.nhn.android.calendar.databinding.WriteReminderViewStubBinding;
import com.nhn.android.calendar.feature.write.logic.WriteCustomReminderViewModel;
import com.nhn.android.calendar.feature.write.logic.WriteStubReminderViewModel;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;
import com.nhn.android.calendar.support.util.ReminderUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

/**
 * 스케줄 등록/수정 stub 화면 > 알림 stub
 */
public class WriteStubReminder
        extends WriteStub
        implements StubListener, WriteStub.OnDialogButtonClickListener {

    /**
     * Main state holder, obtained in createViewModels before any observer is registered; every
     * redraw here reads from it rather than from observer payloads.
     */
    private WriteStubReminderViewModel viewModel;
    /**
     * Obtained from the same ViewModel owner without a factory, so any other code asking that
     * owner for this class receives this same instance.
     */
    private WriteCustomReminderViewModel customViewModel;
    /**
     * Replaced on every non-null schedule type and null until the first one arrives; checked-item
     * and visibility updates return early while it is null.
     */
    private ReminderAdapter reminderAdapter;

    /**
     * Bound in initViewStub, so it stays null for the CALENDAR ui type, which skips the view stub.
     */
    private WriteReminderViewStubBinding viewStubBinding;
    /**
     * Null until initEditStub runs on the first onStubConfirm; many callbacks return early while
     * it is null, so updates before then only reach the summary views.
     */
    private WriteReminderEditStubBinding editStubBinding;

    /**
     * Edit-panel layer and header, both used only by the edge-to-edge inset handling.
     */
    private View editLayer;
    private View headerView;
    /**
     * Comes either from the view stub or from applyReminderSettings; its visibility gates
     * getStubData and its Y position places the edit panel.
     */
    private ViewGroup reminderContainer;

    private TextView reminderTitleView;
    private FlowLayout chipContainer;

    /**
     * May be null; onManageCalendarClicked then does nothing, including no tracking.
     */
    private final ReminderAdapter.ManageCalendarClickListener manageCalendarListener;

    public WriteStubReminder(
            Context context,
            AppCompatActivity activity,
            WriteListener writeListener,
            OnWriteActivityModeListener activityModeListener,
            ReminderAdapter.ManageCalendarClickListener manageCalendarListener) {
        // Defaults to the SCHEDULE ui type.
        this(context, activity, writeListener, activityModeListener, manageCalendarListener, ReminderUiType.SCHEDULE);
    }

    public WriteStubReminder(
            Context context,
            AppCompatActivity activity,
            WriteListener writeListener,
            OnWriteActivityModeListener activityModeListener,
            ReminderAdapter.ManageCalendarClickListener manageCalendarListener,
            ReminderUiType uiType) {
        // Passes no stub item click listener, so onAlarmTypeSelected never auto-confirms for
        // callers using this overload.
        this(context, activity, writeListener, activityModeListener, null, manageCalendarListener, uiType);
    }

    public WriteStubReminder(
            Context context,
            AppCompatActivity activity,
            WriteListener writeListener,
            OnWriteActivityModeListener activityModeListener,
            OnStubItemClickListener stubItemClickListener,
            ReminderAdapter.ManageCalendarClickListener manageCalendarListener,
            ReminderUiType uiType) {
        super(context, activity, writeListener, activityModeListener);
        // View models must exist before observeViewModels and before initViewStub, whose
        // onThemeChanged call reads chip colours.
        createViewModels(uiType);
        this.stubItemClickListener = stubItemClickListener;
        this.manageCalendarListener = manageCalendarListener;
        // The CALENDAR ui type binds no summary stub; its container and title arrive later through
        // applyReminderSettings.
        if (uiType != ReminderUiType.CALENDAR) {
            initViewStub();
        }
        // Observing comes last so that callbacks find the view models and summary bindings already
        // set.
        observeViewModels();
    }

    //----------------------------------------------------------
    // 초기화
    //----------------------------------------------------------

    private void createViewModels(ReminderUiType uiType) {
        WriteStubReminderViewModelFactory factory = new WriteStubReminderViewModelFactory(uiType);
        // The factory carries the ui type; ViewModelProvider only uses it when the owner has no
        // stored instance yet, otherwise the existing one is returned.
        viewModel = new ViewModelProvider(writeListener.getViewModelOwner(), factory)
                .get(WriteStubReminderViewModel.class);
        customViewModel = new ViewModelProvider(writeListener.getViewModelOwner())
                .get(WriteCustomReminderViewModel.class);
        // The ui type is pushed on every construction, since the shared custom view model may
        // outlive this object.
        customViewModel.setReminderUiType(uiType);
    }

    private void initViewStub() {
        // Guards against binding the stub a second time if this runs again.
        if (reminderContainer == null) {
            viewStubBinding = WriteReminderViewStubBinding.bind(
                    writeListener.findStubViewById(R.id.write_reminder_view_stub)
            );
            reminderContainer = viewStubBinding.rootLayout;
            viewStubBinding.writeReminderViewEditButton.setOnClickListener(this);
            // Makes accessibility services report the edit control as a Button.
            viewStubBinding.writeReminderViewEditButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(@NonNull View host,
                                                              @NonNull AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setClassName(Button.class.getName());
                }
            });
            reminderTitleView = viewStubBinding.writeReminder;
            chipContainer = viewStubBinding.writeReminderFlowLayout;
            // Placeholder title; updateTitleText later replaces it with the alarm summary when the
            // mode is supported.
            reminderTitleView.setText(context.getString(R.string.alarm));
        }
        // Applies theme colours, including chip colours, to the freshly bound views.
        onThemeChanged();
    }

    private void initEditStub() {
        // Binding and restoring happen only on the first open; later opens only refresh the header
        // title and theme.
        if (editStubBinding == null) {
            View stubView = writeListener.findStubViewById(R.id.write_reminder_edit_stub);
            editLayer = stubView.findViewById(R.id.write_reminder_edit_layer);
            headerView = stubView.findViewById(R.id.write_header);
            editStubBinding = WriteReminderEditStubBinding.bind(stubView);

            // LiveData 의 현재 값을 읽어서 뷰를 복원한다.
            ReminderType currentType = viewModel.getReminderType().getValue();
            ScheduleType currentScheduleType = viewModel.getScheduleType().getValue();
            Boolean currentAlarmEnabled = viewModel.getAlarmEnabled().getValue();
            applyReminderType(currentType);
            // Runs after applyReminderType so the tab buttons and the list reflect the same type.
            restoreState(currentType, currentScheduleType, currentAlarmEnabled);

            bindEditClickListeners();
            attachHeaderView(stubView);
        }

        // For calendar writes the header names the alarm kind by schedule type, recomputed on
        // every open.
        if (writeListener.getWriteType() == WriteType.CALENDAR) {
            updateAlarmTitle();
        }
        onThemeChanged();
    }

    private void restoreState(ReminderType reminderType,
                              ScheduleType scheduleType,
                              Boolean alarmEnabled) {
        // Background first, then adapter, because the adapter is attached to the reminderList
        // coloured here.
        applyInfoBackground();

        if (scheduleType != null) {
            // Creates a fresh adapter now that reminderList exists to receive it; earlier adapters
            // were never attached.
            createReminderAdapter(scheduleType);
        }

        if (reminderType != null) {
            // Must follow adapter creation, since updateCheckedItems returns early without an
            // adapter.
            updateCheckedItems(reminderType);
        }

        if (alarmEnabled != null) {
            // Applies the alarm-enabled flag to the new adapter's custom-reminder row.
            updateAdapterState(alarmEnabled);
        }
    }

    private void bindEditClickListeners() {
        if (editStubBinding != null) {
            // The back button goes to updateEditState, which either opens the custom popup or
            // restores snapshots and closes.
            editStubBinding.writeBack.setOnClickListener(this::onCancelClicked);
            editStubBinding.writeConfirm.setOnClickListener(this::onConfirmClicked);
            editStubBinding.reminderSwitchPopup.setOnClickListener(this::selectPopupReminder);
            editStubBinding.reminderSwitchMail.setOnClickListener(this::selectMailReminder);
        }
    }

    //----------------------------------------------------------
    // LiveData 관찰 (View 로직만 담당)
    //----------------------------------------------------------

    private void observeViewModels() {
        // Every observer is bound to writeListener's lifecycle owner, so callbacks only run while
        // that owner is active.
        viewModel.getScheduleType().observe(writeListener.getLifecycleOwner(), this::createReminderAdapter);
        viewModel.getAlarmEnabled().observe(writeListener.getLifecycleOwner(), this::updateAdapterState);
        viewModel.getReminderType().observe(writeListener.getLifecycleOwner(), this::onReminderTypeChanged);
        viewModel.getPopupAlarmTypes().observe(writeListener.getLifecycleOwner(), this::onPopupAlarmsChanged);
        viewModel.getMailAlarmTypes().observe(writeListener.getLifecycleOwner(), this::onMailAlarmsChanged);
        viewModel.getDirty().observe(writeListener.getLifecycleOwner(), this::updateEditButtonVisibility);
        viewModel.getLimitExceeded().observe(writeListener.getLifecycleOwner(), this::showExceedAlarmSnackbar);
        // A one-shot request: the handler resets it through hideCustomDialog once the fragment is
        // shown.
        viewModel.getCustomDialogVisible().observe(writeListener.getLifecycleOwner(), this::handleCustomReminderRequest);

        // The custom view model's list and popup flags act as confirm and cancel signals from the
        // custom reminder fragment.
        customViewModel.getListVisible().observe(writeListener.getLifecycleOwner(), this::handleCustomConfirm);
        customViewModel.getPopupVisible().observe(writeListener.getLifecycleOwner(), this::handleCustomCancel);
        customViewModel.getReminderType().observe(writeListener.getLifecycleOwner(), this::onCustomTypeChanged);
    }

    //----------------------------------------------------------
    // LiveData 관찰 콜백 (thin coordinator)
    //----------------------------------------------------------

    private void applyReminderType(ReminderType type) {
        // Tab visibility depends only on the ui type, while button selection follows the reminder
        // type.
        updateTapVisibility();
        updateTypeButtons(type);
    }

    /**
     * On a tab switch, checked items are reloaded from that tab's alarm set and the tab buttons
     * are reselected.
     */
    private void onReminderTypeChanged(ReminderType reminderType) {
        updateCheckedItems(reminderType);
        updateTypeButtons(reminderType);
    }

    private void updateAdapterState(Boolean alarmEnabled) {
        // Ignores null values and calls before the first adapter exists.
        if (alarmEnabled != null && reminderAdapter != null) {
            reminderAdapter.setCustomReminderVisible(alarmEnabled);
        }
    }

    /**
     * The payload is ignored; title, chips and checked items are rebuilt from the view model's
     * current state.
     */
    private void onPopupAlarmsChanged(HashSet<AlarmType> ignored) {
        refreshViews();
        refreshSelectedItems();
    }

    private void onMailAlarmsChanged(HashSet<AlarmType> ignored) {
        refreshViews();
        refreshSelectedItems();
    }

    private void updateEditButtonVisibility(Boolean isDirty) {
        // Under the CALENDAR ui type the confirm button visibility is left unchanged; otherwise it
        // shows only while there are unsaved changes.
        if (editStubBinding != null && isDirty != null && viewModel.getReminderUiType() != ReminderUiType.CALENDAR) {
            editStubBinding.writeConfirm.setVisibility(isDirty ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void showExceedAlarmSnackbar(Boolean exceeded) {
        // After showing, the flag is cleared so the LiveData does not redeliver true and show the
        // snackbar again on reactivation.
        if (exceeded != null && exceeded) {
            Snackbar.make(editStubBinding.getRoot(), ReminderUtils.getExceedAlarmText(), Snackbar.LENGTH_LONG).show();
            viewModel.clearLimitExceeded();
        }
    }

    private void handleCustomReminderRequest(Boolean shouldShow) {
        // Also checks that the fragment is not already added, so a repeated true cannot stack a
        // second custom fragment.
        if (shouldShow != null && shouldShow && !isCustomFragmentShown()) {
            showCustomReminderFragment();
            viewModel.hideCustomDialog();
        }
    }

    private void handleCustomConfirm(Boolean confirmed) {
        if (confirmed != null && confirmed) {
            // The date-time and type are read from the custom view model when the confirm arrives,
            // then applied to the main view model.
            LocalDateTime newDateTime = customViewModel.getDateTime().getValue();
            ReminderType newType = customViewModel.getReminderType().getValue();
            viewModel.applyCustomReminder(newDateTime, newType);
            customViewModel.hideList();
        }
    }

    private void handleCustomCancel(Boolean cancelled) {
        if (cancelled != null && cancelled) {
            // On cancel the pending custom alarm is dropped, then the popup flag is reset through
            // hidePopup.
            viewModel.resetPendingCustomAlarm();
            customViewModel.hidePopup();
        }
    }

    /**
     * A type chosen in the custom fragment updates the checked items and tabs here the same way as
     * a tab click.
     */
    private void onCustomTypeChanged(ReminderType type) {
        updateCheckedItems(type);
        updateTypeButtons(type);
    }

    //----------------------------------------------------------
    // UI 조작 (ViewModel 호출 + 애니메이션)
    //----------------------------------------------------------

    private void onCancelClicked(View view) {
        updateEditState();
    }

    private void onConfirmClicked(View view) {
        // enterEditMode clears the dirty flag and hides the panel before the save is tracked.
        enterEditMode();
        viewModel.trackAlarmSave();
    }

    private void selectPopupReminder(View view) {
        // Only the view model is updated; the tab buttons and checked items follow through the
        // reminder-type observer.
        viewModel.setReminderType(ReminderType.POPUP);
        viewModel.trackReminderTab(ReminderType.POPUP);
    }

    private void selectMailReminder(View view) {
        viewModel.setReminderType(ReminderType.MAIL);
        viewModel.trackReminderTab(ReminderType.MAIL);
    }

    private void onAlarmTypeSelected(AlarmType alarmType) {
        viewModel.selectAlarm(alarmType);
        viewModel.trackAlarmListItem(alarmType);

        // Read after selectAlarm, so it reflects the selection just made: if that selection left
        // the state dirty and a stub item listener is set, the listener fires at once.
        Boolean wasDirty = viewModel.getDirty().getValue();
        boolean needAutoConfirm = stubItemClickListener != null
                && wasDirty != null && wasDirty;
        if (needAutoConfirm) {
            stubItemClickListener.onStubItemClicked();
        }
    }

    /**
     * Wired as the adapter's write-custom-reminder click; it asks the view model to check the
     * alarm limit, whose result can reach showExceedAlarmSnackbar, then tracks.
     */
    private void clearReminders() {
        viewModel.checkAlarmLimit();
        viewModel.trackCustomAlarm();
    }

    private void setCustomAlarm(AlarmCustomType newValue) {
        // Opens custom editing through the view model; the fragment appears when the custom-dialog
        // flag is observed as true.
        viewModel.startCustomAlarmEdit(newValue);
    }

    private void removeCustomAlarm(AlarmCustomType customAlarm) {
        viewModel.removeCustomAlarm(customAlarm);
        viewModel.trackCustomDelete();
    }

    private void onManageCalendarClicked() {
        if (manageCalendarListener != null) {
            manageCalendarListener.onManageCalendarClick();
            viewModel.trackAlarmManageFooter();
        }
    }

    private void onRemoveReminderClicked(View view) {
        // The tag is set by setRemoveButtonTag on chip creation; a view without one is ignored.
        ReminderRemoveButtonTag tag = (ReminderRemoveButtonTag) view.getTag();
        if (tag == null) {
            return;
        }

        viewModel.removeAlarmByTag(tag);
        viewModel.trackAlarmDelete();

        // Removing a chip marks both this stub and the write screen as changed.
        setMode(OnWriteStubModeListener.WriteStubMode.EDIT_CHANGE);
        writeListener.setEditChanged(true);
    }

    //----------------------------------------------------------
    // 뷰 상태 관리
    //----------------------------------------------------------

    private void updateCheckedItems(@Nullable ReminderType type) {
        if (type == null || reminderAdapter == null) {
            return;
        }
        // Any type other than POPUP reads the mail set.
        HashSet<AlarmType> types = type == ReminderType.POPUP
                ? viewModel.getPopupAlarmTypes().getValue()
                : viewModel.getMailAlarmTypes().getValue();
        if (types != null) {
            // Passes a copy, so later changes to the adapter's set do not alter the view model's
            // set.
            reminderAdapter.setSelectedAlarms(new HashSet<>(types));
        }
    }

    private void updateChipColors() {
        if (chipContainer == null) {
            return;
        }
        // Only SubjectReminderChipView children get the category colour; other children are
        // skipped.
        int childCount = chipContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = chipContainer.getChildAt(i);
            if (child instanceof SubjectReminderChipView) {
                ((SubjectReminderChipView) child).setChipColor(uiColor.getCategoryColor());
            }
        }
    }

    private void updateChipContainerVisibility() {
        // Hidden when there are no alarms, shown otherwise.
        chipContainer.setVisibility(viewModel.isAlarmEmpty() ? View.GONE : View.VISIBLE);
        chipContainer.postInvalidate();
    }

    private void updateTitleText() {
        if (reminderTitleView == null) {
            return;
        }
        // Uses the muted sub-info colour with no alarms and the schedule-name colour otherwise.
        reminderTitleView.setTextColor(
                viewModel.isAlarmEmpty()
                        ? ThemeResourceUtils.getColor(activity, R.color.theme_sub_info)
                        : ThemeResourceUtils.getColor(activity, R.color.theme_schedule_name));
        // The summary text is written only when the current activity mode is supported by the view
        // model.
        if (viewModel.isModeSupported(activityModeListener.getMode())) {
            reminderTitleView.setText(viewModel.getAlarmSummaryText());
        }
    }

    private void rebuildChips() {
        if (chipContainer == null) {
            return;
        }
        // Chips are rebuilt only when the mode is not supported, the opposite condition to the
        // summary text in updateTitleText.
        if (viewModel.isModeSupported(activityModeListener.getMode())) {
            return;
        }

        // Rebuilt from scratch: all chips are dropped and one chip is added per entry of the view
        // model's reminder data list.
        chipContainer.removeAllViews();
        List<ReminderData> dataList = viewModel.buildReminderDataList();
        for (ReminderData data : dataList) {
            View chipView = createReminderChip(data);
            chipContainer.addView(chipView);
        }
        // Posted so the visibility check runs after the added chips, on the UI thread queue.
        chipContainer.post(this::updateChipContainerVisibility);
    }

    private View createReminderChip(ReminderData data) {
        SubjectReminderChipView chip = new SubjectReminderChipView(context);
        chip.setReminderChipData(data);
        chip.setChipColor(uiColor.getCategoryColor());
        // The tag carries alarm and reminder type so onRemoveReminderClicked can tell the view
        // model which alarm to drop.
        setRemoveButtonTag(chip.getRemoveButton(), data.getAlarmType(), data.getReminderType());
        // Routed through onClick, so the repeat-modify dialog check runs before any removal.
        chip.setOnRemoveButtonClickListener(this::onClick);
        chip.setLayoutParams(new FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return chip;
    }

    private void updateTypeButtons(@Nullable ReminderType reminderType) {
        if (editStubBinding == null || reminderType == null) {
            return;
        }
        // Exactly one tab is selected; any non-POPUP type selects mail.
        if (reminderType == ReminderType.POPUP) {
            editStubBinding.reminderSwitchPopup.setSelected(true);
            editStubBinding.reminderSwitchMail.setSelected(false);
        } else {
            editStubBinding.reminderSwitchPopup.setSelected(false);
            editStubBinding.reminderSwitchMail.setSelected(true);
        }
    }

    private void updateTapVisibility() {
        if (editStubBinding == null) {
            return;
        }
        final ReminderUiType uiType = viewModel.getReminderUiType();
        // Only ever shows the tab container; it is never hidden here.
        if (uiType.getUseTap()) {
            ViewUtils.setVisibility(editStubBinding.reminderSwitchContainer, true);
        }
    }

    private void updateAlarmTitle() {
        ScheduleType scheduleType = viewModel.getScheduleType().getValue();
        // Schedule types other than GENERAL and ALLDAY keep the existing header title.
        if (scheduleType == ScheduleType.GENERAL) {
            editStubBinding.writeHeaderTitle.setText(ResourceUtils.getString(R.string.calendar_alarm_time));
        } else if (scheduleType == ScheduleType.ALLDAY) {
            editStubBinding.writeHeaderTitle.setText(ResourceUtils.getString(R.string.calendar_alarm_allday));
        }
    }

    private void applyInfoBackground() {
        if (editStubBinding == null) {
            return;
        }
        Boolean isDefaultAlarmVisible = viewModel.getDefaultAlarmVisible();
        // The info background is applied only when the default-alarm flag is true; otherwise
        // reminderList keeps its current background.
        if (isDefaultAlarmVisible != null && isDefaultAlarmVisible) {
            int infoColor = context.getColor(R.color.theme_reminder_default_alarm_info_background);
            editStubBinding.reminderList.setBackgroundColor(infoColor);
        }
    }

    private void createReminderAdapter(ScheduleType scheduleType) {
        if (scheduleType == null) {
            return;
        }
        // A new adapter holds only the available alarm list and listeners; selected alarms arrive
        // through later updateCheckedItems calls.
        reminderAdapter = new ReminderAdapter(viewModel.getReminderUiType(), scheduleType);
        List<AlarmType> alarmItems = viewModel.getAvailableAlarmTypes();
        reminderAdapter.setItems(alarmItems);
        reminderAdapter.setReminderItemClickListener(this::onAlarmTypeSelected);
        reminderAdapter.setManageCalendarClickListener(this::onManageCalendarClicked);
        reminderAdapter.setWriteCustomReminderClickListener(this::clearReminders);
        reminderAdapter.setCustomReminderItemClickListener(this::setCustomAlarm);
        reminderAdapter.setCustomReminderRemoveClickListener(this::removeCustomAlarm);
        // Before the edit panel is bound, the adapter is kept but not attached; restoreState
        // attaches a fresh one on the first open.
        if (editStubBinding != null) {
            editStubBinding.reminderList.setAdapter(reminderAdapter);
        }
    }

    //----------------------------------------------------------
    // 기타 헬퍼
    //----------------------------------------------------------

    private void setupEdgeToEdge() {
        // Runs on every open of the panel.
        EdgeToEdgeKt.applyEdgeToEdgeInsets(editLayer, this::applyWindowInsets);
    }

    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets,
                                                 Insets padding, Insets margin) {
        // Only the system-bar top inset is applied: a 24px status bar gives the header 24px top
        // padding with its other paddings unchanged, and the insets are returned unconsumed.
        int topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        headerView.setPadding(headerView.getPaddingLeft(),
                topInset,
                headerView.getPaddingRight(),
                headerView.getPaddingBottom());
        return insets;
    }

    private void setRemoveButtonTag(View removeButton, AlarmType alarmType, ReminderType reminderType) {
        removeButton.setTag(new ReminderRemoveButtonTag(alarmType, reminderType));
    }

    private boolean isCreateMode() {
        return activityModeListener.getMode() == OnWriteActivityModeListener.WriteActivityMode.CREATE;
    }

    private void scrollToEditor() {
        // Hides the edit panel with the base class's animation.
        hideWithAnimation(editStubBinding.rootLayout);
    }

    private void refreshViews() {
        updateTitleText();
        rebuildChips();
    }

    private void refreshSelectedItems() {
        ReminderType reminderType = viewModel.getReminderType().getValue();
        if (reminderType != null) {
            updateCheckedItems(reminderType);
        }
    }

    /**
     * Presence in the fragment manager, looked up by tag, is what marks the custom fragment as
     * open.
     */
    private boolean isCustomFragmentShown() {
        return writeListener.getSupportFragmentManager()
                .findFragmentByTag(WriteCustomReminderFragment.TAG) != null;
    }

    private void showCustomReminderFragment() {
        ReminderType reminderType = viewModel.getReminderType().getValue();
        if (reminderType != null) {
            customViewModel.setReminderType(reminderType);
        }
        // The schedule start is moved to the app clock's time zone before its fields are read.
        Datetime dateTime = new Datetime(writeListener.getStartDatetime())
                .withTimeZone(TimeZone.getTimeZone(AppClock.getClock().getZone().getId()));
        // All-day and anniversary schedules default the custom alarm to the start of the day.
        if (viewModel.isAllDayOrAnniversary()) {
            dateTime.setStartOfDay();
        }
        // The +1 treats Datetime months as zero-based: a getMonth() of 0 becomes 1, January, for
        // LocalDateTime.of; seconds are dropped.
        LocalDateTime scheduleDateTime = LocalDateTime.of(
                dateTime.getYear(),
                dateTime.getMonth() + 1,
                dateTime.getDayOfMonth(),
                dateTime.getHourOfDay(),
                dateTime.getMinute());

        // Editing an existing custom alarm with a date-time starts from that time; otherwise the
        // schedule start is used and isEditTime is false.
        AlarmCustomType pendingAlarm = viewModel.getPendingCustomAlarm();
        boolean isEditTime = pendingAlarm != null && pendingAlarm.getDateTime() != null;
        LocalDateTime alarmDateTime = isEditTime ? pendingAlarm.getDateTime() : scheduleDateTime;
        customViewModel.applyDateTime(alarmDateTime, isEditTime);

        WriteCustomReminderFragment customReminderFragment = WriteCustomReminderFragment.newInstance(
                uiColor.getColorIndex(),
                writeListener.getWriteType());
        // Added with slide animations and pushed to the back stack under its tag, so system back
        // removes it and isCustomFragmentShown turns false.
        writeListener.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.right_in, R.anim.right_out, R.anim.right_in, R.anim.right_out)
                .add(R.id.fragment_container, customReminderFragment, WriteCustomReminderFragment.TAG)
                .addToBackStack(WriteCustomReminderFragment.TAG)
                .commit();
    }

    //----------------------------------------------------------
    // Lifecycle
    //----------------------------------------------------------

    @Override
    protected void onThemeChanged() {
        super.onThemeChanged();
        // Chip colours follow the theme's category colour after the base theme update.
        updateChipColors();
    }

    public void disableControls() {
        // Disables the summary container and its edit button; both are null-checked because either
        // binding may be absent.
        if (reminderContainer != null) {
            reminderContainer.setEnabled(false);
        }
        if (viewStubBinding != null) {
            viewStubBinding.writeReminderViewEditButton.setEnabled(false);
        }
    }

    public void clearTitleDrawables() {
        reminderTitleView.setCompoundDrawables(null, null, null, null);
    }

    public void onScheduleTypeChanged(ScheduleType scheduleType) {
        // Guards against a call before the view models exist.
        if (viewModel == null) {
            return;
        }
        viewModel.setScheduleType(scheduleType);
        // The schedule type goes to both view models, so the adapter and the custom fragment both
        // follow it.
        customViewModel.setScheduleType(scheduleType);
    }

    public void bindCalendarReminder(ScheduleType scheduleType, Calendar calendar) {
        // Passes a null container, so the current summary views are kept.
        applyReminderSettings(scheduleType, calendar.hasAccountId(), calendar.hasAlarm(),
                calendar.scheduleNotiTime, calendar.anniversaryNotiTime, calendar.actionType, null);
    }

    public void applyReminderSettings(ScheduleType scheduleType, boolean hasAccountId, boolean hasAlarm,
                                      String scheduleNotiTime, String anniversaryNotiTime,
                                      AlarmActionType actionType, ViewGroup reminderContainer) {
        // A supplied container replaces the current one along with its title view, which the
        // CALENDAR ui type needs since it has no stub.
        if (reminderContainer != null) {
            this.reminderContainer = reminderContainer;
            this.reminderTitleView = reminderContainer.findViewById(R.id.write_reminder);
        }
        viewModel.setupAlarmDefaults(scheduleType, hasAccountId, hasAlarm,
                scheduleNotiTime, anniversaryNotiTime, actionType);
        onThemeChanged();
    }

    @Override
    public void onStubEvent() { }

    protected void onCalendarUpdated(Calendar calendar) {
        // A null calendar leaves the current alarms untouched.
        if (calendar == null) {
            return;
        }
        viewModel.loadAlarmsFromCalendar(calendar);
    }

    @Override
    protected void bindEventData(EventData writeEvent) { }

    @Override
    protected void updateEditState() {
        super.updateEditState();
        if (isCustomFragmentShown()) {
            customViewModel.showPopup();
        } else {
            viewModel.restoreSnapshots();
            viewModel.trackAlarmBack();
            scrollToEditor();
        }
    }

    @Override
    protected void enterEditMode() {
        super.enterEditMode();
        viewModel.clearDirty();
        scrollToEditor();
    }

    @Override
    protected ArrayList<EventNotification> getStubData() {
        ArrayList<EventNotification> notifications = new ArrayList<>();
        if (reminderContainer != null && reminderContainer.getVisibility() == View.VISIBLE) {
            notifications.addAll(viewModel.buildEventNotifications());
        }
        return notifications;
    }

    @Override
    protected ViewGroup getStubView() {
        return editStubBinding == null ? null : editStubBinding.rootLayout;
    }

    protected void handleEventCalendarChange(EventData writeEvent, Calendar targetCalendar) {
        boolean applied = viewModel.applyNotifications(
                writeEvent.getEvent().notificationYn,
                targetCalendar.hasAccountId(),
                writeEvent.getEventNotifications());

        // Returns if notifications were applied or the event is not new; only a new event with
        // nothing applied falls back to the target calendar's alarms.
        if (applied || writeListener.getEditTypeValue() != EditType.NEW) {
            return;
        }

        onCalendarUpdated(targetCalendar);
    }

    protected void handleEventEditChange(EventData writeEvent, boolean hasAccountId) {
        boolean applied = viewModel.applyNotifications(
                writeEvent.getEvent().notificationYn,
                hasAccountId,
                writeEvent.getEventNotifications());

        // Theme colours are reapplied only when notifications were applied.
        if (applied) {
            onThemeChanged();
        }
    }

    //----------------------------------------------------------
    // Click handling
    //----------------------------------------------------------

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The repeat-modify dialog check comes first; the dialog's choice comes back through
        // onClickDialogItem, which runs this dispatch again.
        if (ReminderUtils.needToShowRepeatModifyDialog(writeListener.getWriteType(), getEditType(), id)) {
            writeListener.showDialog(this, view, 0);
        } else if (id == R.id.write_reminder_view_edit_button) {
            onStubConfirm();
        } else if (id == R.id.reminder_chip_view_remove) {
            onRemoveReminderClicked(view);
        }
    }

    @Override
    public void onClickDialogItem(View view) {
        onClick(view);
    }

    /**
     * Closeable only while the confirm button is visible, that is while unsaved changes exist;
     * always false before the panel is bound.
     */
    @Override
    protected boolean isCloseable() {
        if (editStubBinding == null) {
            return false;
        }
        return editStubBinding.writeConfirm.getVisibility() == View.VISIBLE;
    }

    @Override
    public void resetToDefault() {
        // The listener is dropped before the base reset, which stops auto-confirm after a reset.
        stubItemClickListener = null;
        super.resetToDefault();
    }

    @Override
    public void onStubConfirm() {
        super.onStubConfirm();
        // Steps in order: sync the type from the alarms, track, clear focus, bind the panel
        // lazily, then apply insets. showAt needs editStubBinding, so initEditStub must come
        // first.
        viewModel.updateReminderTypeFromAlarms();
        onStubHide();
        clearFocus();
        initEditStub();
        setupEdgeToEdge();
        // The panel opens at the summary container's Y position.
        showAt(editStubBinding.rootLayout, this, reminderContainer.getY());
    }

    @Override
    protected void onStubShow() { }

    @Override
    protected void onStubHide() {
        // Tracks the reminder add screen with write type, schedule type and whether the activity
        // is in create mode.
        viewModel.trackReminderAddScreen(
                writeListener.getWriteType(),
                writeListener.getScheduleType(),
                isCreateMode());
    }

    /**
     * Immutable tag attached to each chip's remove button and read back on click to identify the
     * alarm to remove.
     */
    public static final class ReminderRemoveButtonTag {
        public final AlarmType alarmType;
        public final ReminderType reminderType;

        public ReminderRemoveButtonTag(AlarmType alarmType, ReminderType reminderType) {
            this.alarmType = alarmType;
            this.reminderType = reminderType;
        }
    }
}
