package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.ui.adapter.TodoGroupListAdapter;
import com.nhn.android.calendar.ui.todo.TodoGroupCategorizer;

public class WriteStubTodoGroup extends WriteStub implements StubListener, ExpandableListView.OnChildClickListener {

	private ViewGroup viewLayer;
	private TextView groupText;

	private ViewGroup editLayer;

	private ExpandableListView groupList;
	private TodoGroupListAdapter adapter;

	private LinearLayout header;
	private ImageButton backButton;

	/**
	 * Replaced in initCategorizer each time the list opens, so this first instance is never used
	 * to build the list.
	 */
	private TodoGroupCategorizer categorizer = new TodoGroupCategorizer();

	private OnTodoGroupSelectedListener selectedListener;

	private TodoCalendar calendar;

	/**
	 * The current selection, set by applyTodoData or selectGroup; its ids mark the selected row in
	 * the adapter.
	 */
	private TodoGroup group;

	public WriteStubTodoGroup(Context context, AppCompatActivity activity, WriteListener writeListener,
	                          OnWriteActivityModeListener writeStubModeListener) {
		super(context, activity, writeListener, writeStubModeListener);
		initViewLayer();
	}

	@Override
	protected void onStubShown() {
	}

	private void showGroupEdit() {
		if (editLayer == null) {
			View stub = writeListener.inflateViewStub(R.id.write_todo_group_list_edit_stub);
			editLayer = stub.findViewById(R.id.write_todo_group_edit_layer);
			editLayer.setOnClickListener(this);
			header = stub.findViewById(R.id.write_header);
			backButton = stub.findViewById(R.id.write_back);
			backButton.setOnClickListener(this);
			// The adapter gets the calendars, their grouped to-dos and the current group's
			// calendar and server ids so it can highlight that group.
			adapter = new TodoGroupListAdapter(activity,
					categorizer.getTodoCalendars(),
					categorizer.getGroupedTodos(),
					group.todoCalendarId,
					group.groupServerId);

			groupList = editLayer.findViewById(R.id.write_group_list);
			groupList.setAdapter(adapter);
			groupList.setOnChildClickListener(this);
			// Every calendar starts expanded, so all groups show without extra taps.
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				groupList.expandGroup(i);
			}
			bindHeaderView(stub);
		} else if (editLayer.isShown() == false) {
			adapter.setData(categorizer.getTodoCalendars(),
					categorizer.getGroupedTodos(),
					group.todoCalendarId,
					group.groupServerId);
			editLayer.setVisibility(View.VISIBLE);
		}
	}

	private void initViewLayer() {
		// The guard keeps a repeat call from inflating the row a second time.
		if (viewLayer == null) {
			View stub = writeListener.inflateViewStub(R.id.write_todo_group_list_view_stub);
			viewLayer = stub.findViewById(R.id.write_todo_group_view_layer);
			viewLayer.setOnClickListener(this);
			groupText = stub.findViewById(R.id.write_todo_group_text);
		}
	}

	private void selectGroup(TodoGroup group, TodoCalendar todoCalendar) {
		this.group = group;
		this.calendar = todoCalendar;

		adapter.setSelection(group.todoCalendarId, group.groupServerId);
		selectedListener.onTodoGroupSelected(group, todoCalendar);
		enterEditMode();
	}

	private void initCategorizer() {
		// In MODIFY mode the categorizer gets the current group's calendar id; otherwise it gets
		// -1L.
		if (writeListener.getEditType() == EditType.MODIFY) {
			categorizer = new TodoGroupCategorizer(group.todoCalendarId);
		} else {
			categorizer = new TodoGroupCategorizer(-1L);
		}
		// categorize has to run before showGroupEdit reads getTodoCalendars and getGroupedTodos.
		categorizer.categorize();
	}

	protected void applyTodoData(TodoData data) {
		group = data.group;
		calendar = data.calendar;

		// Sends the loaded values to the listener, the same way a user pick does.
		selectedListener.onTodoGroupSelected(group, calendar);
	}

	public void setGroupText(String text) {
		groupText.setText(text);
	}

	@Override
	protected void bindEvent(EventData event) {

	}

	@Override
	public void editStart() {
	}

	@Override
	protected TodoGroup getStubValue() {
		return null;
	}

	@Override
	protected boolean isEditable() {
		return false;
	}

	@Override
	protected ViewGroup getStubView2() {
		return editLayer;
	}

	public void setOnTodoGroupSelectedListener(OnTodoGroupSelectedListener selectedListener) {
		this.selectedListener = selectedListener;
	}

	@Override
	protected void refreshButtons() {
		super.refreshButtons();
		hideStub(editLayer);
	}

	@Override
	protected void enterEditMode() {
		super.enterEditMode();
		hideStub(editLayer);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		TodoGroup group = adapter.getChild(groupPosition, childPosition);
		TodoCalendar todoCalendar = adapter.getGroup(groupPosition);

		// Returning false for an empty child leaves the click unhandled and keeps the selection.
		if (group == null) {
			return false;
		}

		selectGroup(group, todoCalendar);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// A tap on the row opens the list; the header's back button closes it.
			case R.id.write_todo_group_view_layer: {
				handleBack();
				break;
			}
			case R.id.write_back: {
				refreshButtons();
				break;
			}
		}
	}

	@Override
	public void onStubHidden() {
		super.onStubHidden();
		selectedListener = null;
	}

	@Override
	protected void handleBack() {
		super.handleBack();
		Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.GROUP);
		hideKeyboard3();
		// The categorizer is rebuilt before showGroupEdit because the adapter takes its data from
		// it.
		initCategorizer();
		showGroupEdit();
		showStubAt(editLayer, this, viewLayer.getY());
	}

}
