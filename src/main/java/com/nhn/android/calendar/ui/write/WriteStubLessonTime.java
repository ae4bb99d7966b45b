/*
 * Lets the user pick a lesson length and a rest length for a timetable from two minute lists
 * loaded from integer-array resources, and shows the chosen pair in a summary view. handleBack
 * snapshots the current minutes, then inflates or refreshes the edit layer and shows it at the
 * summary view's Y position. Item clicks update the adapters and minuteType immediately. Confirm
 * (enterEditMode) writes the summary from the adapter selections, while back (refreshButtons)
 * restores the snapshot. minuteType points at an enum constant whose minute fields are mutable, so
 * edits stay on that constant, shared by every instance, until setDefault restores all four
 * constants.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.TimetableType;
import com.nhn.android.calendar.ui.adapter.ClassListAdapter;

import java.util.ArrayList;

/**
 * <p>
 * 수업 시간/ 쉬는 시간 선택 화면
 */
public class WriteStubLessonTime extends WriteStub implements StubListener, AdapterView.OnItemClickListener,
                                                               View.OnClickListener {
    /**
     * Keys under which getStubValue returns the chosen minutes.
     */
    public static String LESSON_MINUTE_KEY = "lessonMinute";

    public static String REST_MINUTE_KEY = "restMinute";

    /**
     * Default minutes per school level, also used by setDefault to restore the enum constants. The
     * university level has no rest time.
     */
    private static final int ELEMENTARY_SCHOOL_LESSON_MINUTE = 40;

    private static final int ELEMENTARY_SCHOOL_REST_MINUTE = 10;

    private static final int MIDDLE_SCHOOL_LESSON_MINUTE = 45;

    private static final int MIDDLE_SCHOOL_REST_MINUTE = 10;

    private static final int HIGH_SCHOOL_LESSON_MINUTE = 50;

    private static final int HIGH_SCHOOL_REST_MINUTE = 10;

    private static final int UNIVERSITY_LESSON_MINUTE = 60;

    private static final int UNIVERSITY_REST_MINUTE = 0;

    /**
     * selectTab compares only against lessonTab, so any other value, such as restTab (1), shows
     * the rest list.
     */
    private final int lessonTab;

    private final int restTab;

    private ImageButton confirmButton;

    private ImageButton backButton;

    private ListView lessonList;

    private ListView restList;

    private ClassListAdapter lessonAdapter;

    private ClassListAdapter restAdapter;

    private View header;

    /**
     * Snapshot taken in handleBack and written back by refreshButtons. Both stay 0 until
     * handleBack first runs.
     */
    private int savedLessonMinute;

    private int savedRestMinute;

    private ViewGroup editLayer;

    /**
     * Starts as UNIVERSITY (60 and 0 minutes). setTimetableType switches it to another constant.
     */
    private LessonMinuteType minuteType;

    private ViewGroup lessonView;

    public WriteStubLessonTime(
        Context context,
        AppCompatActivity activity,
        WriteListener writeListener,
        OnWriteActivityModeListener onWriteActivityModeListener
    ) {
        super(context, activity, writeListener, onWriteActivityModeListener);
        lessonTab = 0;
        restTab = 1;
        minuteType = LessonMinuteType.UNIVERSITY;
    }

    @Override
    protected void bindEvent(final EventData eventData) {
    }

    public void onTypeChanged(int newType) {

    }

    @Override
    public void editStart() {

    }

    @Override
    protected ViewGroup getStubView2() {
        return editLayer;
    }

    @Override
    protected Bundle getStubValue() {
        // With the default university constant, the bundle holds lessonMinute 60 and restMinute 0.
        Bundle bundle = new Bundle();
        bundle.putInt(LESSON_MINUTE_KEY, minuteType.lessonMinute);
        bundle.putInt(REST_MINUTE_KEY, minuteType.restMinute);
        return bundle;
    }

    @Override
    protected boolean isEditable() {
        return true;
    }

    @Override
    protected void refreshButtons() {
        // Back undoes every item click made since handleBack by copying the snapshot into
        // minuteType. The adapters keep their selection, but inflateEditView reapplies minuteType
        // the next time the layer opens.
        super.refreshButtons();

        minuteType.lessonMinute = savedLessonMinute;
        minuteType.restMinute = savedRestMinute;

        hideEditLayer();
    }

    @Override
    protected void enterEditMode() {
        super.enterEditMode();

        // After onItemClick the adapter selections equal minuteType. showLessonTime inflates the
        // summary view if it does not exist yet.
        showLessonTime((Integer) lessonAdapter.getSelectedItem(), (Integer) restAdapter.getSelectedItem());
        hideEditLayer();
    }

    @Override
    protected void onStubShown() {
    }

    @Override
    public void onStubHidden() {
        super.onStubHidden();
        // Restores all four enum constants to their defaults, so custom minutes do not survive
        // hiding the stub.
        minuteType.setDefault();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.write_lesson_time_title) {
            selectTab(lessonTab);

        } else if (vId == R.id.write_rest_time_title) {
            selectTab(restTab);

        } else if (vId == R.id.write_back) {
            refreshButtons();

        } else if (vId == R.id.write_confirm) {
            enterEditMode();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position refers to whichever list is visible, and lessonList's visibility decides
        // which adapter it belongs to.
        if (lessonList.getVisibility() == View.VISIBLE) {
            int preLessonMinute = (Integer) lessonAdapter.getSelectedItem();
            lessonAdapter.setSelectedItem(lessonAdapter.getItem(position));

            // 이전 선택 값과 달라졌는지 여부 체크
            if (preLessonMinute != (Integer) lessonAdapter.getSelectedItem()) {
                // Shown only when the value actually changes: 45 to 50 shows the button, 50 to 50
                // does not.
                writeListener.setVisibleAddBtn(true);
            }
        } else {
            int preRestMinute = (Integer) restAdapter.getSelectedItem();
            restAdapter.setSelectedItem(restAdapter.getItem(position));

            // 이전 선택 값과 달라졌는지 여부 체크
            if (preRestMinute != (Integer) restAdapter.getSelectedItem()) {
                writeListener.setVisibleAddBtn(true);
            }
        }

        // Both selections are copied into minuteType every time, so the constant always reflects
        // the edit layer.
        minuteType.lessonMinute = (Integer) lessonAdapter.getSelectedItem();
        minuteType.restMinute = (Integer) restAdapter.getSelectedItem();

        applyMinutes(minuteType.lessonMinute, minuteType.restMinute);
    }

    @Override
    protected void handleBack() {
        super.handleBack();

        hideKeyboard3();
        // The snapshot must be taken before any item click changes minuteType. lessonView.getY()
        // requires showLessonTime to have run before.
        savedLessonMinute = minuteType.lessonMinute;
        savedRestMinute = minuteType.restMinute;

        inflateEditView();
        showStubAt(editLayer, this, lessonView.getY());
    }

    private void hideEditLayer() {
        hideStub(editLayer);
    }

    private void hideLessonTimeView() {
        if (lessonView != null && lessonView.getVisibility() == View.VISIBLE) {
            lessonView.setVisibility(View.GONE);
        }
    }

    private void inflateEditView() {
        // When the layer is reused, minuteType is reapplied to the adapters and the lesson tab is
        // selected again, instead of inflating the ViewStub a second time.
        if (editLayer != null) {
            applyMinutes(minuteType.lessonMinute, minuteType.restMinute);
            selectTab(lessonTab);
            return;
        }

        final ViewStub viewStub = (ViewStub) activity.findViewById(R.id.write_timetable_class_time_edit_stub);
        final View stubView = viewStub.inflate();

        header = stubView.findViewById(R.id.write_header);

        editLayer = (ViewGroup) stubView.findViewById(R.id.write_timetable_class_time_edit_layer);
        // The layer itself is registered too, but onClick matches no action for its id.
        editLayer.setOnClickListener(this);
        editLayer.findViewById(R.id.write_lesson_time_title).setOnClickListener(this);
        editLayer.findViewById(R.id.write_rest_time_title).setOnClickListener(this);

        backButton = (ImageButton) stubView.findViewById(R.id.write_back);
        backButton.setOnClickListener(this);

        confirmButton = (ImageButton) stubView.findViewById(R.id.write_confirm);
        confirmButton.setOnClickListener(this);

        // The lists must exist before updateMinuteTexts, which reads the adapter selections.
        setupLessonList();
        setupRestList();

        updateMinuteTexts();

        selectTab(lessonTab);
        bindHeaderView(stubView);
    }

    private void selectTab(int tabId) {
        editLayer.findViewById(R.id.write_lesson_time_title).setSelected(tabId == lessonTab);
        editLayer.findViewById(R.id.write_rest_time_title).setSelected(tabId != lessonTab);

        lessonList.setVisibility(tabId == lessonTab ? View.VISIBLE : View.GONE);
        restList.setVisibility(tabId == lessonTab ? View.GONE : View.VISIBLE);
    }

    private void setupLessonList() {
        lessonList = (ListView) editLayer.findViewById(R.id.write_lesson_time_list);
        lessonList.setOnItemClickListener(this);

        // The minutes are boxed into an Object list for the adapter, and the initial selection is
        // the current lessonMinute.
        final int[] lessonMinutes = context.getResources().getIntArray(R.array.timetable_classtime_minute);
        final ArrayList<Object> list = new ArrayList<>();
        for (int minute : lessonMinutes) {
            list.add(minute);
        }

        lessonAdapter = new ClassListAdapter(
            context,
            list,
            ClassListAdapter.ClassListType.TYPE_MINUTE,
            minuteType.lessonMinute
        );
        lessonList.setAdapter(lessonAdapter);
    }

    private void setupRestList() {
        restList = (ListView) editLayer.findViewById(R.id.write_rest_time_list);
        restList.setOnItemClickListener(this);

        final int[] restMinutes = context.getResources().getIntArray(R.array.timetable_resttime_minute);
        final ArrayList<Object> list = new ArrayList<>();
        for (int minute : restMinutes) {
            list.add(minute);
        }

        restAdapter = new ClassListAdapter(
            context,
            list,
            ClassListAdapter.ClassListType.TYPE_MINUTE,
            minuteType.restMinute
        );
        restList.setAdapter(restAdapter);
    }

    private void showLessonTimeView() {
        if (lessonView != null && lessonView.getVisibility() == View.GONE) {
            lessonView.setVisibility(View.VISIBLE);
        }
    }

    private void applyMinutes(int lessonMinute, int restMinute) {
        // The selected values are passed as ints, matching the boxed Integer items the lists hold.
        lessonAdapter.setSelectedItem(lessonMinute);
        restAdapter.setSelectedItem(restMinute);

        updateMinuteTexts();
    }

    private void updateMinuteTexts() {
        // Both labels are formatted with time_table_picker_minute from the adapter selections, not
        // from minuteType.
        final TextView lessonMinuteTextView = (TextView) editLayer.findViewById(R.id.write_lesson_time);
        lessonMinuteTextView.setText(
            context.getString(R.string.time_table_picker_minute, (Integer) lessonAdapter.getSelectedItem())
        );

        final TextView restMinuteTextView = (TextView) editLayer.findViewById(R.id.write_rest_time);
        restMinuteTextView.setText(
            context.getString(R.string.time_table_picker_minute, (Integer) restAdapter.getSelectedItem())
        );
    }

    /**
     * Acts on all four constants, not only the current one.
     */
    public void resetDefaultMinutes() {
        minuteType.setDefault();
    }

    public void setLessonViewVisibility(int visibility) {
        if (lessonView == null) {
            return;
        }

        lessonView.setVisibility(visibility);
    }

    public void showLessonTime(int lessonMinute, int restMinute) {
        // Inflates the summary stub on the first call only. Setting the click listener casts the
        // activity, so it must be a WriteTimetableActivity.
        if (lessonView == null) {
            final ViewStub viewStub = (ViewStub) activity.findViewById(R.id.write_timetable_lessontime_view_stub);
            final View stubView = viewStub.inflate();

            lessonView = (ViewGroup) stubView.findViewById(R.id.write_timetable_lessontime_view_layer);
            lessonView.setOnClickListener((WriteTimetableActivity) activity);
        }

        final TextView lessonTimeTextView = (TextView) lessonView.findViewById(R.id.write_timetable_lessontime);
        // The format receives the lesson minutes first and the rest minutes second.
        lessonTimeTextView.setText(
            String.format(
                context.getResources().getString(R.string.timetable_lesson_time),
                lessonMinute,
                restMinute
            )
        );
    }

    public void setTimetableType(TimetableType timetableType) {
        minuteType = LessonMinuteType.of(timetableType);

        // University hides the summary. Other types show it with the constant's current values,
        // which may already hold edited minutes.
        if (timetableType == TimetableType.UNIVERSITY) {
            hideLessonTimeView();
            return;
        }

        showLessonTime(minuteType.lessonMinute, minuteType.restMinute);
        showLessonTimeView();
    }

    /**
     * Each constant pairs a timetable type code with default lesson and rest minutes, and these
     * minutes can be changed at run time.
     */
    private enum LessonMinuteType {
        UNIVERSITY(TimetableType.UNIVERSITY.getCode(), UNIVERSITY_LESSON_MINUTE,
                   UNIVERSITY_REST_MINUTE), HIGH_SCHOOL(
            TimetableType.HIGH_SCHOOL.getCode(), HIGH_SCHOOL_LESSON_MINUTE,
            HIGH_SCHOOL_REST_MINUTE
        ), MIDDLE_SCHOOL(
            TimetableType.MIDDLE_SCHOOL.getCode(), MIDDLE_SCHOOL_LESSON_MINUTE,
            MIDDLE_SCHOOL_REST_MINUTE
        ), ELEMENTARY_SCHOOL(
            TimetableType.ELEMENTARY_SCHOOL.getCode(), ELEMENTARY_SCHOOL_LESSON_MINUTE,
            ELEMENTARY_SCHOOL_REST_MINUTE
        );

        private int timetableTypeCode;

        private int lessonMinute;

        private int restMinute;

        LessonMinuteType(int timetableTypeCode, int lessonMinute, int restMinute) {
            this.timetableTypeCode = timetableTypeCode;
            this.lessonMinute = lessonMinute;
            this.restMinute = restMinute;
        }

        public static LessonMinuteType of(TimetableType timetableType) {
            // Linear search by code. A type with no matching code falls back to UNIVERSITY.
            for (LessonMinuteType lessonMinuteType : values()) {
                if (lessonMinuteType.timetableTypeCode == timetableType.getCode()) {
                    return lessonMinuteType;
                }
            }
            return UNIVERSITY;
        }

        /**
         * Uses no receiver state: any constant resets all four, for example ELEMENTARY_SCHOOL back
         * to 40 and 10.
         */
        public void setDefault() {
            UNIVERSITY.lessonMinute = UNIVERSITY_LESSON_MINUTE;
            UNIVERSITY.restMinute = UNIVERSITY_REST_MINUTE;

            HIGH_SCHOOL.lessonMinute = HIGH_SCHOOL_LESSON_MINUTE;
            HIGH_SCHOOL.restMinute = HIGH_SCHOOL_REST_MINUTE;

            MIDDLE_SCHOOL.lessonMinute = MIDDLE_SCHOOL_LESSON_MINUTE;
            MIDDLE_SCHOOL.restMinute = MIDDLE_SCHOOL_REST_MINUTE;

            ELEMENTARY_SCHOOL.lessonMinute = ELEMENTARY_SCHOOL_LESSON_MINUTE;
            ELEMENTARY_SCHOOL.restMinute = ELEMENTARY_SCHOOL_REST_MINUTE;
        }
    }
}
