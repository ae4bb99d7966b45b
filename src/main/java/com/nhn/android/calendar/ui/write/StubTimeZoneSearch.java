/*
 * Runs the time zone picker used by the event write screen and by a settings screen. A small view
 * layer shows the chosen zone, and tapping it opens an edit layer with a search field and a result
 * list. Each non-blank keystroke queries TimezoneBO and swaps in a new TimeZoneAdapter, and a
 * tapped row is reported through OnTimeZoneSelectedListener before the layer closes. parentType
 * records which screen opened the layer and picks how it is hidden, while selectedTimeZone fills
 * the search field each time it opens. The listener must be set before a selection or confirm, and
 * onStubHidden clears it again.
 */
package com.nhn.android.calendar.ui.write;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.TimezoneBO;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.support.util.TimezoneUtils;

import java.util.ArrayList;

public class StubTimeZoneSearch extends WriteStub implements AdapterView.OnItemClickListener, StubListener, WriteStub.OnDialogButtonClickListener {

	public enum ParentType {
		WRITE,
		SETTING,
	}

	/**
	 * Set to WRITE by handleBack and to SETTING by showSettingEditLayer, and read by
	 * inflateEditLayer and hideSearchLayer.
	 */
	private ParentType parentType = ParentType.WRITE;

	// 일정 입력 화면에 표시되는 TimeZone 정보 View
	private ViewGroup timeZoneViewLayer;
	private TextView timeZoneText;

	// TimeZone 검색 화면(Search Layer)
	private View headerView;
	private ViewGroup timeZoneEditLayer;
	private ImageButton backButton;
	private ImageButton confirmButton;
	private EditText searchEdit;
	private ImageButton removeButton;
	private ListView timeZoneList;
	private TimeZoneAdapter adapter;

	private TimezoneBO timezoneBo;
	/**
	 * Holds the latest search results; onItemClick indexes this list, so it must stay the list the
	 * list view's adapter is showing.
	 */
	private ArrayList<TimeZoneViewInfo> timeZones;
	private String searchKeyword;
	/**
	 * Set by setSelectedTimeZone and showSelectedTimeZone; when not null, opening the search layer
	 * fills the field with its name.
	 */
	private TimeZoneViewInfo selectedTimeZone;

	private OnTimeZoneSelectedListener timeZoneSelectedListener;

	public StubTimeZoneSearch(Context context, AppCompatActivity activity, WriteListener writeListener, OnWriteActivityModeListener modeListener) {
		super(context, activity, writeListener, modeListener);

		// parentType still holds its WRITE default here, so init inflates the view layer for the
		// write screen.
		init(parentType);
	}

	/**
	 * 기본 Constructor
	 *
	 * @param parentType TimeZoneSearch UI를 호출한 화면
	 */
	public StubTimeZoneSearch(Context context, AppCompatActivity activity, ParentType parentType) {
		// No write or mode listener is passed, so focusAndShowKeyboard and hideKeyboard3 fall back
		// to InputMethodManager and onClick skips the repeat-dialog check.
		super(context, activity, null, null);
		this.parentType = ParentType.WRITE;
		init(parentType);
	}

	private void init(ParentType parentType) {
		timezoneBo = new TimezoneBO();

		// Only the WRITE parent gets the view layer; the settings screen opens the edit layer
		// directly through showSettingEditLayer.
		if (parentType == ParentType.WRITE) {
			inflateViewLayer();
		}
	}

	@Override
	protected boolean isEditable() {
		return true;
	}

	@Override
	protected void bindEvent(EventData event) {

	}

	/**
	 * 일정 입력화면에서 일정 입력을 위해 TimeZone을 선택할 때, TimeZone 정보를 입력하는 화면
	 */
	private void inflateViewLayer() {
		// A view stub can be inflated only once, so the null check keeps repeated calls from
		// inflating it again; any selection set earlier is shown at once.
		if (timeZoneViewLayer == null) {
			View inflatedStub = ((ViewStub)activity.findViewById(R.id.write_timezone_view_stub)).inflate();
			timeZoneViewLayer = inflatedStub.findViewById(R.id.write_timezone_view_layer);
			timeZoneViewLayer.setOnClickListener(this);
			timeZoneText = inflatedStub.findViewById(R.id.write_timezone_text);
			showSelectedTimeZone(selectedTimeZone);
		}
	}

	public void setTimeZoneSelectedListener(OnTimeZoneSelectedListener browseNothingLayerListener) {
		this.timeZoneSelectedListener = browseNothingLayerListener;
	}

	public void setTimeZoneViewVisible(boolean visibility) {
		if (timeZoneViewLayer != null) {
			timeZoneViewLayer.setVisibility(visibility ? View.VISIBLE : View.GONE);
		}
	}

	public void setSelectedTimeZone(TimeZoneViewInfo timeZone) {
		this.selectedTimeZone = timeZone;
	}

