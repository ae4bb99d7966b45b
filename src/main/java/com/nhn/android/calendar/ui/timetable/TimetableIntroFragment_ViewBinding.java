/*
 * Connects TimetableIntroFragment to its inflated layout. The constructor looks up the toolbar and
 * its container by id, attaches debounced click listeners that forward to the fragment's four
 * school-type handlers, and resolves the title color. unbind reverses this by clearing the
 * fragment's view fields and the listeners, and it can run only once per binding.
 */
package com.nhn.android.calendar.ui.timetable;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class TimetableIntroFragment_ViewBinding implements Unbinder {
	/**
	 * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
	 */
	private TimetableIntroFragment fragment;

	/**
	 * Kept so unbind can detach the click listeners from the same views.
	 */
	private View universityView;
	private View highSchoolView;
	private View middleSchoolView;
	private View elementarySchoolView;

	@UiThread
	public TimetableIntroFragment_ViewBinding(final TimetableIntroFragment target, View source) {
		this.fragment = target;

		// findRequiredViewAsType fails when the id is missing or the view has another type, and
		// the description string names the field in that failure.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.timetable_intro_toolbar, "field 'toolbar'",
				Toolbar.class);
		target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.timetable_intro_toolbar_container, "field 'toolbarContainer'",
				ViewGroup.class);

		universityView = Utils.findRequiredView(source, R.id.time_table_type_university, "method 'onUniversityClicked'");
		universityView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onUniversityClicked();
			}
		});
		highSchoolView = Utils.findRequiredView(source, R.id.time_table_type_high_school, "method 'onHighSchoolClicked'");
		highSchoolView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onHighSchoolClicked();
			}
		});
		middleSchoolView = Utils.findRequiredView(source, R.id.time_table_type_middle_school, "method 'onMiddleSchoolClicked'");
		middleSchoolView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onMiddleSchoolClicked();
			}
		});
		elementarySchoolView = Utils.findRequiredView(source, R.id.time_table_type_elementary_school, "method 'onElementarySchoolClicked'");
		elementarySchoolView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onElementarySchoolClicked();
			}
		});

		// Resolved from the source view's context, so the color follows that context's resources.
		target.titleColor = ContextCompat.getColor(source.getContext(), R.color.theme_date);
	}

	@Override
	@CallSuper
	public void unbind() {
		TimetableIntroFragment target = fragment;
		// A second unbind throws, because fragment is set to null on the first call.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		fragment = null;

		target.toolbar = null;
		target.toolbarContainer = null;

		// Removing each listener drops the anonymous class that holds the fragment reference.
		universityView.setOnClickListener(null);
		universityView = null;
		highSchoolView.setOnClickListener(null);
		highSchoolView = null;
		middleSchoolView.setOnClickListener(null);
		middleSchoolView = null;
		elementarySchoolView.setOnClickListener(null);
		elementarySchoolView = null;
	}
}
