/*
 * Edits and summarizes a timetable's cleaning-time setting (which period it follows and how many
 * minutes it lasts) through two lazily inflated layers: a summary row built by updateSummaryText
 * and an editor built on the first showEditor call, with an on/off toggle and two lists. The live
 * values are kept in the mutable fields of whichever shared CleanTimeType constant
 * setTimetableType selects. List taps write into that constant, back restores the snapshot
 * showEditor took, and confirm pushes the adapter selections into the summary. getStubValue
 * reports the values, or -1 and 0 when the toggle is off.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.TimetableType;
import com.nhn.android.calendar.ui.adapter.ClassListAdapter;
import com.nhn.android.calendar.ui.views.TintSwitchCompat;

import java.util.ArrayList;

/**
 * 시간표 청소시간 편집 스텁
 */
public class WriteStubCleanTime extends WriteStub implements StubListener,
		AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Marks "no cleaning period". It is the UNIVERSITY default and is what getStubValue reports
	 * when the toggle is off.
	 */
	private static final int NO_CLEAN_CLASS = -1;
	private static final int NO_CLEAN_MINUTE = 0;

	private static final int HIGH_SCHOOL_CLEAN_CLASS = 8;
	private static final int HIGH_SCHOOL_CLEAN_MINUTE = 30;

	private static final int MIDDLE_SCHOOL_CLEAN_CLASS = 6;
	private static final int MIDDLE_SCHOOL_CLEAN_MINUTE = 30;

	private static final int ELEMENTARY_SCHOOL_CLEAN_CLASS = 6;
	private static final int ELEMENTARY_SCHOOL_CLEAN_MINUTE = 30;

	public static String CLEAN_CLASS_KEY = "cleanClass";
	public static String CLEAN_MINUTE_KEY = "cleanMinute";

	private View header;

	private ViewGroup viewLayer;
	private ViewGroup editLayer;
	private ImageButton backButton;
	private ImageButton confirmButton;
	private View textLayer;
	private TintSwitchCompat toggleButton;

	private ListView classList;
	private ListView minuteList;

	private ClassListAdapter classAdapter;
	private ClassListAdapter minuteAdapter;

	/**
	 * Snapshot taken by showEditor before editing, written back into cleanType by refreshButtons
	 * when the user presses back.
	 */
	private int savedCleanClass;
	private int savedCleanMinute;

	/**
	 * selectTab shows the class list for startMode and the minute list for any other value.
	 */
	private final int startMode = 0;
	private final int endMode = 1;

	/**
	 * Points at a shared enum constant, so writes to cleanClass and cleanMinute change that
	 * constant itself and last until setDefault resets them.
	 */
	private CleanTimeType cleanType;

	/**
	 * The adapter is built over this same list, so fillClassItems refills it in place and only has
	 * to notify the adapter.
	 */
	ArrayList<Object> classItems;

	public WriteStubCleanTime(Context context, AppCompatActivity activity, WriteStub.WriteListener writeListener, OnWriteActivityModeListener onWriteActivityModeListener) {
		super(context, activity, writeListener, onWriteActivityModeListener);
		cleanType = CleanTimeType.HIGH_SCHOOL;
		classItems = new ArrayList<>();
	}

	private void showEditLayer() {
		hideStub(editLayer);
	}

	private void hideViewLayer() {
		if (viewLayer != null && viewLayer.getVisibility() == View.VISIBLE) {
			viewLayer.setVisibility(View.GONE);
		}
	}

	/**
	 * The first call inflates and wires the editor. Later calls only re-apply the current
	 * cleanType values and the toggle state. Both adapters must exist before updateTexts and
	 * applyToggleState, because those read the adapter selections and switch list visibility.
	 */
	private void bindEditLayer(boolean visibleInfo) {
		if (editLayer != null) {
			applyValues(cleanType.cleanClass, cleanType.cleanMinute);
			applyToggleState(visibleInfo);
			return;
		}

		View editStub = writeListener.inflateViewStub(R.id.write_timetable_cleantime_edit_stub);
		header = editStub.findViewById(R.id.write_header);

		editLayer = (ViewGroup) editStub.findViewById(R.id.write_timetable_cleantime_edit_layer);
		editLayer.setOnClickListener(this);
		editLayer.findViewById(R.id.write_cleantime_class_title).setOnClickListener(this);
		editLayer.findViewById(R.id.write_cleantime_time_title).setOnClickListener(this);

		toggleButton = editLayer.findViewById(R.id.write_cleantime_toggle_button);
		toggleButton.setTintColor(uiColor.getThemeColor());

		backButton = editStub.findViewById(R.id.write_back);
		backButton.setOnClickListener(this);
		confirmButton = editStub.findViewById(R.id.write_confirm);
		confirmButton.setOnClickListener(this);

		setupClassList();
		setupMinuteList();
		updateTexts();
		applyToggleState(visibleInfo);
        bindHeaderView(editStub);

		// Attached last so that the setChecked call in the first applyToggleState does not run
		// onToggleChanged and show the add button.
		toggleButton.setOnCheckedChangeListener((v, isChecked) -> onToggleChanged(v, isChecked));
	}

	/**
	 * updateSummaryText shows the text layer only when the toggle is off, so a hidden text layer
	 * means the editor should reopen with the toggle on.
	 */
	private boolean isTextLayerHidden() {
		return textLayer.getVisibility() != View.VISIBLE;
	}

	/**
	 * Same layout switch as applyToggleState, but a user flip also marks the form as changed
	 * through setVisibleAddBtn.
	 */
	private void onToggleChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			editLayer.findViewById(R.id.write_timetable_cleantime_edit_data_layer).setVisibility(View.VISIBLE);
			selectTab(startMode);
		} else {
			editLayer.findViewById(R.id.write_timetable_cleantime_edit_data_layer).setVisibility(View.GONE);
			classList.setVisibility(View.GONE);
			minuteList.setVisibility(View.GONE);
		}
		writeListener.setVisibleAddBtn(true);
	}

	private void applyToggleState(boolean visibleInfo) {
		toggleButton.setChecked(visibleInfo);

		if (visibleInfo) {
			editLayer.findViewById(R.id.write_timetable_cleantime_edit_data_layer).setVisibility(View.VISIBLE);
			selectTab(startMode);
		} else {
			editLayer.findViewById(R.id.write_timetable_cleantime_edit_data_layer).setVisibility(View.GONE);
			classList.setVisibility(View.GONE);
			minuteList.setVisibility(View.GONE);
		}
	}

	private void selectTab(int mode) {
		editLayer.findViewById(R.id.write_cleantime_class_title).setSelected(mode == startMode);
		editLayer.findViewById(R.id.write_cleantime_time_title).setSelected(mode != startMode);

		classList.setVisibility(mode == startMode ? View.VISIBLE : View.GONE);
		minuteList.setVisibility(mode == startMode ? View.GONE : View.VISIBLE);
	}

	/**
	 * The initial selection is cleanType.cleanClass. classItems may still be empty if
	 * limitCleanClass has not yet filled it.
	 */
	private void setupClassList() {
		classList = (ListView) editLayer.findViewById(R.id.write_cleantime_class_list);
		classList.setOnItemClickListener(this);
		classList.setVisibility(View.VISIBLE);

		classAdapter = new ClassListAdapter(context, classItems,
				ClassListAdapter.ClassListType.TYPE_CLASS, cleanType.cleanClass);
		classList.setAdapter(classAdapter);
	}

	private void setupMinuteList() {
		minuteList = (ListView) editLayer.findViewById(R.id.write_cleantime_time_list);
		minuteList.setOnItemClickListener(this);
		minuteList.setVisibility(View.VISIBLE);

		// The minute choices come from a resource int array, boxed so the shared Object-based
		// adapter can hold them.
		int[] minutes = context.getResources().getIntArray(R.array.timetable_notclasstime_minute);
		ArrayList<Object> minuteValues = new ArrayList<Object>();
		for (int minute : minutes) {
			minuteValues.add(minute);
		}

		minuteAdapter = new ClassListAdapter(context, minuteValues,
				ClassListAdapter.ClassListType.TYPE_MINUTE, cleanType.cleanMinute);
		minuteList.setAdapter(minuteAdapter);
	}

	private void showViewLayer() {
		if (viewLayer != null && viewLayer.getVisibility() == View.GONE) {
			viewLayer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Keeps only the resource class numbers that do not exceed classItemCount. For example, with a
	 * count of 6 an entry 8 is dropped and an entry 6 is kept.
	 */
	private void fillClassItems(int classItemCount) {
		classItems.clear();

		int[] classNumbers = context.getResources().getIntArray(R.array.timetable_lunch_clean_class_number);
		for (Integer classNumber : classNumbers) {
			if (classNumber <= classItemCount) {
				classItems.add(classNumber);
			}
		}
		if (classAdapter != null) {
			classAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Needs both adapters, so it can only run after bindEditLayer has inflated the editor.
	 */
	private void applyValues(int cleanClass, int cleanMinute) {
		classAdapter.setSelectedItem(cleanClass);
		minuteAdapter.setSelectedItem(cleanMinute);
		updateTexts();
	}

	/**
	 * Casts each adapter's selected item to Integer. The class label gets the "after" suffix
	 * appended.
	 */
	private void updateTexts() {
		String classText = context.getString(R.string.time_table_picker_class, (Integer) classAdapter.getSelectedItem())
				+ context.getString(R.string.time_table_after);
		((TextView) editLayer.findViewById(R.id.write_cleantime_class)).setText(classText);

		((TextView) editLayer.findViewById(R.id.write_cleantime_time))
				.setText(context.getString(R.string.time_table_picker_minute, (Integer) minuteAdapter.getSelectedItem()));
	}

	/**
	 * A null toggle means the editor was never opened, so the cleanType values are reported as
	 * they are. Only an unchecked toggle yields NO_CLEAN_CLASS and NO_CLEAN_MINUTE.
	 */
	@Override
	protected Bundle getStubValue() {
		Bundle bundle = new Bundle();
		if (toggleButton != null && !toggleButton.isChecked()) {
			bundle.putInt(CLEAN_CLASS_KEY, NO_CLEAN_CLASS);
			bundle.putInt(CLEAN_MINUTE_KEY, NO_CLEAN_MINUTE);
		} else {
			bundle.putInt(CLEAN_CLASS_KEY, cleanType.cleanClass);
			bundle.putInt(CLEAN_MINUTE_KEY, cleanType.cleanMinute);
		}
		return bundle;
	}

	@Override
	protected ViewGroup getStubView2() {
		return this.editLayer;
	}

	/**
	 * 청소시간 요약 표시
	 * @param cleanClass 청소 교시
	 * @param cleanMinute 청소시간(분)
	 */
	public void updateSummaryText(int cleanClass, int cleanMinute) {
		// Inflated once. Both click listeners are the hosting activity, so it must be a
		// WriteTimetableActivity or the cast fails.
		if (viewLayer == null) {

			View viewStub = writeListener.inflateViewStub(R.id.write_timetable_cleantime_view_stub);
			viewLayer = viewStub.findViewById(R.id.write_timetable_cleantime_view_layer);
			viewLayer.setOnClickListener((WriteTimetableActivity) activity);
			textLayer = viewLayer.findViewById(R.id.write_cleantime_text_layer);
			textLayer.setOnClickListener((WriteTimetableActivity) activity);
		}

		View layer = viewLayer.findViewById(R.id.write_timetable_cleantime_container);
		TextView layerTextView = (TextView) viewLayer.findViewById(R.id.write_timetable_cleantime);
		// Before the editor exists the toggle is null and the summary shows the values, the same
		// as when the toggle is on.
		if (toggleButton != null && !toggleButton.isChecked()) {
			textLayer.setVisibility(View.VISIBLE);
			layer.setVisibility(View.GONE);
		} else {
			textLayer.setVisibility(View.GONE);
			layer.setVisibility(View.VISIBLE);

			String renewText = String.format(context.getResources()
							.getString(R.string.timetable_lunch_time),
					cleanClass, cleanMinute);
			layerTextView.setText(renewText);
		}
	}

	/**
	 * Refills the class choices, then clamps the current period. With cleanClass 8 and limitClass
	 * 6, cleanClass becomes 6 and the summary is redrawn.
	 */
	public void limitCleanClass(int limitClass) {
		fillClassItems(limitClass);
		if (cleanType.cleanClass > limitClass) {
			cleanType.cleanClass = limitClass;
			updateSummaryText(cleanType.cleanClass, cleanType.cleanMinute);
		}
	}

	/**
	 * Switches to the constant for this type, which still holds any values written to it earlier.
	 * University timetables hide the summary; other types refresh it and show it.
	 */
	public void setTimetableType(TimetableType type) {
		cleanType = CleanTimeType.of(type);

		if (type == TimetableType.UNIVERSITY) {
			hideViewLayer();
		} else {
			if (cleanType.cleanClass == NO_CLEAN_CLASS) {
				cleanType = CleanTimeType.of(type);
			}
			updateSummaryText(cleanType.cleanClass, cleanType.cleanMinute);
			showViewLayer();
		}
	}

	/**
	 * The snapshot must be taken before binding. viewLayer must already exist, because its Y
	 * position anchors the editor.
	 */
	public void showEditor(boolean visibleInfo) {
		savedCleanClass = cleanType.cleanClass;
		savedCleanMinute = cleanType.cleanMinute;

		bindEditLayer(visibleInfo);
		showStubAt(editLayer, this, viewLayer.getY());
	}

	/**
	 * setDefault resets every constant, not only the current one.
	 */
	public void resetDefaults() {
		cleanType.setDefault();
	}

	@Override
	public void editStart() {
		// NOP
	}

	public void setViewLayerVisibility(int visibility) {
		if (viewLayer == null) {
			return;
		}
		viewLayer.setVisibility(visibility);
	}

	@Override
	protected boolean isEditable() {
		return true;
	}

	/**
	 * Back: puts the snapshot back into the shared constant. The adapters pick it up again on the
	 * next bindEditLayer.
	 */
	@Override
	protected void refreshButtons() {
		super.refreshButtons();
		cleanType.cleanClass = savedCleanClass;
		cleanType.cleanMinute = savedCleanMinute;
		showEditLayer();
	}

	/**
	 * Confirm: the summary takes the adapter selections, which onItemClick keeps equal to the
	 * cleanType values.
	 */
	@Override
	protected void enterEditMode() {
		super.enterEditMode();
		updateSummaryText((Integer) classAdapter.getSelectedItem(), (Integer) minuteAdapter.getSelectedItem());
		showEditLayer();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.write_cleantime_class_title) {
			selectTab(startMode);
		} else if (v.getId() == R.id.write_cleantime_time_title) {
			selectTab(endMode);
		} else if (v.getId() == R.id.write_back) {
			refreshButtons();
		} else if (v.getId() == R.id.write_confirm) {
			enterEditMode();
		}
	}

	/**
	 * Both lists share this listener, so the visible one decides which adapter the tap belongs to.
	 * For example, with 8 selected, tapping 6 changes the selection, shows the add button, and
	 * then sets cleanType.cleanClass to 6.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		if (classList.getVisibility() == View.VISIBLE) {
			int oldClass = (Integer) classAdapter.getSelectedItem();
			classAdapter.setSelectedItem(classAdapter.getItem(position));
			if (oldClass != (Integer) classAdapter.getSelectedItem()) {
				writeListener.setVisibleAddBtn(true);
			}
		} else {
			int oldMinute = (Integer) minuteAdapter.getSelectedItem();
			minuteAdapter.setSelectedItem(minuteAdapter.getItem(position));
			if (oldMinute != (Integer) minuteAdapter.getSelectedItem()) {
				writeListener.setVisibleAddBtn(true);
			}
		}

		cleanType.cleanClass = (Integer) classAdapter.getSelectedItem();
		cleanType.cleanMinute = (Integer) minuteAdapter.getSelectedItem();
		applyValues(cleanType.cleanClass, cleanType.cleanMinute);
	}

	/**
	 * Resets every constant's values, including the one cleanType points at.
	 */
	@Override
	public void onStubHidden() {
		super.onStubHidden();
		cleanType.setDefault();
	}

	/**
	 * Reopens the editor with the toggle state inferred from the summary layer.
	 */
	@Override
	protected void handleBack() {
		super.handleBack();
		showEditor(isTextLayerHidden());
	}

    @Override
    protected void onStubShown() {
        super.onStubShown();
    }

    /**
     * The toggle exists only after the first bindEditLayer, hence the null check.
     */
    @Override
	protected void refreshHeaderTint() {
		super.refreshHeaderTint();
		if (toggleButton != null) {
			toggleButton.setTintColor(uiColor.getThemeColor());
		}
	}

	/**
	 * Holds the default cleaning period and minutes for each timetable type, keyed by
	 * TimetableType code. The fields are mutable and double as the current edited values.
	 */
	private enum CleanTimeType {
		UNIVERSITY(TimetableType.UNIVERSITY.getCode(), NO_CLEAN_CLASS, NO_CLEAN_MINUTE),
		HIGH_SCHOOL(TimetableType.HIGH_SCHOOL.getCode(), HIGH_SCHOOL_CLEAN_CLASS, HIGH_SCHOOL_CLEAN_MINUTE),
		MIDDLE_SCHOOL(TimetableType.MIDDLE_SCHOOL.getCode(), MIDDLE_SCHOOL_CLEAN_CLASS, MIDDLE_SCHOOL_CLEAN_MINUTE),
		ELEMENTARY_SCHOOL(TimetableType.ELEMENTARY_SCHOOL.getCode(), ELEMENTARY_SCHOOL_CLEAN_CLASS, ELEMENTARY_SCHOOL_CLEAN_MINUTE);

		private int timetableTypeCode;
		private int cleanClass;
		private int cleanMinute;

		CleanTimeType(int timetableTypeCode, int clean_class, int clean_minute) {
			this.timetableTypeCode = timetableTypeCode;
			this.cleanClass = clean_class;
			this.cleanMinute = clean_minute;
		}

		/**
		 * Linear search by code. A type with no matching code falls back to UNIVERSITY, which has
		 * no cleaning time.
		 */
		public static CleanTimeType of(TimetableType type) {
			for (CleanTimeType cleanTime : values()) {
				if (cleanTime.timetableTypeCode == type.getCode()) {
					return cleanTime;
				}
			}
			return UNIVERSITY;
		}

		/**
		 * Although it is called on one constant, it restores the defaults of all four.
		 */
		public void setDefault() {
			UNIVERSITY.cleanClass = NO_CLEAN_CLASS;
			UNIVERSITY.cleanMinute = NO_CLEAN_MINUTE;

			HIGH_SCHOOL.cleanClass = HIGH_SCHOOL_CLEAN_CLASS;
			HIGH_SCHOOL.cleanMinute = HIGH_SCHOOL_CLEAN_MINUTE;

			MIDDLE_SCHOOL.cleanClass = MIDDLE_SCHOOL_CLEAN_CLASS;
			MIDDLE_SCHOOL.cleanMinute = MIDDLE_SCHOOL_CLEAN_MINUTE;

			ELEMENTARY_SCHOOL.cleanClass = ELEMENTARY_SCHOOL_CLEAN_CLASS;
			ELEMENTARY_SCHOOL.cleanMinute = ELEMENTARY_SCHOOL_CLEAN_MINUTE;
		}

	}

    @Override
    protected void bindEvent(EventData event) {

    }
}