	/**
	 * TimeZone 정보 화면(View Layer)의 Click 이벤트 처리
	 */
	@Override
	public void onClick(View v) {
		int clickViewId = v.getId();

		if (writeListener != null && writeListener.getWriteType() != WriteType.TODO && writeListener.getWriteType() != WriteType.SUBJECT) {
			if (writeListener.getWriteType() != WriteType.TIMETABLE && getEditType2() == EditType.MODIFY) {

				if (clickViewId == R.id.write_timezone_view_layer) {
					writeListener.showRepeatDialog(this, v, 0);
					return;
				}
			}
		}

		if (clickViewId == R.id.write_timezone_view_layer) { // Timezone 화면이 Touch되면
			// handleBack here opens the search layer rather than closing anything.
			handleBack();
		} else if (clickViewId == R.id.write_timezone_remove) { // x 버튼이 Click되면
			confirmButton.setVisibility(View.VISIBLE);
			enterEditChange();
			// Clearing the text fires onSearchTextChanged, which hides the list and the remove
			// button.
			searchEdit.setText("");
		} else if (clickViewId == R.id.write_back) {
			// Back closes the search layer without reporting a selection.
			refreshButtons();
		} else if (clickViewId == R.id.write_confirm) {
			// Confirm closes the layer; on a blank field enterEditMode first reports the
			// calendar's current time zone.
			enterEditMode();
		}
	}

	@Override
	protected void handleBack() {
		super.handleBack();
		// Resetting to WRITE makes hideSearchLayer use the base class's hiding; the layer is shown
		// at offset zero and the field is then filled.
		parentType = ParentType.WRITE;
		inflateEditLayer();
		showStubAt(timeZoneEditLayer, this, 0.0F);
		showSearchEdit();
	}

