/*
 * Lets the user pick which calendar a write screen saves into. A summary row is inflated from a
 * view stub in the constructor and shows the current calendar's name, starting with the default
 * calendar. Tapping the row goes through onClick and handleBack. Those load the writable
 * calendars, group them by account id and open an expandable list stub at the row's Y position.
 * Tapping a child updates selectedCalendar and calendarId, notifies OnCalendarSelectedListener and
 * closes the list through enterEditMode. The back button also hides the list and redraws the row,
 * and getStubValue reports calendarId.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.ui.adapter.CalendarExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import timber.log.Timber;

public class WriteStubCalendar extends WriteStub implements ExpandableListView.OnChildClickListener, StubListener, WriteStub.OnDialogButtonClickListener {
    private ViewGroup calendarViewLayer;
    private ViewGroup calendarEditLayer;
    private ExpandableListView calendarEditList;
    private CalendarExpandableListAdapter calendarAdapter;
    /**
     * Cached calendar list, filled by the first buildCalendarGroups call and reused afterwards,
     * because that method reloads only while the list is empty.
     */
    private ArrayList<Calendar> calendars;
    private CalendarBO calendarBo;
    /**
     * Calendar last shown in the row. It stays null until showCalendar receives a non-null
     * calendar, and while it is null resetCalendarView falls back to the default calendar.
     */
    private Calendar selectedCalendar;
    private OnCalendarSelectedListener calendarSelectedListener;
    private View headerView;
    private TextView headerTitle;
    private ImageButton backButton;
    private ImageButton confirmButton;
    private View calendarIcon;
    private TextView calendarNameView;

    /**
     * Id of the shown calendar, 0 until showCalendar runs with a non-null calendar. It is passed
     * to the list adapter to mark the selected row and is returned by getStubValue.
     */
    private long calendarId = 0L;

    public WriteStubCalendar(Context context,
                             AppCompatActivity activity,
                             WriteListener writeListener,
                             OnWriteActivityModeListener activityModeListener) {
        super(context, activity, writeListener, activityModeListener);
        calendarBo = new CalendarBO();
        // Must run after calendarBo is assigned, because it reads the default calendar through it.
        initCalendarView();
    }

    private void showDefaultCalendar() {
        Calendar calendar = calendarBo.getDefaultCalendar();
        // A null default is only logged; showCalendar then returns early and leaves the row text
        // and calendarId unchanged.
        if (calendar == null) {
            Timber.w("Default calendar doesn't exist");
        }
        showCalendar(calendar);
    }

    private void resetCalendarView() {
        // Hides the list first and then redraws the row; with nothing selected yet, it shows the
        // default calendar again.
        hideStub(calendarEditLayer);

        if (selectedCalendar == null) {
            showDefaultCalendar();
            return;
        }
        showCalendar(selectedCalendar);
    }

    private ArrayList<WriteCalendarGroup> buildCalendarGroups() {
        HashMap<Integer, ArrayList<Calendar>> accountIdCalendarMap = new HashMap<>();
        ArrayList<WriteCalendarGroup> result = new ArrayList<>();

        // Calendars are loaded from CalendarBO only while the cache is empty, so after the first
        // call the map stays empty and an empty list is returned. showCalendarList uses the groups
        // only when it first inflates the list, so later openings just reselect the current id.
        if (CollectionUtils.isEmpty(calendars)) {
            // The flag is true for every write type except ANNIVERSARY.
            boolean notAnniversary = this.writeListener.getWriteType() != WriteType.ANNIVERSARY;
            calendars = calendarBo.getCalendarsByFlag(notAnniversary);
            result.clear();
            for (Calendar calendar : calendars) {
                int accountId = calendar.accountId;
                // Read-only or inquiry calendars are skipped here, so they never appear in the
                // picker, although they remain in the cached field.
                if (calendar.isReadOnlyOrInquiry()) {
                    continue;
                }
                // This local list shadows the field and holds the calendars of one account.
                ArrayList<Calendar> calendars = accountIdCalendarMap.get(accountId);

                if (calendars == null) {
                    calendars = new ArrayList<Calendar>();
                }

                calendars.add(calendar);
                accountIdCalendarMap.put(accountId, calendars);
            }
        }
        // TreeSet sorts the account ids in ascending order, so groups appear in id order instead
        // of HashMap order; for ids 7 and 2, the groups come out as 2 then 7.
        Set<Integer> keys = new TreeSet<Integer>(accountIdCalendarMap.keySet());
        for (Integer key : keys) {
            result.add(new WriteCalendarGroup(key, accountIdCalendarMap.get(key)));
        }
        return result;
    }

    private void showCalendarList(ArrayList<WriteCalendarGroup> writeCalendarGroups) {
        hideKeyboard3();

        // The list stub is inflated only once, and the adapter keeps the groups from this first
        // call. Every group is expanded so all calendars show without tapping the headers.
        if (calendarEditLayer == null) {
            View rootView = writeListener.inflateViewStub(R.id.write_calendar_list_stub);
            calendarEditLayer = rootView.findViewById(R.id.write_calendar_edit_layer);
            calendarEditLayer.setOnClickListener(this);

            headerView = rootView.findViewById(R.id.write_header);
            headerTitle = rootView.findViewById(R.id.write_header_title);
            backButton = rootView.findViewById(R.id.write_back);
            backButton.setOnClickListener(this);
            confirmButton = rootView.findViewById(R.id.write_confirm);

            calendarAdapter = new CalendarExpandableListAdapter(context, writeCalendarGroups, calendarId);
            calendarAdapter.setScheduleType(this.writeListener.getScheduleType());
            calendarEditList = calendarEditLayer.findViewById(R.id.write_calendar_edit_list);
            calendarEditList.setOnChildClickListener(this);
            calendarEditList.setAdapter(calendarAdapter);

            for (int i = 0; i < calendarAdapter.getGroupCount(); i++) {
                calendarEditList.expandGroup(i);
            }

            bindHeaderView(rootView);

        } else {
            // On later openings only the highlighted id is refreshed.
            calendarAdapter.setSelectedCalendarId(calendarId);
            calendarAdapter.notifyDataSetChanged();
        }

        refreshHeaderTint();
    }

    private void initCalendarView() {
        if (calendarViewLayer == null) {
            View rootView = writeListener.inflateViewStub(R.id.write_calendar_view_stub);
            calendarViewLayer = rootView.findViewById(R.id.write_calendar_view_layer);
            calendarViewLayer.setOnClickListener(this);

            calendarIcon = rootView.findViewById(R.id.write_calendar_view_icon);
            calendarNameView = rootView.findViewById(R.id.write_calendar_name);
        }
        showDefaultCalendar();

        refreshHeaderTint();
    }

    /**
     * Null input is ignored; otherwise the calendar becomes the selection and its prefixed name
     * fills the row.
     */
    public void showCalendar(@Nullable Calendar calendar) {
        if (null == calendar) {
            return;
        }
        selectedCalendar = calendar;
        calendarId = calendar.calendarId;

        calendarNameView.setText(calendar.getNameWithPrefix());
    }

    @Override
    protected ViewGroup getStubView2() {
        return calendarEditLayer;
    }

    @Override
    protected void onStubShown() {

    }

    public void setOnCalendarSelectedListener(OnCalendarSelectedListener listener) {
        calendarSelectedListener = listener;
    }

    public void disableCalendarView() {
        if (calendarViewLayer != null) {
            calendarViewLayer.setEnabled(false);
        }
    }

    @Override
    protected void refreshButtons() {
        super.refreshButtons();
        resetCalendarView();
    }

    @Override
    protected void enterEditMode() {
        super.enterEditMode();
        resetCalendarView();
    }

    @Override
    protected void bindEvent(EventData event) {

    }

    @Override
    public void editStart() {

    }

    @Override
    protected boolean isEditable() {
        return false;
    }

    @Override
    protected Object getStubValue() {
        // Boxed id of the shown calendar, or 0 if none was ever shown.
        return Long.valueOf(calendarId);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {

        ExpandableListAdapter adapter = parent.getExpandableListAdapter();
        // Children of the adapter are Calendar objects.
        Calendar calendar = (Calendar) adapter.getChild(groupPosition, childPosition);
        if (calendar == null) {
            return false;
        }
        // calendarSelectedListener must be set before any child click, because it is used here
        // without a check. When a file is attached, choosing a calendar that has an account is
        // refused with a dialog, and the selection stays as it was.
        if (calendarSelectedListener.hasAttachedFile() && calendar.hasAccount()) {

            AlertDialog dialog = new AlertDialog.Builder(calendarViewLayer.getContext(), R.style.CommonDialog)
                .setMessage(R.string.file_event_calendar_change_fail)
                .setPositiveButton(R.string.confirm, null).create();
            dialog.show();
            return false;
        }

        selectedCalendar = calendar;
        // Row, adapter highlight and listener are updated before enterEditMode hides the list
        // through resetCalendarView.
        showCalendar(selectedCalendar);
        calendarAdapter.setSelectedCalendarId(selectedCalendar.calendarId);
        calendarSelectedListener.onCalendarSelected(selectedCalendar);
        enterEditMode();
        // Returning false leaves the click to the default handling of ExpandableListView.
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // In MODIFY mode, a tap on the summary row goes to the repeat dialog instead of opening
        // the list.
        if (getEditType2() == EditType.MODIFY && id == R.id.write_calendar_view_layer) {
            writeListener.showRepeatDialog(this, v, 1);
            return;
        }

        // The back button closes the list through refreshButtons. Any other tapped view, such as
        // the row or the list background, goes to handleBack, which opens the list.
        if (id == R.id.write_back) {
            refreshButtons();
        } else {
            handleBack();
        }
    }

    @Override
    protected void handleBack() {
        // Analytics are sent only for event writes.
        if (writeListener.getWriteType() == WriteType.EVENT) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.CALENDAR);
        }

        onStubReset();

        // In the THIS edit type the list is never opened.
        if (getEditType2() == EditType.THIS) {
            return;
        }

        super.handleBack();

        ArrayList<WriteCalendarGroup> writeCalendarGroups = buildCalendarGroups();
        // If no calendars could be loaded, the list is not shown.
        if (CollectionUtils.isEmpty(calendars)) {
            return;
        }
        showCalendarList(writeCalendarGroups);
        // Places the list at the summary row's vertical position.
        showStubAt(calendarEditLayer, this, calendarViewLayer.getY());

        confirmButton.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onClickDialogItem(View view) {
        // Dialog item clicks go through the same id dispatch as direct clicks.
        onClick(view);
    }

    @Override
    public void onStubHidden() {
        super.onStubHidden();
    }

    /**
     * Pairs an account id with that account's writable calendars in load order; the list is held
     * by reference, not copied.
     */
    public class WriteCalendarGroup {
        private int groupId;
        private ArrayList<Calendar> groupCalendars;

        public WriteCalendarGroup(int groupId, ArrayList<Calendar> groupCalendars) {
            this.groupId = groupId;
            this.groupCalendars = groupCalendars;
        }

        public int getGroupId() {
            return this.groupId;
        }

        public ArrayList<Calendar> getCalendars() {
            return this.groupCalendars;
        }
    }
}
