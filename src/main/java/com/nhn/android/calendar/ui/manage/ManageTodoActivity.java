package com.nhn.android.calendar.ui.manage;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.exception.ErrorCode;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.TodoCalendarBO;
import com.nhn.android.calendar.db.bo.TodoGroupBO;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.container.TodoCalendarUIContainer;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.ApiCompatUtils;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.ui.UiUpdater;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.EditDialogFragment;
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment;
import com.nhn.android.calendar.ui.picker.OnPickerChangeListener;
import com.nhn.android.calendar.ui.picker.PickerFragment;
import com.nhn.android.calendar.ui.write.CustomScrollView;
import com.nhn.android.calendar.ui.write.OnWriteActivityModeListener;
import com.nhn.android.calendar.ui.write.WriteHeaderView;
import com.nhn.android.calendar.ui.write.WriteStub;
import com.nhn.android.calendar.ui.write.WriteStubColorGrid;
import com.nhn.android.calendar.ui.write.WriteType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ManageTodoActivity extends BaseActivity
		implements WriteStub.WriteListener, OnWriteActivityModeListener,
		AlertDialogFragment.OnButtonClickListener,
		WriteStubColorGrid.OnColorEditLayerClickedListener {

	/**
	 * The three request codes must stay distinct, because onPositiveClicked tells the dialogs
	 * apart only by them.
	 */
	private static final int REQ_NEW_GROUP = 66;
	private static final int REQ_MODIFY_GROUP = 55;
	private static final int REQ_DELETE_GROUP = 44;

	private ArrayList<TodoGroup> groups;
	/**
	 * Set by openGroupEditor (null for a new group) and read by renameGroup when the rename dialog
	 * is confirmed.
	 */
	private TodoGroup selectedGroup;
	private Long calendarId;

	private int colorIndex;
	private WriteActivityMode activityMode;
	private Handler uiHandler;
	private WriteHeaderView headerView;
	private ListView listView;
	private View headerArea;
	private View listHeader;
	private View listFooter;
	private View contentLayer;
	private ImageButton addButton;
	private ImageButton cancelButton;
	private TodoGroupAdapter adapter;
	private UiColor uiColor;
	private WriteStubColorGrid colorGrid;
	private TodoGroupBO groupBO;
	/**
	 * Index into groups saved on an edit or remove click; reloadGroups uses it to pick the group
	 * to delete.
	 */
	private int groupPosition;

	public ManageTodoActivity() {
		// Bound to the main looper, so work posted through getUiHandler runs on the UI thread.
		this.uiHandler = new Handler(Looper.getMainLooper());
		this.groups = new ArrayList<TodoGroup>();
		this.groupBO = new TodoGroupBO();

		this.activityMode = WriteActivityMode.VIEW;
	}

	private void applyColor(UiColor uiColor) {
		headerArea.setBackgroundColor(uiColor.getBaseColor());
		colorGrid.setThemeColor(uiColor);
		applyStatusBarColor(uiColor);
	}

	private int getCalendarColorIndex() {
		// The color id from the container is cast to int and used as an index into the theme color
		// palette.
		long colorId = TodoCalendarUIContainer.getInstance().getColor(calendarId);
		return (int)colorId;
	}

	private boolean isColorGridVisible() {
		// Null checks let a back press before the grid's stub view exists fall through to
		// cancelWrite.
		return colorGrid != null && colorGrid.getStubView2() != null
				&& colorGrid.getStubView2().getVisibility() == View.VISIBLE;
	}

	private void handleBack() {
		if (isColorGridVisible()) {
			// While the color grid is showing, back goes to the grid instead of leaving the
			// screen.
			colorGrid.refreshButtons();
		} else {
			cancelWrite();
		}
	}

	private void onColorSelected(int index, @ColorInt int color) {
		colorIndex = index;
		// uiColor is derived from the palette index alone, not from the color argument.
		uiColor = AppThemeColorSupport.getUiColor(this, colorIndex);
		applyThemeColor();
	}

	private void reloadGroups() {
		TodoGroupBO groupBO = new TodoGroupBO();

		groupBO.deleteGroup(groups.get(groupPosition).groupId, SyncType.PARTIAL);

		LocalBroadcastManager.getInstance(getApplicationContext())
				.sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_TODO_GROUP"));

		ArrayList<TodoGroup> groups_ = groupBO.getGroups();
		groups.clear();

		for (TodoGroup group : groups_) {
			if (group.todoCalendarId == calendarId) {
				groups.add(group);
			}
		}

		adapter.notifyDataSetChanged();
		updateListHeaderFooter();
	}
	
	private void renameGroup(TodoGroup originalGroup, String newGroupName) {
		// A null group, such as when no group was chosen, does nothing.
		if (originalGroup == null) return;

		if (StringUtils.isBlank(newGroupName)) {
			AppToast.show(R.string.todo_alert_empty_content);
			return;
		}

		// Mutates the object already in groups, so notifying the adapter is enough to show the new
		// name without reloading.
		originalGroup.groupName = newGroupName;

		boolean updateSuccess = groupBO.updateGroup(originalGroup, SyncType.PARTIAL) > 0;

		if (updateSuccess) {
			adapter.notifyDataSetChanged();
		}
		
		// A refresh is requested even when the update changed no rows.
		UiUpdater.requestRefresh();
	}
	
	private void createGroup(String newGroupName) {
		if (StringUtils.isBlank(newGroupName)) {
			AppToast.show(R.string.todo_alert_empty_content);
		} else {
			TodoGroup newGroup = new TodoGroup();
			newGroup.todoCalendarId = calendarId;
			newGroup.groupName = newGroupName;
			newGroup.registerUserId = AuthHelper.getInstance().getLoginId();
			newGroup.registerDatetime = new Datetime().toString();
			// Example: with 3 groups stored, the new group gets server id 4; being non-zero, it
			// shows edit and remove controls in the list.
			newGroup.groupServerId = groupBO.getGroupCount() + 1L;
			newGroup.sortOrder = -1;

			long addGroupResult = groupBO.addGroup(newGroup, SyncType.PARTIAL);

			// A positive result means the group was added and the list is rebuilt. The limit error
			// code shows the limit toast. Any other result only triggers the refresh below.
			if (addGroupResult > 0) {
				ArrayList<TodoGroup> groups_ = groupBO.getGroups();
				groups.clear();

				for (TodoGroup group : groups_) {
					if (group.todoCalendarId == calendarId) {
						groups.add(group);
					}
				}

				adapter.notifyDataSetChanged();
				updateListHeaderFooter();
			} else if (addGroupResult == ErrorCode.EXCEED_CREATE_TODO_GROUP.getCode()) {
				showGroupLimitToast();
			}

			UiUpdater.requestRefresh();
		}
	}
	
	private void applyStatusBarColor(UiColor uiColor) {
		if (uiColor != null) {
			// A themed color other than white marks the status bar as light.
			boolean isLightStatusBar = uiColor.getThemedColor() != Color.WHITE;
			ApiCompatUtils.setStatusBarColor(this, uiColor.getBaseColor(), isLightStatusBar);
		}
	}
	
	private void showGroupLimitToast() {
		AppToast.showText(
				ErrorCode.EXCEED_CREATE_TODO_GROUP.getDefaultMessage(),
				Toast.LENGTH_LONG);
	}

	private void showGroupDialog(boolean isNew, String initialValue) {
		EditDialogFragment.Type type = isNew ? EditDialogFragment.Type.NEW_TODO_GROUP
				: EditDialogFragment.Type.MODIFY_TODO_GROUP;

		// The request code tells onPositiveClicked whether to create or rename. Names are capped
		// at 13 characters.
		DialogFactory.ofActivity(this, isNew ? REQ_NEW_GROUP : REQ_MODIFY_GROUP)
				.createBuilder()
				.setTitle(type.getTitleResId())
				.setInputText(initialValue)
				.setDefaultButtons()
				.setMaxLength(13)
				.setEmptyMessage(R.string.todo_alert_empty_content)
				.show();
	}
	
	private void applyThemeColor() {
		// Needs colorGrid and headerView to exist, so it can only run after onCreate has built
		// them.
		colorGrid.setSelectedColorId(colorIndex);
		headerView.applyFolderAddTint(
				AppThemeColorSupport.getUiColor(this, colorIndex));
		applyColor(uiColor);
	}
	
	private void updateListHeaderFooter() {
		// Header and footer are inflated once and then reused. The first call happens in onCreate
		// before setAdapter, the order older ListView versions require for adding headers and
		// footers.
		if (listHeader == null) {
		    listHeader = getLayoutInflater().inflate(R.layout.manage_todo_list_header, null);
		    listView.addHeaderView(listHeader);
		}
		
		if (listFooter == null) {
		    listFooter = getLayoutInflater().inflate(R.layout.manage_todo_list_footer, null);
		    listView.addFooterView(listFooter);
		}
		
		// The footer is hidden once 100 or more groups are listed.
		if (groups.size() >= 100) {
			listFooter.setVisibility(View.GONE);
		} else {
			listFooter.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only asks for confirmation; the delete itself happens in reloadGroups when REQ_DELETE_GROUP
	 * comes back positive.
	 */
	public void confirmDeleteGroup(String title) {
		String message = getString(R.string.confirm_delete_group, title);

		DialogFactory.ofActivity(this, REQ_DELETE_GROUP)
				.createBuilder()
				.setTitle(R.string.delete)
				.setMessage(message)
				.setDefaultButtons()
				.show();
	}

    public void openGroupEditor(TodoGroup group, String initialValue) {
		// A null group means a new one, and only new groups are checked against the group limit.
		boolean isNew = group == null;

		if (isNew && !groupBO.canAddGroup()) {
			showGroupLimitToast();
		} else {
			selectedGroup = group;
			showGroupDialog(isNew, initialValue);
		}
	}

	/**
	 * Reached from both the cancel button and back. It stores the grid's current color on the
	 * calendar and syncs it partially before finishing, so leaving any other way keeps the old
	 * color.
	 */
	public void cancelWrite() {
		TodoCalendarBO todoCalendarBO = new TodoCalendarBO();
		TodoCalendar calendar = todoCalendarBO.getCalendar(calendarId);
		calendar.categoryColorId = colorGrid.getStubValue();

        todoCalendarBO.syncCalendarPartial(calendar);
		finish();

        Nds.sendEvent(NdsEvents.Screen.MENU_TASK_MANAGEMENT, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
	}

	@Override
	public List<View> getAccessibilityNotImportantViews() {
		return Collections.singletonList(contentLayer);
	}

	@Override
	public WriteActivityMode getActivityMode() {
		return activityMode;
	}

	@Override
	public EditType getEditType() {
		return null;
	}

	@Override
	public LunarType getLunarType() {
		return null;
	}

	@Override
	public ScheduleType getScheduleType() {
		return ScheduleType.TODO;
	}

	@Override
	public View getStubView(int layerId) {
		return findViewById(layerId);
	}

	@Override
	public CustomScrollView getScrollView() {
		return null;
	}

	@Override
	public Datetime getStartDate() {
		return null;
	}

	@Override
	public float getStubPositionY() {
		return 0;
	}

	@Override
	public ImageView getIconView(int id) {
		return null;
	}

	@Override
	public Handler getUiHandler() {
		return uiHandler;
	}

	@Override
	public View getViewerLayer() {
		return null;
	}

	@Override
	public int getContentHeight() {
		return 0;
	}

	@Override
	public void changeTitle(int dateType) {

	}

	@Override
	public void finishAct() {
	}

	@Override
	public float getContentPositionY() {
		return 0;
	}

	@Override
	public WriteType getWriteType() {
		return WriteType.TODO;
	}

	@Override
	public View inflateViewStub(int stubId) {
		// Throws if the id is not a ViewStub. Because an inflated stub leaves the hierarchy, a
		// second call with the same id finds nothing.
		return ((ViewStub)findViewById(stubId)).inflate();
	}

	@Override
	public FragmentManager getWriteActivityFragmentManager() {
		return null;
	}

	/**
	 * add todo group button listener
	 */
	public void onAddTodoGroup(View view) {
		// The generated name is the dialog's starting text; the group is created only when the
		// dialog is confirmed.
		openGroupEditor(null, groupBO.generateNextGroupName());
		updateListHeaderFooter();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never finishes the screen directly; finishing happens in
		// cancelWrite.
		handleBack();
	}

	@Override
	public void onEditColorClicked() {

	}

	@Override
	public void onNegativeClicked(int requestCode) {
	}

	@Override
	public void checkContactsPermission() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manage_todo_list);
		headerView = new WriteHeaderView(this);

		final Intent intent = getIntent();
		// Falls back to -1 when the extra is missing, in which case no group matches.
		this.calendarId = intent.getLongExtra("calendarId", -1L);

		contentLayer = findViewById(R.id.write_content_layer);
		listView = (ListView) findViewById(R.id.list);
		cancelButton = (ImageButton) findViewById(R.id.write_cancel);
		cancelButton.setOnClickListener(clickListener);
		addButton = (ImageButton) findViewById(R.id.write_add);
		addButton.setOnClickListener(clickListener);
		headerArea = findViewById(R.id.write_header);

		TodoGroupBO groupBO = new TodoGroupBO();
		ArrayList<TodoGroup> groups_ = groupBO.getGroups();

		for (TodoGroup group : groups_) {
			if (group.todoCalendarId == calendarId) {
				groups.add(group);
			}
		}

		// Runs before setAdapter so the header and footer are attached first.
		updateListHeaderFooter();

		colorIndex = getCalendarColorIndex();
		uiColor = AppThemeColorSupport.getUiColor(this, colorIndex);
		// The activity serves as every listener and context argument of the grid.
		colorGrid = new WriteStubColorGrid(
				this, this, this, false, this, this);
		colorGrid.setColorSelectedListener((index, color) ->
				onColorSelected(index, color));
		colorGrid.setThemeColor(uiColor);
		colorGrid.setSelectedColorId(colorIndex);

		applyThemeColor();

		adapter = new TodoGroupAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onNeutralClicked(int requestCode) {

	}

	@Override
	public void onPositiveClicked(int requestCode, String newGroupName) {
		// Unknown request codes fall through and do nothing.
		switch (requestCode) {
	      case REQ_NEW_GROUP:
	        createGroup(newGroupName);
	        break;
	      case REQ_MODIFY_GROUP:
	        renameGroup(selectedGroup, newGroupName);
	        break;
	      case REQ_DELETE_GROUP:
	        reloadGroups();
	        break;
		}
	}

	@Override
	public void setActivityMode(WriteActivityMode activityMode) {
		this.activityMode = activityMode;
	}

	@Override
	public void setBackButton() {
	    // Fades the cancel button out over 200 ms; setCancelButton fades it back in.
	    ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(cancelButton, "alpha", 1f, 0f);
	    fadeAnimator.setDuration(200L);
	    fadeAnimator.start();
	}

	@Override
	public void setCancelButton() {
	    ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(cancelButton, "alpha", 0f, 1f);
	    fadeAnimator.setDuration(200L);
	    fadeAnimator.start();
	}

	@Override
	public void setEditType(EditType editType) {

	}

	@Override
	public void setExpandScrollHeight() {

	}

	@Override
	public void setReduceScrollHeight() {

	}

	@Override
	public void setVisibleAddBtn(boolean visible) {

	}

	@Override
	public void setViewerLayerData() {

	}

	@Override
	public void showRepeatDialog(WriteStub.OnDialogButtonClickListener listener, View anchor, int repeatType) {

	}

	@Override
	public void onStubAnimationEnd() {

	}

	@Override
	public void onStubAnimationStart() {

	}

	@Override
	public void resetIconPosition() {

	}

	@Override
	public void clearContentFocusChangeListener() {

	}

	@Override
	protected NdsEvents.Screen getNdsScreen() {
		return NdsEvents.Screen.MENU_TASK_MANAGEMENT;
	}

	@Override
	public PickerFragment getTimePickerFragment(int pickerType, String title,
			Datetime start, OnPickerChangeListener listener) {
		return null;		
	}

	private class TodoGroupAdapter extends BaseAdapter {

		private Context context;
		private LayoutInflater inflater;

		public TodoGroupAdapter(Context context) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return groups.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Reads the shared groups list directly, so any change to it must be followed by
		 * notifyDataSetChanged.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                	convertView = inflater.inflate(R.layout.manage_todo_list_item, parent, false);
                }
                
                if (position < groups.size()) {
                    View changeTitle = convertView.findViewById(R.id.change_title);
                    changeTitle.setOnClickListener(clickListener);		
                    View removeTitle = convertView.findViewById(R.id.remove);
                    removeTitle.setOnClickListener(clickListener);
                    // The row index is stored as a tag so the shared click listener can find the
                    // group.
                    changeTitle.setTag(position);
                    removeTitle.setTag(position);
                    TodoGroup todoGroup = groups.get(position);
                    ((TextView)convertView.findViewById(butterknife.R.id.text)).setText(todoGroup.getDisplayName());
                    // Groups whose groupServerId is 0 get no edit or remove controls.
                    changeTitle.setVisibility(todoGroup.groupServerId==0 ? View.GONE : View.VISIBLE);
                    removeTitle.setVisibility(todoGroup.groupServerId==0 ? View.GONE : View.VISIBLE);
                    return convertView;
                }

                // Returns null when the position is outside groups.
                return null;
			
		}		
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			int viewId = view.getId();
			if (viewId == R.id.write_cancel) {
				onBackPressed();
			} else if (viewId == R.id.change_title) {
				// The tag holds the Integer set in getView and is unboxed here; the index stays
				// valid only until groups is rebuilt.
				groupPosition = (int)view.getTag();
				TodoGroup group = groups.get(groupPosition);
				openGroupEditor(group, group.groupName);
                Nds.sendEvent(
                		NdsEvents.Screen.MENU_TASK_MANAGEMENT,
                		NdsEvents.Category.MENU,
                		NdsEvents.Action.GROUP_EDIT);
			} else if (viewId == R.id.remove) {
				groupPosition = (int)view.getTag();
				TodoGroup group = groups.get(groupPosition);
				confirmDeleteGroup(group.groupName);
				// The footer is recomputed again in reloadGroups once the delete is confirmed.
				updateListHeaderFooter();
                Nds.sendEvent(
                		NdsEvents.Screen.MENU_TASK_MANAGEMENT,
                		NdsEvents.Category.MENU,
                		NdsEvents.Action.GROUP_DELETE);
			} else if (viewId == R.id.write_add) {
				onAddTodoGroup(view);
                Nds.sendEvent(NdsEvents.Screen.MENU_TASK_MANAGEMENT,
                		NdsEvents.Category.HEADER,
                		NdsEvents.Action.VIEW_TYPE_NEW_GROUP);
			}
		}
	};
}