	private void inflateEditLayer() {
		// Inflated once, so listeners and the header row are wired on first use only; the header
		// is hidden only when that first inflation comes from the settings screen.
		if (timeZoneEditLayer == null) {
			View inflatedView = ((ViewStub)activity.findViewById(R.id.write_timezone_edit_stub)).inflate();

			timeZoneEditLayer = inflatedView.findViewById(R.id.write_timezone_edit_layer);
			headerView = inflatedView.findViewById(R.id.write_header);
			if (parentType == ParentType.SETTING) {
				headerView.setVisibility(View.GONE);
			}

			backButton = inflatedView.findViewById(R.id.write_back);
			backButton.setOnClickListener(this);

			confirmButton = inflatedView.findViewById(R.id.write_confirm);
			confirmButton.setOnClickListener(this);

			// timeZones may still be null here; the adapter then reports zero rows until the first
			// search replaces it.
			adapter = new TimeZoneAdapter(context, timeZones, "");

			timeZoneList = timeZoneEditLayer.findViewById(R.id.write_timezone_list);
			View headerDummyView = activity.getLayoutInflater().inflate(R.layout.write_timezone_header_view, null, false);
			// The header row cannot be selected and takes list position 0, which is why
			// onItemClick skips 0 and subtracts one.
			timeZoneList.addHeaderView(headerDummyView, null, false);
			timeZoneList.setAdapter(adapter);

			timeZoneList.setOnItemClickListener(this);

			searchEdit = timeZoneEditLayer.findViewById(R.id.write_timezone_edit);

			searchEdit.addTextChangedListener(new TextWatcher() {

				public void onTextChanged(CharSequence s, int start, int before, int count) {
					onSearchTextChanged(s);
				}

				public void afterTextChanged(Editable s) {
				}

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
			});

			removeButton = timeZoneEditLayer.findViewById(R.id.write_timezone_remove);
			removeButton.setOnClickListener(this);

			bindHeaderView(inflatedView);
		}

		// Reopening from the settings screen makes the layer visible again after hideStub set it
		// to GONE.
		if (parentType == ParentType.SETTING && !timeZoneEditLayer.isShown()) {
			timeZoneEditLayer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Object getStubValue() {
		return null;
	}

	/**
	 * 검색 Text가 변경되었을 때의 처리
	 */
	private void onSearchTextChanged(CharSequence s) {
		// Input is trimmed, so "  Seoul " searches for "Seoul" and a field of only spaces counts
		// as empty.
		String keyword = s.toString().trim();

		if (TextUtils.isEmpty(keyword)) {
			// INVISIBLE keeps the list's layout space while no keyword is entered.
			timeZoneList.setVisibility(View.INVISIBLE);
			removeButton.setVisibility(View.GONE);
		} else {
			timeZoneList.setVisibility(View.VISIBLE);
			removeButton.setVisibility(View.VISIBLE);
			searchKeyword = keyword;
			searchTimeZones(keyword);
		}
	}

	private void searchTimeZones(String keyword) {
		// A fresh adapter per keyword lets rows highlight the current keyword, and timeZones is
		// replaced together with it so click positions match the rows shown.
		timeZones = timezoneBo.getTimezoneList(keyword);

		TimeZoneAdapter adapter = new TimeZoneAdapter(context, timeZones, keyword);
		timeZoneList.setAdapter(adapter);
	}

	@Override
	public ViewGroup getStubView2() {
		return timeZoneEditLayer;
	}

	public void showSettingEditLayer(final int startY, final int endY) {
		parentType = ParentType.SETTING;

		inflateEditLayer();
		// The layer starts at startY with the field hidden; post runs the 200 ms slide to endY on
		// a later pass of the UI thread, and the field appears as the slide begins.
		timeZoneEditLayer.setY(startY);
		searchEdit.setVisibility(View.INVISIBLE);
		timeZoneEditLayer.post(new Runnable() {
			public void run() {
				ValueAnimator timeZoneEditLayerAnimation = ObjectAnimator.ofFloat(timeZoneEditLayer, "y", endY);
				timeZoneEditLayerAnimation.setDuration(200);
				timeZoneEditLayerAnimation.addListener(new Animator.AnimatorListener() {

					@Override
					public void onAnimationStart(Animator animation) {
						showSearchEdit();
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {
					}

					@Override
					public void onAnimationCancel(Animator animation) {
					}
				});
				timeZoneEditLayerAnimation.start();
			}
		});
	}

	public void disableTimeZoneView() {
		if (timeZoneViewLayer != null) {
			timeZoneViewLayer.setEnabled(false);
		}
	}

	private void showSearchEdit() {
		searchEdit.setVisibility(View.VISIBLE);

		// Setting the text fires onSearchTextChanged, so the list opens already filtered by the
		// selected zone's name, with the cursor placed at its end.
		if (selectedTimeZone != null) {
			focusAndShowKeyboard(searchEdit);
			searchEdit.setText(selectedTimeZone.name);
			searchEdit.setSelection(searchEdit.getText().length());
		}
	}

	public void focusAndShowKeyboard(View targetView) {
		// Without a write listener, as with the settings constructor, the keyboard is shown
		// directly through InputMethodManager; otherwise the write screen handles it.
		if (writeListener == null) {
			targetView.requestFocus();

			InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(targetView, 0);
		} else {
			writeListener.showKeyboard(targetView);
		}
	}

	@Override
	public void hideKeyboard3() { //searchEditText와 관련된 keyboard 종료

		if (writeListener == null) {
			InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard of whichever view holds focus and does nothing when no view is
			// focused.
			if (activity.getCurrentFocus() != null) {
				inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
			}
		} else {
			writeListener.hideKeyboard();
		}
	}

	/**
	 * 선택한 TimeZone의 정보를 화면에 표시한다.
	 */
	public void showSelectedTimeZone(TimeZoneViewInfo timeZone) {
		// A null zone leaves the stored selection and the shown text unchanged.
		if (timeZone == null) {
			return;
		}

		setSelectedTimeZone(timeZone);

		StringBuilder timeZoneString = new StringBuilder();
		// The shown text is the zone name, a space, then the short GMT form from TimezoneUtils.
		timeZoneString.append(timeZone.name)
			.append(" ")
			.append(TimezoneUtils.formatGmtShort(timeZone.zoneId));

		timeZoneText.setText(timeZoneString.toString());
	}

	@Override
	public void refreshButtons() {
		super.refreshButtons();
		hideSearchLayer();
	}

	@Override
	public void enterEditMode() {
		super.enterEditMode();
		// A blank field on confirm reports the calendar's current time zone, looked up by its ID,
		// as the selection.
		if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
			timeZoneSelectedListener.onTimeZoneSelected(timezoneBo.getTimezone(CalendarTime.getInstance().getTimeZone().getID()));
		}

		hideSearchLayer();
	}

	private void hideSearchLayer() {
		// Returns early when the layer is not visible; timeZoneEditLayer must already be inflated
		// before this runs.
		if (timeZoneEditLayer.getVisibility() != View.VISIBLE) {
			return;
		}

		hideKeyboard3();

		// The write screen uses the base class's hiding, while the settings screen uses this
		// class's hideStub override.
		if (parentType == ParentType.WRITE) {
			super.hideStub(timeZoneEditLayer);
		} else {
			hideStub(timeZoneEditLayer);
		}
	}

	@Override
	public void editStart() {
	}

	@Override
	public void hideStub(View stub) {
		// Switches to VIEW mode, hides the layer and scrolls it back to the top over 200 ms, so
		// the next opening starts at the top.
		setWriteStubMode(OnWriteStubModeListener.WriteStubMode.VIEW);
		hideKeyboard3();
		stub.setVisibility(View.GONE);

		ValueAnimator scrollAnimation = ObjectAnimator.ofInt(timeZoneEditLayer, "scrollY", 0);
		scrollAnimation.setDuration(200);
		scrollAnimation.start();
	}

	@Override
	public void onClickDialogItem(View v) {
		onClick(v);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Position 0 is the header row.
		if (position == 0) {
			return;
		}

		// Because of the header, the row at position 1 maps to timeZones index 0.
		TimeZoneViewInfo selectedTimeZone = timeZones.get(position - 1);

		if (selectedTimeZone == null) {
			return;
		}

		// Rows appear only for a non-blank keyword, so enterEditMode below sees a filled field and
		// does not also report the default zone.
		timeZoneSelectedListener.onTimeZoneSelected(selectedTimeZone);

		hideKeyboard3();
		enterEditMode();
	}

	@Override
	public void onStubHidden() {
		// With the listener dropped, it must be set again before the next selection or confirm.
		timeZoneSelectedListener = null;
		super.onStubHidden();
	}

}
