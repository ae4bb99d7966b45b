/*
 * Drives the anniversary reminder editor, where a user picks alarm times on a popup tab and a mail
 * tab; toggleAlarm refuses new selections once ten are held across both tabs. The edit panel is
 * inflated from a view stub on the first showEditor or showEditorDelayed call, and a summary line
 * from another stub the first time the editor is hidden or closed with something to show.
 * reminderType decides which of two SparseArrays a time option toggles, both keyed by the option's
 * view id. The update methods read views that exist only after initEditViews, so an editor must be
 * shown first.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.AlarmAnniversaryType;
import com.nhn.android.calendar.model.type.AlarmType;
import com.nhn.android.calendar.model.type.ReminderSorter;

import java.util.HashSet;
import java.util.TreeSet;

public class WriteStubAnniversaryReminder extends WriteStub implements StubListener {
    private TableLayout reminderListTable;

    /**
     * Stays null until initEditViews inflates the edit panel; initEditViews treats a non-null
     * value as already done.
     */
    private ViewGroup popupEditLayer = null;
    /**
     * Null until updateReminderView first has content to show; setReminderViewVisible does nothing
     * while it is null.
     */
    private ViewGroup viewLayer = null;
    private TextView popupEditView;
    private TextView mailEditView;
    private ImageButton popupClearButton;
    private ImageButton mailClearButton;
    private TextView popupTitleView;
    private TextView mailTitleView;
    private TextView reminderView;
    private final String separator = ", ";

    /**
     * Maps each tappable time option's view id to its view, so updateSelectionStates can mark them
     * from either alarm array.
     */
    private SparseArray<ViewGroup> timeOptionLayers = new SparseArray<ViewGroup>();

    /**
     * An entry present under an option's view id means that option is selected for this channel.
     */
    private SparseArray<AlarmType> popupAlarms = new SparseArray<AlarmType>();
    private SparseArray<AlarmType> mailAlarms = new SparseArray<AlarmType>();

    private ReminderType reminderType = ReminderType.POPUP;

    public WriteStubAnniversaryReminder(Context context, AppCompatActivity activity, WriteListener listener, OnWriteActivityModeListener modeListener) {
        super(context, activity, listener, modeListener);
    }

    /**
     * Collapses duplicate alarm types, sorts them with the ReminderSorter comparator, and joins
     * their texts with the separator, adding optionText after each when it is non-empty. For
     * alarms A and B with optionText "Popup" the result is "A Popup, B Popup"; no alarms give an
     * empty string.
     */
    private String joinAlarmTexts(SparseArray<AlarmType> alarms, String optionText) {
        HashSet<AlarmType> selected = new HashSet<AlarmType>();

        for (int i = 0, count = alarms.size(); i < count; i++) {
            selected.add(alarms.valueAt(i));
        }

        if (selected.isEmpty()) {
            return "";
        }

        TreeSet<AlarmType> set = new TreeSet<AlarmType>(ReminderSorter.getComparator());
        set.addAll(selected);

        StringBuilder alarmText = new StringBuilder();

        int index = 0;
        int size = set.size();

        for (AlarmType alarmType : set) {
            if (index > 0 && index < size) {
                alarmText.append(separator);
            }

            alarmText.append(alarmType.getText());

            if (!TextUtils.isEmpty(optionText)) {
                alarmText.append(" ").append(optionText);
            }

            index++;
        }

        return alarmText.toString();
    }

    private void initEditViews() {
        // Runs once; later calls return here and reuse the views already found.
        if (popupEditLayer != null) {
            return;
        }

        View editView = writeListener.inflateViewStub(R.id.write_reminder_edit_stub);

        popupEditLayer = (ViewGroup)editView.findViewById(R.id.write_reminder_edit_layer);
        popupClearButton = (ImageButton)editView.findViewById(R.id.write_reminder_popup_clear);
        mailClearButton = (ImageButton)editView.findViewById(R.id.write_reminder_mail_clear);
        popupEditView = (TextView)editView.findViewById(R.id.write_reminder_popup_edit);
        mailEditView = (TextView)editView.findViewById(R.id.write_reminder_mail_edit);
        popupTitleView = (TextView)editView.findViewById(R.id.write_reminder_popup_title);
        mailTitleView = (TextView)editView.findViewById(R.id.write_reminder_mail_title);

        popupClearButton.setOnClickListener(this);
        mailClearButton.setOnClickListener(this);
        popupEditView.setOnClickListener(this);
        mailEditView.setOnClickListener(this);

        // 알림 시간 리스트 삽입
        reminderListTable = (TableLayout) editView.findViewById(R.id.write_reminder_list);
        int tableLayoutCount = reminderListTable.getChildCount();
        for (int x = 0; x < tableLayoutCount; x++) {
            View v = reminderListTable.getChildAt(x);
            if (v instanceof TableRow) {
                TableRow row = (TableRow) v;
                // 첫 번째 행만 표시
                if (x >= 1) {
                    row.setVisibility(View.GONE);
                    continue;
                }
                row.setVisibility(View.VISIBLE);
                int rowCount = row.getChildCount();
                for (int i = 0; i < rowCount; i++) {
                    View elem = row.getChildAt(i);
                    if (elem instanceof LinearLayout) {
                        // Children without an id (-1) are skipped; every other LinearLayout
                        // becomes a time option registered in timeOptionLayers and routed to
                        // onClick.
                        if (elem.getId() == -1) {
                            continue;
                        }
                        LinearLayout v1 = (LinearLayout) elem;
                        ViewGroup animationView = editView.findViewById(v1.getId());
                        timeOptionLayers.append(v1.getId(), animationView);
                        v1.setOnClickListener(this);
                    }
                }
            }
        }
    }

    /**
     * Shows the summary line under the editor. When both edit fields are empty and the summary
     * view was never inflated, it is neither inflated nor shown.
     */
    private void updateReminderView() {
        String popupText = popupEditView.getText().toString().trim();
        String mailText = mailEditView.getText().toString().trim();

        if (TextUtils.isEmpty(popupText) && TextUtils.isEmpty(mailText) && viewLayer == null) {
            return;
        }

        popupEditLayer.setVisibility(View.GONE);

        if (viewLayer == null) {
            View viewView = writeListener.inflateViewStub(R.id.write_reminder_view_stub);

            viewLayer = (ViewGroup)viewView.findViewById(R.id.write_reminder_view_layer);
            viewLayer.setOnClickListener(this);

            reminderView = (TextView)viewView.findViewById(R.id.write_reminder);
        } else {
            viewLayer.setVisibility(View.VISIBLE);
        }

        // Each channel's part uses its tab title text as the suffix, and is empty when its edit
        // field is empty.
        String popupAlarmText = TextUtils.isEmpty(popupEditView.getText()) ? "" : joinAlarmTexts(popupAlarms, popupTitleView.getText().toString());
        String mailAlarmText = TextUtils.isEmpty(mailEditView.getText()) ? "" : joinAlarmTexts(mailAlarms, mailTitleView.getText().toString());

        // The separator appears only when both parts are non-empty: a popup part "A Popup" with an
        // empty mail part gives just "A Popup".
        String text = TextUtils.concat(
            popupAlarmText,
            TextUtils.isEmpty(popupAlarmText) || TextUtils.isEmpty(mailAlarmText)
                    ? ""
                    : separator,
            mailAlarmText
        ).toString();

        reminderView.setText(text);
    }

    private void updateMailClearVisibility() {
        mailClearButton.setVisibility(mailAlarms.size() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void updatePopupClearVisibility() {
        popupClearButton.setVisibility(popupAlarms.size() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void toggleAlarm(View view, int id, AlarmAnniversaryType alarmAnniversaryType) {
        // Selecting is refused once the two channels together hold ten alarms; deselecting is
        // always allowed. With ten selected, tapping an unselected option changes nothing.
        if (!view.isSelected() && popupAlarms.size() + mailAlarms.size() >= 10) {
            return;
        }

        // The view's selected flag is flipped first, and the active tab's array is then changed to
        // match by adding or removing under the same id.
        view.setSelected(!view.isSelected());

        if (reminderType == ReminderType.POPUP) {
            if (popupAlarms.get(id) == null) {
                popupAlarms.append(id, alarmAnniversaryType);
            } else {
                popupAlarms.remove(id);
            }

            updatePopupClearVisibility();
            // The edit field shows the plain joined texts without a suffix, since null is passed
            // as optionText.
            popupEditView.setText(joinAlarmTexts(popupAlarms, null));
        } else {
            if (mailAlarms.get(id) == null) {
                mailAlarms.append(id, alarmAnniversaryType);
            } else {
                mailAlarms.remove(id);
            }

            updateMailClearVisibility();
            mailEditView.setText(joinAlarmTexts(mailAlarms, null));
        }
    }

    /**
     * Only the active tab's title is enabled and selected; the other is disabled.
     */
    private void updateTypeTabs() {
        popupTitleView.setEnabled(reminderType == ReminderType.POPUP);
        popupTitleView.setSelected(reminderType == ReminderType.POPUP);

        mailTitleView.setEnabled(reminderType != ReminderType.POPUP);
        mailTitleView.setSelected(reminderType != ReminderType.POPUP);
    }

    /**
     * Marks each option view selected exactly when the given array holds its id.
     */
    private void updateSelectionStates(SparseArray<AlarmType> array) {
        for (int i = 0, count = timeOptionLayers.size(); i < count; i++) {
            if (array.get(timeOptionLayers.keyAt(i)) != null) {
                timeOptionLayers.valueAt(i).setSelected(true);
            } else {
                timeOptionLayers.valueAt(i).setSelected(false);
            }
        }
    }

    /**
     * Static entry point used by the delayed runnable in showEditorDelayed.
     */
    public static void refreshTypeTabs(WriteStubAnniversaryReminder stub) {
        stub.updateTypeTabs();
    }

    @Override
    public void setEventData(EventData model) {

    }

    @Override
    public void editStart() {

    }

    @Override
    public ViewGroup getEditLayer() {
        // Null until initEditViews has run.
        return popupEditLayer;
    }

    /**
     * Returns the live array, so a caller's changes show up in this stub's state.
     */
    public SparseArray<AlarmType> getMailAlarms() {
        return mailAlarms;
    }

    public SparseArray<AlarmType> getPopupAlarms() {
        return popupAlarms;
    }

    @Override
    public Object getStateValue() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Has no effect before the summary line has been inflated.
     */
    public void setReminderViewVisible(boolean visible) {
        if (viewLayer == null) {
            return;
        }

        if (visible) {
            viewLayer.setVisibility(View.VISIBLE);
        } else {
            viewLayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideEditor() {
        super.hideEditor();

        hideEditLayer(popupEditLayer);
        // Refreshes the summary from the edit fields after the panel is hidden; this also hides
        // the panel layer and may inflate the summary the first time.
        updateReminderView();
        reminderListTable.setVisibility(View.GONE);
    }

    @Override
    public void closeEditor() {
        super.closeEditor();

        hideEditLayer(popupEditLayer);
        // Same sequence as hideEditor.
        updateReminderView();
        reminderListTable.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.write_reminder_popup_clear) {
            // 리마인더 팝업 삭제
            popupAlarms.clear();
            updatePopupClearVisibility();
            // Option views follow the array of the active tab.
            updateSelectionStates(reminderType == ReminderType.POPUP ? popupAlarms : mailAlarms);
            // Clearing the field makes updateReminderView drop the popup part.
            popupEditView.setText("");

        } else if (id == R.id.write_reminder_mail_clear) {
            // 리마인더 메일 삭제
            mailAlarms.clear();
            updateMailClearVisibility();
            updateSelectionStates(reminderType == ReminderType.POPUP ? popupAlarms : mailAlarms);
            mailEditView.setText("");

        } else if (id == R.id.write_reminder_view_layer) {
            // 리마인더 선택화면
            showEditor();

        } else if (id == R.id.write_reminder_popup_edit) {
            // 리마인더 팝업 선택
            reminderType = ReminderType.POPUP;

            // Switching tabs repaints the option views from the newly active array, so the
            // selections shown always belong to that tab.
            updateTypeTabs();
            updateSelectionStates(popupAlarms);

        } else if (id == R.id.write_reminder_mail_edit) {
            // 리마인더 메일 선택
            reminderType = ReminderType.MAIL;

            updateTypeTabs();
            updateSelectionStates(mailAlarms);

        } else if (id == R.id.write_reminder_today_time_noon) {
            // 오늘 정오 12시
            toggleAlarm(view, id, AlarmAnniversaryType.MIDDAY_DAY);

        } else if (id == R.id.write_reminder_today_time_zero) {
            // 오늘 자정 00시
            toggleAlarm(view, id, AlarmAnniversaryType.MIDNIGHT_DAY);

        } else if (id == R.id.write_reminder_before_day_time_noon) {
            // 1일전 정오 12시
            toggleAlarm(view, id, AlarmAnniversaryType.MIDDAY_BEFORE_DAY);

        } else if (id == R.id.write_reminder_week_ago_time_noon) {
            // 1주전 정오 12시
            toggleAlarm(view, id, AlarmAnniversaryType.MIDDAY_BEFORE_WEEK);

        }
    }

    @Override
    public void showEditor() {
        super.showEditor();

        prepareEditor();
        // prepareEditor runs before initEditViews, which inflates the panel only on the first
        // call.
        initEditViews();
        setReminderViewVisible(false);
        reminderListTable.setVisibility(View.VISIBLE);
        // Positions the panel at the summary line's Y, so this path expects the summary layer to
        // exist, as it does when reached through its click.
        showEditLayer(popupEditLayer, this, viewLayer.getY());
    }

    @Override
    public void showEditorDelayed() {
        super.showEditorDelayed();

        prepareEditor();
        initEditViews();
        // Uses the stub's own Y position instead, since the summary line may not exist yet.
        showEditLayer(popupEditLayer, this, writeListener.getStubPositionY());

        // After 300 ms the tabs are refreshed and the option list is shown; the Handler posts to
        // the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshTypeTabs(WriteStubAnniversaryReminder.this);
                getReminderListTable(WriteStubAnniversaryReminder.this).setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    public static TableLayout getReminderListTable(WriteStubAnniversaryReminder stub) {
        return stub.reminderListTable;
    }

    /**
     * Chooses which alarm array toggleAlarm changes; POPUP is the starting tab.
     */
    public enum ReminderType {
        POPUP,
        MAIL,
    }

}
