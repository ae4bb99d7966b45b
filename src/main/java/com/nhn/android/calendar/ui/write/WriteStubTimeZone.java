/*
 * Shows a searchable list of time zones over the write screen and reports the zone the user picks.
 * handleBack inflates the edit layer from its ViewStub the first time it runs, and wires the list
 * (with one header row), the search field and the clear button. showEditLayer then slides the
 * layer up to the top of the scroll view and opens the keyboard once the slide ends. Each text
 * change runs onQueryChanged, which trims the text and reloads the list from TimezoneBO. Tapping a
 * row passes the zone to the listener and hides the layer. onStubHidden clears that listener, so
 * it has to be set again before the next pick.
 */
package com.nhn.android.calendar.ui.write;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.TimezoneBO;
import com.nhn.android.calendar.db.model.EventData;

import java.util.ArrayList;

@Deprecated
public class WriteStubTimeZone extends WriteStub implements AdapterView.OnItemClickListener, StubListener {

	/**
	 * Stays null until the first handleBack, which uses the null check to decide whether to
	 * inflate.
	 */
	private ViewGroup editLayer = null;

	private ImageButton removeButton;

	private EditText editText;

	private TimezoneBO timezoneBO = new TimezoneBO();

	/**
	 * Rows from the last search; list positions are one higher than indexes here because of the
	 * header row.
	 */
	private ArrayList<TimeZoneViewInfo> timeZones;

	/**
	 * The current zone: getStubValue returns it, and its name fills the search field when the
	 * layer opens.
	 */
	private TimeZoneViewInfo timeZoneInfo;

	private TimeZoneAdapter adapter;

	private ListView listView;

	private OnTimeZoneSelectedListener selectListener;

	private String query;

	public WriteStubTimeZone(Context context, AppCompatActivity activity, WriteListener writeListener, OnWriteActivityModeListener writeStubModeListener,
			TimeZoneViewInfo timeZone) {
		super(context, activity, writeListener, writeStubModeListener);
		timeZoneInfo = timeZone;
	}

	/**
	 * Builds a new adapter for each query instead of updating the existing one.
	 */
	private void filterTimeZones(String query) {
		timeZones = timezoneBO.getTimezoneList(query);
		listView.setAdapter(new TimeZoneAdapter(activity, timeZones, query));
	}

	private void showEditLayer() {
		View scrollStub = activity.findViewById(R.id.write_scroll_view);
		// The layer starts at its own Y plus the scroll view's Y; the posted animation then moves
		// it up to the scroll view's Y.
		float layerY = activity.findViewById(R.id.write_timezone_edit_layer).getY() + scrollStub.getY();
		editLayer.setY(layerY);
		// The field stays hidden while it is placed and appears, filled in, when the slide starts.
		editText.setVisibility(View.INVISIBLE);
		// Posting runs the slide on a later frame, after the position set above has taken effect.
		editLayer.post(new Runnable() {
			@Override
			public void run() {
				View scrollStub = activity.findViewById(R.id.write_scroll_view);
				ValueAnimator animator = ObjectAnimator.ofFloat(WriteStubTimeZone.this.editLayer, "y", scrollStub.getY());
				animator.setDuration(200L);
				animator.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
						writeListener.changeTitle(R.string.write_timezone);
						editText.setVisibility(View.VISIBLE);
						if (timeZoneInfo != null) {
							// setText fires the TextWatcher, so filling in the name also runs a
							// search for it.
							editText.setText(timeZoneInfo.name);
						}
					}
					@Override
					public void onAnimationRepeat(Animator animation) {
					}
					@Override
					public void onAnimationEnd(Animator animation) {
						// The keyboard opens only after the slide ends, not during it.
						editStart();
					}
					@Override
					public void onAnimationCancel(Animator animation) {
					}
				});
				animator.start();
			}
		});
	}

	/**
	 * For example, "  Seoul " is trimmed to "Seoul". Text made only of spaces hides the list and
	 * the clear button and leaves the stored query and rows unchanged.
	 */
	private void onQueryChanged(CharSequence query) {
		query = query.toString().trim();
		if (TextUtils.isEmpty(query)) {
			listView.setVisibility(View.INVISIBLE);
			removeButton.setVisibility(View.GONE);
			return;
		}

		listView.setVisibility(View.VISIBLE);
		removeButton.setVisibility(View.VISIBLE);
		this.query = (String) query;
		filterTimeZones((String) query);
	}

	@Override
	protected void enterEditMode() {
		super.enterEditMode();
		hideStub(editLayer);
	}

	@Override
	public void editStart() {
		writeListener.showKeyboard(editText);
	}

	@Override
	protected Object getStubValue() {
		return timeZoneInfo;
	}

	@Override
	protected boolean isEditable() {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.write_timezone_remove:
				// Clearing goes through the TextWatcher, which then hides the list and this
				// button.
				editText.setText("");
				break;
		}
	}

	@Override
	protected void bindEvent(EventData event) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the first row of the list is the header view
		if (position < listView.getHeaderViewsCount()) {
			return;
		}
		// With the one header added in handleBack, position 3 maps to index 2 of timeZones.
		TimeZoneViewInfo timeZoneInfo = timeZones.get(position - 1);
		if (timeZoneInfo == null) {
			return;
		}
		selectListener.onTimeZoneSelected(timeZoneInfo);
		enterEditMode();
	}

	@Override
	protected void onStubShown() {
		super.onStubShown();
	}

	@Override
	public void onStubHidden() {
		super.onStubHidden();
		selectListener = null;
	}

	public void setTimeZoneInfo(TimeZoneViewInfo timeZoneInfo) {
		this.timeZoneInfo = timeZoneInfo;
	}

	public void setOnTimeZoneSelectedListener(OnTimeZoneSelectedListener selectListener) {
		this.selectListener = selectListener;
	}

	@Override
	protected void refreshButtons() {
		super.refreshButtons();
		hideStub(editLayer);
	}

	@Override
	protected ViewGroup getStubView2() {
		return editLayer;
	}

	@Override
	protected void handleBack() {
		super.handleBack();
		if (editLayer == null) {
			View inflated = ((ViewStub) activity.findViewById(R.id.write_timezone_edit_stub)).inflate();
			editLayer = (ViewGroup) inflated.findViewById(R.id.write_timezone_edit_layer);

			// timeZones stays null until the first query, and filterTimeZones replaces this
			// adapter on that query.
			adapter = new TimeZoneAdapter(activity, timeZones, "");

			listView = (ListView) editLayer.findViewById(R.id.write_timezone_list);
			View headerView = activity.getLayoutInflater().inflate(R.layout.write_timezone_header_view, null, false);
			// The header is added before setAdapter, which older ListView versions require.
			listView.addHeaderView(headerView);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
			listView.setItemsCanFocus(true);
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			listView.setCacheColorHint(Color.TRANSPARENT);

			editText = (EditText) editLayer.findViewById(R.id.write_timezone_edit);
			editText.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Every edit, including setText calls, triggers a new search.
					WriteStubTimeZone.this.onQueryChanged(s);
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
			removeButton = (ImageButton) editLayer.findViewById(R.id.write_timezone_remove);
			removeButton.setOnClickListener(this);
		} else if (editLayer.isShown() == false) {
			editLayer.setVisibility(View.VISIBLE);
		}

		// Both paths end in the same slide-up animation.
		showEditLayer();
	}

}
