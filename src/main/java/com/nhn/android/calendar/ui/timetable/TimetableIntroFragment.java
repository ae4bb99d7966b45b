/*
 * Shows the timetable intro screen: a toolbar with a back button and a centered title, plus four
 * school-type buttons. Views and the title color are bound in onViewCreated before setupToolbar
 * reads them. Each button click opens the timetable write screen for its TimetableType and then
 * sends an Nds LIST event. The back button navigates back and then sends a HEADER event.
 */
package com.nhn.android.calendar.ui.timetable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.model.type.TimetableType;
import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.base.ToolbarController;
import com.nhn.android.calendar.ui.base.ToolbarControllerImpl;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;

public class TimetableIntroFragment extends BaseFragment {

	@BindView(R.id.timetable_intro_toolbar_container)
	ViewGroup toolbarContainer;

	@BindView(R.id.timetable_intro_toolbar)
	Toolbar toolbar;

	/**
	 * Filled by the view binding from R.color.theme_date, so it only holds the color after
	 * onViewCreated has bound the view.
	 */
	@BindColor(R.color.theme_date)
	int titleColor;

	/**
	 * Wired as the toolbar navigation listener in setupToolbar; navigation happens before the Nds
	 * event is sent.
	 */
	private void onBackClicked(View v) {
		navigateBack();
		Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_INTRO, NdsEvents.Category.HEADER, NdsEvents.Action.BACK);
	}

	private void setupToolbar() {
		ToolbarController toolbarController = new ToolbarControllerImpl();
		toolbarController.bind(this, toolbarContainer);
		// The background uses the theme's background color resolved for this fragment, while the
		// title below uses the bound titleColor.
		toolbarController.setBackgroundColor(getActivity(), ThemeResourceUtils.getColorFromFragment(this, R.color.theme_background));
		toolbarController.setNavigationIcon(R.drawable.ic_top_back);
		toolbarController.setNavigationClickListener(this::onBackClicked);
		toolbarController.setCenterTitle(R.string.time_table_title, titleColor);
	}

	@Override
	protected NdsEvents.Screen getNdsScreen() {
		return NdsEvents.Screen.TIME_TABLE_INTRO;
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.time_table_intro_fragment, container, false);
	}

	@OnClick(R.id.time_table_type_elementary_school)
	public void onElementarySchoolClicked() {
		ActivityStartSupport.openTimetableWrite(this, TimetableType.ELEMENTARY_SCHOOL);
		Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_INTRO, NdsEvents.Category.LIST, NdsEvents.Action.ELEMENTARY);
	}

	@OnClick(R.id.time_table_type_high_school)
	public void onHighSchoolClicked() {
		ActivityStartSupport.openTimetableWrite(this, TimetableType.HIGH_SCHOOL);
		Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_INTRO, NdsEvents.Category.LIST, NdsEvents.Action.HIGH_SCHOOL);
	}

	@OnClick(R.id.time_table_type_middle_school)
	public void onMiddleSchoolClicked() {
		ActivityStartSupport.openTimetableWrite(this, TimetableType.MIDDLE_SCHOOL);
		Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_INTRO, NdsEvents.Category.LIST, NdsEvents.Action.MIDDLE_SCHOOL);
	}

	/**
	 * The university button reports the COLLEGE action, while the other three buttons report an
	 * action matching their type.
	 */
	@OnClick(R.id.time_table_type_university)
	public void onUniversityClicked() {
		ActivityStartSupport.openTimetableWrite(this, TimetableType.UNIVERSITY);
		Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_INTRO, NdsEvents.Category.LIST, NdsEvents.Action.COLLEGE);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding must come first: setupToolbar dereferences toolbarContainer and reads
		// titleColor, which stay null or zero until the binder fills them.
		bindButterKnife(this, view);
		AppInjector.getComponent().inject(this);

		setupToolbar();
	}
}
