/*
 * Lets the user pick class and break lengths in minutes for a timetable entry, and shows the
 * result in a summary row. The current minutes live in the LessonMinuteType enum constants, one
 * pair per timetable type, so every instance shares them and they last until reset. onStubConfirm
 * saves the pair, opens a two-tab edit layer whose lists write each pick straight into the enum,
 * and places the layer at the summary row. The back button restores the saved pair and the confirm
 * button copies the adapters' picks into the summary row; both then hide the layer. getStubData
 * returns the pair in a Bundle.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType;
import com.nhn.android.calendar.core.mobile.ui.extension.EdgeToEdgeKt;
import com.nhn.android.calendar.feature.write.ui.adapter.ClassListAdapter;
import com.nhn.android.calendar.legacy.model.db.event.EventData;

import java.util.ArrayList;

/**
 * 일정 등록 > 수업 정보
 * 등록: 수업 시간
 * 편집: 수업, 쉬는 시간
 */
public class WriteStubLessonTime extends WriteStub<Bundle> implements StubListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Maps a timetable type code to mutable lesson and break minutes, seeded from the constants
     * below. The static setters change the fields, so an edit for one type is seen everywhere that
     * type is used.
     */
    private enum LessonMinuteType {
        UNIVERSITY(TimetableType.UNIVERSITY.getCode(), UNIVERSITY_LESSON_MINUTE, UNIVERSITY_REST_MINUTE),
        HIGH_SCHOOL(TimetableType.HIGH_SCHOOL.getCode(), HIGH_SCHOOL_LESSON_MINUTE, HIGH_SCHOOL_REST_MINUTE),
        MIDDLE_SCHOOL(TimetableType.MIDDLE_SCHOOL.getCode(), MIDDLE_SCHOOL_LESSON_MINUTE, MIDDLE_SCHOOL_REST_MINUTE),
        ELEMENTARY_SCHOOL(TimetableType.ELEMENTARY_SCHOOL.getCode(), ELEMENTARY_SCHOOL_LESSON_MINUTE, ELEMENTARY_SCHOOL_REST_MINUTE);

        private int timetableTypeCode;
        private int lessonMinute;
        private int restMinute;

        static int getLessonMinute(LessonMinuteType type) {
            return type.lessonMinute;
        }

        static int getRestMinute(LessonMinuteType type) {
            return type.restMinute;
        }

        static void setLessonMinute(LessonMinuteType type, int minute) {
            type.lessonMinute = minute;
        }

        static void setRestMinute(LessonMinuteType type, int minute) {
            type.restMinute = minute;
        }

        LessonMinuteType(int timetableTypeCode, int lessonMinute, int restMinute) {
            this.timetableTypeCode = timetableTypeCode;
            this.lessonMinute = lessonMinute;
            this.restMinute = restMinute;
        }

        /**
         * Matches on type code; a type with no matching constant falls back to UNIVERSITY.
         */
        public static LessonMinuteType of(TimetableType timetableType) {
            for (LessonMinuteType type : LessonMinuteType.values()) {
                if (type.timetableTypeCode == timetableType.getCode())
                    return type;
            }
            return UNIVERSITY;
        }

        /**
         * Restores all four constants to their defaults, whichever constant it is called on.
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

    /**
     * Defaults per type in minutes: university 60 with no break, high school 50 plus 10, middle
     * school 45 plus 10, elementary 40 plus 10.
     */
    private static final int UNIVERSITY_LESSON_MINUTE = 60;
    private static final int UNIVERSITY_REST_MINUTE = 0;

    private static final int HIGH_SCHOOL_LESSON_MINUTE = 50;
    private static final int HIGH_SCHOOL_REST_MINUTE = 10;

    private static final int MIDDLE_SCHOOL_LESSON_MINUTE = 45;
    private static final int MIDDLE_SCHOOL_REST_MINUTE = 10;

    private static final int ELEMENTARY_SCHOOL_LESSON_MINUTE = 40;
    private static final int ELEMENTARY_SCHOOL_REST_MINUTE = 10;

    /**
     * Bundle keys under which getStubData stores the two minute values.
     */
    public static String LESSON_MINUTE_KEY = "lessonMinute";
    public static String REST_MINUTE_KEY = "restMinute";

    private ViewGroup lessonTimeView;
    private ViewGroup editLayer;

    private ImageButton backButton;
    private ImageButton confirmButton;

    private ListView lessonListView;
    private ListView restListView;

    private ClassListAdapter lessonAdapter;
    private ClassListAdapter restAdapter;

    /**
     * Saved in onStubConfirm and written back to the enum by updateEditState, so leaving with the
     * back button drops any list picks made since.
     */
    private int savedLessonMinute;
    private int savedRestMinute;

    private View headerView;

    /**
     * Tab indices for selectTab; any index other than lessonTab selects the break tab.
     */
    private final int lessonTab = 0;
    private final int restTab = 1;

    /**
     * Starts as UNIVERSITY; setTimetableType replaces it.
     */
    private LessonMinuteType lessonMinuteType = LessonMinuteType.UNIVERSITY;

    public WriteStubLessonTime(Context context, AppCompatActivity activity, WriteListener listener, OnWriteActivityModeListener editModeListener) {
        super(context, activity, listener, editModeListener);
    }

    /**
     * Hands editLayer to hideWithAnimation; both the back path and the confirm path end here.
     */
    private void refreshEditLayer() {
        hideWithAnimation(editLayer);
    }

    private void hideLessonTimeView() {
        if (lessonTimeView != null && lessonTimeView.getVisibility() == View.VISIBLE) {
            lessonTimeView.setVisibility(View.GONE);
        }
    }

    /**
     * A ViewStub can be inflated only once, so later calls reuse the layer: they push the enum's
     * current minutes into the adapters and go back to the lesson tab. The first call inflates the
     * layer and wires the tab titles, the back and confirm buttons, and the layer itself, whose
     * own clicks match no branch in onClick.
     */
    private void openEditLayer() {
        if (editLayer != null) {
            applyMinutes(LessonMinuteType.getLessonMinute(lessonMinuteType), LessonMinuteType.getRestMinute(lessonMinuteType));
            selectTab(lessonTab);
            return;
        }

        ViewStub viewStub = (ViewStub) activity.findViewById(R.id.write_timetable_class_time_edit_stub);
        View inflated = viewStub.inflate();
        headerView = inflated.findViewById(R.id.write_header);
        editLayer = (ViewGroup) inflated.findViewById(R.id.write_timetable_class_time_edit_layer);

        editLayer.setOnClickListener(this);
        editLayer.findViewById(R.id.write_lesson_time_title).setOnClickListener(this);
        editLayer.findViewById(R.id.write_rest_time_title).setOnClickListener(this);
        backButton = inflated.findViewById(R.id.write_back);
        backButton.setOnClickListener(this);
        confirmButton = inflated.findViewById(R.id.write_confirm);
        confirmButton.setOnClickListener(this);

        initLessonList();
        initRestList();
        updateMinuteTexts();
        selectTab(lessonTab);
        attachHeaderView(inflated);
    }

    /**
     * Sets the header's top padding to the status bar inset, keeps its other padding, and returns
     * the insets as received.
     */
    @NonNull
    private WindowInsetsCompat applyWindowInsets(
            @NonNull View view,
            @NonNull WindowInsetsCompat insets,
            @NonNull Insets initialPadding,
            @NonNull Insets paddingWithIme
    ) {
        int topPadding = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        headerView.setPadding(headerView.getPaddingLeft(), topPadding, headerView.getPaddingRight(), headerView.getPaddingBottom());
        return insets;
    }

    /**
     * Exactly one list is visible at a time, and onItemClick relies on this to tell which list was
     * tapped.
     */
    private void selectTab(int tabIndex) {
        editLayer.findViewById(R.id.write_lesson_time_title).setSelected(tabIndex == lessonTab);
        editLayer.findViewById(R.id.write_rest_time_title).setSelected(tabIndex != lessonTab);
        lessonListView.setVisibility(tabIndex == lessonTab ? View.VISIBLE : View.GONE);
        restListView.setVisibility(tabIndex == lessonTab ? View.GONE : View.VISIBLE);
    }

    private void enableEdgeToEdge() {
        EdgeToEdgeKt.applyEdgeToEdgeInsets(editLayer, this::applyWindowInsets);
    }

    /**
     * Choices come from an int resource array; the first selection is the enum's current lesson
     * minute.
     */
    private void initLessonList() {
        lessonListView = (ListView) editLayer.findViewById(R.id.write_lesson_time_list);
        lessonListView.setOnItemClickListener(this);

        int[] lessonMinutes = context.getResources().getIntArray(R.array.timetable_classtime_minute);

        ArrayList<Object> lessonList = new ArrayList<>();
        for (int value : lessonMinutes) {
            lessonList.add(value);
        }

        lessonAdapter = new ClassListAdapter(context, lessonList, ClassListAdapter.ClassListType.TYPE_MINUTE, LessonMinuteType.getLessonMinute(lessonMinuteType));

        lessonListView.setAdapter(lessonAdapter);
    }

    /**
     * Same as initLessonList, but for break minutes, with its own resource array and the enum's
     * current break minute.
     */
    private void initRestList() {
        restListView = (ListView) editLayer.findViewById(R.id.write_rest_time_list);
        restListView.setOnItemClickListener(this);

        int[] lessonMinutes = context.getResources().getIntArray(R.array.timetable_resttime_minute);

        ArrayList<Object> lessonList = new ArrayList<>();
        for (int value : lessonMinutes) {
            lessonList.add(value);
        }

        restAdapter = new ClassListAdapter(context, lessonList, ClassListAdapter.ClassListType.TYPE_MINUTE, LessonMinuteType.getRestMinute(lessonMinuteType));

        restListView.setAdapter(restAdapter);
    }

    private void showLessonTimeView() {
        if (lessonTimeView != null && lessonTimeView.getVisibility() == View.GONE) {
            lessonTimeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs both adapters, so it only works after the edit layer has been built.
     */
    private void applyMinutes(int lessonMinute, int restMinute) {
        lessonAdapter.setSelectedItem(lessonMinute);
        restAdapter.setSelectedItem(restMinute);
        updateMinuteTexts();
    }

    /**
     * The labels mirror the adapters' selections, unboxed to int, and not the enum, so they must
     * be refreshed after every selection change.
     */
    private void updateMinuteTexts() {
        TextView lessonTimeTextView = (TextView) editLayer.findViewById(R.id.write_lesson_time);
        lessonTimeTextView.setText(context.getString(R.string.time_table_picker_minute, (int) lessonAdapter.getSelectedItem()));

        TextView restTimeTextView = (TextView) editLayer.findViewById(R.id.write_rest_time);
        restTimeTextView.setText(context.getString(R.string.time_table_picker_minute, (int) restAdapter.getSelectedItem()));
    }

    /**
     * Inflates the summary row on first use. Its clicks go to the hosting activity, which must be
     * a WriteTimetableActivity or the cast throws ClassCastException.
     */
    public void bindLessonTime(int lessonMinute, int restMinute) {
        if (lessonTimeView == null) {
            ViewStub viewStub = (ViewStub) activity.findViewById(R.id.write_timetable_lessontime_view_stub);
            View inflated = viewStub.inflate();
            lessonTimeView = (ViewGroup) inflated.findViewById(R.id.write_timetable_lessontime_view_layer);
            lessonTimeView.setOnClickListener((WriteTimetableActivity) activity);
            // Reports the row as a Button so accessibility services announce it as one.
            lessonTimeView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);

                    info.setClassName(Button.class.getName());
                }
            });
        }

        TextView lessonTimeTextView = (TextView) lessonTimeView.findViewById(R.id.write_timetable_lessontime);
        // Fills the format with lesson minutes, then break minutes; for example 50 and 10 for a
        // high school timetable at its defaults.
        lessonTimeTextView.setText(String.format(context.getResources().getString(R.string.timetable_lesson_time), lessonMinute, restMinute));
    }

    @Override
    public void onStubEvent() {
        return;
    }

    @Override
    protected void bindEventData(EventData eventData) {
        return;
    }

    /**
     * Reads from the enum, not the adapters, so it works before the edit layer exists.
     */
    @Override
    protected Bundle getStubData() {
        final Bundle bundle = new Bundle();
        bundle.putInt(LESSON_MINUTE_KEY, LessonMinuteType.getLessonMinute(lessonMinuteType));
        bundle.putInt(REST_MINUTE_KEY, LessonMinuteType.getRestMinute(lessonMinuteType));
        return bundle;
    }

    @Override
    protected ViewGroup getStubView() {
        return editLayer;
    }

    public void onLessonMinuteChanged(int minutes) {
        return;
    }

    /**
     * UNIVERSITY hides the summary row. Other types inflate the row if needed and fill it with
     * that type's minutes; for example, MIDDLE_SCHOOL at its defaults shows 45 and 10.
     */
    public void setTimetableType(TimetableType timetableType) {
        this.lessonMinuteType = LessonMinuteType.of(timetableType);

        if (timetableType == TimetableType.UNIVERSITY) {
            hideLessonTimeView();
        } else {
            bindLessonTime(LessonMinuteType.getLessonMinute(this.lessonMinuteType), LessonMinuteType.getRestMinute(this.lessonMinuteType));
            showLessonTimeView();
        }
    }

    public void resetDefaults() {
        lessonMinuteType.setDefault();
    }

    /**
     * Does nothing until bindLessonTime has inflated the row.
     */
    public void setLessonTimeVisibility(int visibility) {
        if(lessonTimeView == null)
            return;
        lessonTimeView.setVisibility(visibility);
    }

    /**
     * Back button: writes the saved pair back to the enum. The adapters keep the dropped picks
     * until openEditLayer applies the enum values again next time.
     */
    @Override
    protected void updateEditState() {
        super.updateEditState();

        LessonMinuteType.setLessonMinute(lessonMinuteType, savedLessonMinute);
        LessonMinuteType.setRestMinute(lessonMinuteType, savedRestMinute);
        refreshEditLayer();
    }

    /**
     * Confirm button: the enum already holds the picks from onItemClick, so only the summary row
     * needs updating from the adapters before the layer hides.
     */
    @Override
    protected void enterEditMode() {
        super.enterEditMode();

        bindLessonTime((int) lessonAdapter.getSelectedItem(), (int) restAdapter.getSelectedItem());
        refreshEditLayer();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.write_lesson_time_title) {
            selectTab(lessonTab);
            return;
        }
        if (viewId == R.id.write_rest_time_title) {
            selectTab(restTab);
            return;
        }
        if (viewId == R.id.write_back) {
            updateEditState();
            return;
        }
        if (viewId == R.id.write_confirm) {
            enterEditMode();
        }
    }

    /**
     * The tapped list is decided by visibility, not by parent. The edit flag is set only when the
     * pick differs: at high school defaults, tapping 45 in the lesson list turns 50 into 45 and
     * flags an edit, while tapping 50 again flags nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (lessonListView.getVisibility() == View.VISIBLE) {
            int previous = (int) lessonAdapter.getSelectedItem();
            lessonAdapter.setSelectedItem(lessonAdapter.getItem(position));
            if (previous != (int) lessonAdapter.getSelectedItem()) {
                writeListener.setEditChanged(true);
            }
        } else {
            int previous = (int) restAdapter.getSelectedItem();
            restAdapter.setSelectedItem(restAdapter.getItem(position));
            if (previous != (int) restAdapter.getSelectedItem()) {
                writeListener.setEditChanged(true);
            }
        }

        // Both picks go into the shared enum on every tap, and then the labels are refreshed from
        // it.
        LessonMinuteType.setLessonMinute(lessonMinuteType, (int) lessonAdapter.getSelectedItem());
        LessonMinuteType.setRestMinute(lessonMinuteType, (int) restAdapter.getSelectedItem());
        applyMinutes(LessonMinuteType.getLessonMinute(lessonMinuteType), LessonMinuteType.getRestMinute(lessonMinuteType));
    }

    @Override
    protected boolean isCloseable() {
        return true;
    }

    /**
     * Also resets the minutes of every timetable type, not only the current one.
     */
    @Override
    public void resetToDefault() {
        super.resetToDefault();
        lessonMinuteType.setDefault();
    }

    @Override
    protected void onStubShow() {
        return;
    }

    /**
     * lessonTimeView must already be inflated, since its Y position places the layer. The pair is
     * saved before the layer opens, so the back button can undo any later picks.
     */
    @Override
    protected void onStubConfirm() {
        super.onStubConfirm();

        clearFocus();

        savedLessonMinute = LessonMinuteType.getLessonMinute(lessonMinuteType);
        savedRestMinute = LessonMinuteType.getRestMinute(lessonMinuteType);

        openEditLayer();
        enableEdgeToEdge();
        showAt(editLayer, this, lessonTimeView.getY());
    }
}
