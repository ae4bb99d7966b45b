package com.nhn.android.calendar.feature.manage.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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

import androidx.annotation.l_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.w1_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.AppResource;
import com.nhn.android.calendar.AppResource.AppString;
import com.nhn.android.calendar.common.auth.AuthManager;
import com.nhn.android.calendar.common.nds.NdsEvents.EventAction;
import com.nhn.android.calendar.common.nds.NdsEvents.NdsAction;
import com.nhn.android.calendar.common.nds.NdsEvents.NdsEventScreen;
import com.nhn.android.calendar.common.nds.NdsLogger;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.db.bo.MemoBo;
import com.nhn.android.calendar.db.bo.TodoGroupBo;
import com.nhn.android.calendar.feature.base.ui.BaseActivity2;
import com.nhn.android.calendar.feature.common.ui.DebugLogKt;
import com.nhn.android.calendar.feature.dialog.ui.DialogBuilder;
import com.nhn.android.calendar.feature.picker.ui.PickerDialog;
import com.nhn.android.calendar.feature.picker.ui.PickerInitializer;
import com.nhn.android.calendar.feature.write.ui.ColorSheetController;
import com.nhn.android.calendar.feature.write.ui.CustomScrollView;
import com.nhn.android.calendar.feature.write.ui.HeaderThemeHelper;
import com.nhn.android.calendar.feature.write.ui.WriteHost;
import com.nhn.android.calendar.feature.write.ui.WriteItemAdapter;
import com.nhn.android.calendar.support.container.CalendarContainer;
import com.nhn.android.calendar.support.date.CalendarDate;
import com.nhn.android.calendar.support.theme.OptionColorTheme;
import com.nhn.android.calendar.support.theme.ThemeUtils;
import com.nhn.android.calendar.support.util.StatusBarUtils;
import com.nhn.android.calendar.sync.SyncMode;

import component.WriteComponent;
import dialog.ResultDialog;
import entity.Memo;
import entity.TodoGroup;
import errors.ErrorCode;
import notifier.ChangeNotifier;
import writetype.WriteCategory;
import writetype.WriteType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ManageTodoActivity extends BaseActivity2 implements WriteItemAdapter.Listener, WriteHost,
        ResultDialog.DialogCallback, ColorSheetController.Callback {

    /**
     * Request codes passed to DialogBuilder.with; onDialogResult compares against them to decide
     * what the returned value means, so the three must stay distinct.
     */
    private static final int NEW_GROUP_REQUEST = 66;

    private static final int EDIT_GROUP_REQUEST = 55;

    private static final int DELETE_REQUEST = 44;

    /**
     * Bound to the main looper and returned from getUiHandler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int selectedPosition;

    /**
     * Set in onCreate from the intent extra, or -1 if the extra is missing.
     */
    private Long calendarId;

    private int themeIndex;

    /**
     * Group being renamed, read by updateTodoContent on EDIT_GROUP_REQUEST; showGroupEditor sets
     * it to null for a new group.
     */
    private TodoGroup pendingTodo;

    private TodoListAdapter adapter;

    private View contentLayer;

    private ListView todoList;

    private View headerLayout;

    private View listHeader;

    private View listFooter;

    private ImageButton cancelButton;

    private ImageButton addButton;

    private OptionColorTheme theme;

    private HeaderThemeHelper headerTheme;

    private ColorSheetController sheetController;

    private final ArrayList<TodoGroup> todos = new ArrayList<>();

    private final TodoGroupBo todoStore = new TodoGroupBo();

    private WriteHost.Mode mode = WriteHost.Mode.VIEW;

    /**
     * One listener for the header buttons and each row's rename and remove views; the row views
     * carry their position as a tag, set in getView.
     */
    private final View.OnClickListener clickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();

                    if (id == AppResource.Id.write_cancel) {
                        onBackPressed();
                    } else if (id == AppResource.Id.change_title) {
                        selectedPosition = (Integer) v.getTag();
                        TodoGroup todo = todos.get(selectedPosition);
                        showGroupEditor(todo, todo.name);
                        NdsLogger.send(NdsEventScreen.MENU_TASK_MANAGEMENT, EventAction.MENU,
                                NdsAction.GROUP_EDIT);
                    } else if (id == AppResource.Id.remove) {
                        selectedPosition = (Integer) v.getTag();
                        TodoGroup todo = todos.get(selectedPosition);
                        // This only asks for confirmation; the actual delete happens in
                        // reloadTodos once the dialog returns DELETE_REQUEST.
                        showDeleteConfirm(todo.name);
                        updateListHeaderFooter();
                        NdsLogger.send(NdsEventScreen.MENU_TASK_MANAGEMENT, EventAction.MENU,
                                NdsAction.GROUP_DELETE);
                    } else if (id == AppResource.Id.write_add) {
                        onAddTodoGroup(v);
                        NdsLogger.send(NdsEventScreen.MENU_TASK_MANAGEMENT, EventAction.HEADER,
                                NdsAction.VIEW_TYPE_NEW_GROUP);
                    }
                }
            };

    private void applyTheme(OptionColorTheme theme) {
        headerLayout.setBackgroundColor(theme.getHeaderColor());
        sheetController.applyTheme(theme);

        applyWindowColor(theme);
    }

    /**
     * Looks up this calendar's theme index from CalendarContainer and narrows it to int.
     */
    private int getCalendarThemeIndex() {
        return (int) CalendarContainer.getInstance().getThemeIndex(calendarId);
    }

    /**
     * True only when the controller exists, has a sheet view, and that view is VISIBLE.
     */
    private boolean isSheetShowing() {
        return sheetController != null && sheetController.getSheetView() != null
                && sheetController.getSheetView().getVisibility() == View.VISIBLE;
    }

    @Override
    public void onBackPressed() {
        // When the colour sheet is open, back closes only the sheet; a second press goes to
        // closeScreen, which saves the colour.
        if (isSheetShowing()) {
            sheetController.hide();
        } else {
            closeScreen();
        }
    }

    /**
     * Called by the colour sheet listener; stores the index and rebuilds theme before applying it,
     * because applyThemeToViews reads both fields.
     */
    private void onThemeChanged(int index, @l_2 int calendarColor) {
        themeIndex = index;
        theme = ThemeUtils.getTheme(this, index);
        applyThemeToViews();
    }

    private void applyThemeToViews() {
        sheetController.setSelectedColorIndex(themeIndex);
        // The header helper gets a theme newly resolved from themeIndex, while applyTheme uses the
        // theme field, so both must be updated together.
        headerTheme.applyTheme(ThemeUtils.getTheme(this, themeIndex));

        applyTheme(theme);
    }

    @Override
    public ImageView getIconView(int id) {
        return null;
    }

    @Override
    public float getScrollOffset() {
        return 0;
    }

    @Override
    public View getAnchorView() {
        return null;
    }

    /**
     * category
     */
    @Override
    public void setCategory(WriteCategory type) {
    }

    @Override
    public void onClearFocus() {
    }

    @Override
    public float getHeaderHeight() {
        return 0;
    }

    @Override
    public View findView(int id) {
        return findViewById(id);
    }

    /**
     * Casts the view found by id to ViewStub; an inflated stub is removed from the hierarchy, so
     * each id can only be inflated once.
     */
    @Override
    public View inflateStub(int layoutId) {
        return ((ViewStub) findViewById(layoutId)).inflate();
    }

    @Override
    public void requestFocusOn(int id) {
    }

    @Override
    public void onWriteCancelled() {
    }

    @Override
    public void hideView(int id) {
    }

    @Override
    public void showView(int id) {
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public PickerDialog showPicker(int requestCode, String title,
                                       CalendarDate date,
                                       PickerInitializer initializer) {
        return null;
    }

    @Override
    public void onKeyboardHidden() {
    }

    @Override
    public void setChanged(boolean isChanged) {
    }

    @Override
    public void onEditCompleted() {
    }

    @Override
    public void onSheetOpened() {
    }

    @Override
    public CalendarDate getSelectedDate() {
        return null;
    }

    @Override
    public WriteHost.Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(WriteHost.Mode mode) {
        this.mode = mode;
    }

    @Override
    public void onItemSelected(WriteItemAdapter.Item item, View view, int position) {
    }

    /**
     * Shows the todo group name dialog.
     */
    private void showGroupNameDialog(boolean isNew, String name) {
        // isNew picks both the dialog title and the request code, so the result is routed to
        // insert or to rename.
        int title = isNew ? AppString.todo_new_group_name
                : AppString.todo_modify_group_name;

        // The dialog limits the input to 13 characters and shows the empty-content message for
        // blank input; its result arrives in onDialogResult.
        DialogBuilder.with(this,
                isNew ? NEW_GROUP_REQUEST : EDIT_GROUP_REQUEST).withCancelButton().setTitle(title)
                .setInputText(name).withConfirmButton().setMaxLength(13)
                .setEmptyInputMessage(AppString.todo_alert_empty_content).show();
    }

    /**
     * delete the selected todo group and reload the list from db
     */
    private void reloadTodos() {
        final TodoGroupBo todoStore = new TodoGroupBo();
        todoStore.delete(todos.get(selectedPosition).id, SyncMode.PARTIAL);
        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .d(new Intent("com.nhn.android.calendar.intent.action.CHANGE_TODO_GROUP"));
        ArrayList<TodoGroup> result = todoStore.getAll();

        todos.clear();
        for (TodoGroup todo : result) {
            if (todo.calendarId == calendarId) {
                todos.add(todo);
            }
        }
        adapter.notifyDataSetChanged();
        // Re-checks the footer against the new group count.
        updateListHeaderFooter();
    }

    /**
     * Does nothing for a null target. Blank input shows a toast and leaves the name as it was.
     * Otherwise the name is set and stored, and the list refreshes only when update reports at
     * least one row changed.
     */
    private void updateTodoContent(TodoGroup todo, String content) {
        if (todo == null) {
            return;
        }

        if (StringUtils.isBlank(content)) {
            DebugLogKt.showToast(AppString.todo_alert_empty_content);
            return;
        }

        todo.name = content;

        if (todoStore.update(todo, SyncMode.PARTIAL) > 0) {
            adapter.notifyDataSetChanged();
        }
        // Runs after every non-blank rename, whether or not the update changed a row.
        ChangeNotifier.notifyChanged();
    }

    /**
     * insert a new todo group
     */
    private void insertTodoGroup(String content) {
        // The new group is placed after all others: with a current maximum order of 3 it gets
        // order 4. On success the list is rebuilt from the store.
        if (StringUtils.isBlank(content)) {
            DebugLogKt.showToast(AppString.todo_alert_empty_content);
            return;
        }

        TodoGroup todo = new TodoGroup();

        todo.calendarId = calendarId;
        todo.name = content;
        todo.ownerId = AuthManager.getInstance().getUserId();
        todo.createDate = new CalendarDate().toString();
        todo.order = todoStore.getMaxOrder() + 1;
        todo.syncStatus = -1;

        long result = todoStore.insert(todo, SyncMode.PARTIAL);
        if (result > 0) {
            ArrayList<TodoGroup> todoGroups = todoStore.getAll();
            todos.clear();
            for (TodoGroup todoGroup : todoGroups) {
                if (todoGroup.calendarId == calendarId) {
                    todos.add(todoGroup);
                }
            }
            adapter.notifyDataSetChanged();
            updateListHeaderFooter();
        } else if (result == ErrorCode.EXCEED_CREATE_TODO_GROUP.getCode()) {
            showExceedLimitMessage();
        }
        // Runs after every non-blank insert attempt, whatever the result.
        ChangeNotifier.notifyChanged();
    }

    /**
     * change the color of status bar
     */
    private void applyWindowColor(OptionColorTheme theme) {
        // No theme means the status bar is left unchanged; a title colour other than white turns
        // the dark flag on.
        if (theme == null) {
            return;
        }

        boolean darkNavigationBar = theme.getTitleColor() != Color.WHITE;
        StatusBarUtils.setStatusBarColor(this, theme.getHeaderColor(), darkNavigationBar);
    }

    private void showExceedLimitMessage() {
        DebugLogKt.showMessage(ErrorCode.EXCEED_CREATE_TODO_GROUP.getDefaultMessage(), 1);
    }

    /**
     * Add button event listener.
     */
    public void onAddTodoGroup(View view) {
        // The store suggests a default name; passing null as the group makes showGroupEditor treat
        // this as a new group.
        showGroupEditor(null, todoStore.getNewGroupName());
        updateListHeaderFooter();
    }

    /**
     * The header and footer are inflated and added only once, on the first call; onCreate makes
     * that call before setAdapter.
     */
    private void updateListHeaderFooter() {
        if (listHeader == null) {
            listHeader = getLayoutInflater().inflate(
                    AppResource.Layout.manage_todo_list_header,
                    null);
            todoList.addHeaderView(listHeader);
        }

        if (listFooter == null) {
            listFooter = getLayoutInflater().inflate(
                    AppResource.Layout.manage_todo_list_footer, null);
            todoList.addFooterView(listFooter);
        }

        // The footer is hidden at 100 or more groups: 99 groups leave it VISIBLE, 100 make it
        // GONE.
        if (todos.size() >= 100) {
            listFooter.setVisibility(View.GONE);
        } else {
            listFooter.setVisibility(View.VISIBLE);
        }
    }

    public void showGroupEditor(TodoGroup todo, String name) {
        boolean isNew = (todo == null);

        // for insert
        if (isNew && !todoStore.canCreate()) {
            showExceedLimitMessage();
            return;
        }

        // pendingTodo must be set before the dialog opens, so that an EDIT_GROUP_REQUEST result
        // knows which group to rename.
        pendingTodo = todo;
        showGroupNameDialog(isNew, name);
    }

    @Override
    public void onDialogResult(int requestCode, String value) {
        // Routes each dialog result by the code it was opened with; unknown codes are ignored.
        if (requestCode == DELETE_REQUEST) {
            reloadTodos();

        } else if (requestCode == NEW_GROUP_REQUEST) {
            insertTodoGroup(value);

        } else if (requestCode == EDIT_GROUP_REQUEST) {
            updateTodoContent(pendingTodo, value);
        }
    }

    /**
     * Asks to confirm deleting a todo group.
     */
    public void showDeleteConfirm(String name) {
        // Builds the message from the group name; confirming returns DELETE_REQUEST to
        // onDialogResult.
        final String msg = getString(
                AppString.confirm_delete_group, name);

        DialogBuilder.with(this, DELETE_REQUEST).withCancelButton()
                .setTitle(AppString.delete).setMessage(msg).withConfirmButton().show();
    }

    public void closeScreen() {
        MemoBo memoBo = new MemoBo();
        // Expects a memo for calendarId: its colorIndex is overwritten with the colour chosen in
        // the sheet before the activity finishes.
        Memo memo = memoBo.getByCalendarId(calendarId);
        memo.colorIndex = sheetController.getSelectedColorIndex();
        memoBo.update(memo);

        this.finish();

        NdsLogger.send(NdsEventScreen.MENU_TASK_MANAGEMENT, EventAction.HEADER,
                NdsAction.CANCEL);
    }

    @Override
    public Handler getUiHandler() {
        return mainHandler;
    }

    @Override
    public ScheduleType getScheduleType() {
        return ScheduleType.TODO;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before any findViewById below.
        setContentView(AppResource.Layout.manage_todo_list);

        headerTheme = new HeaderThemeHelper(this);

        // data
        calendarId = getIntent().getLongExtra("calendarId", -1);

        // layout
        contentLayer = findViewById(AppResource.Id.write_content_layer);
        todoList = findViewById(AppResource.Id.list);

        cancelButton = findViewById(AppResource.Id.write_cancel);
        cancelButton.setOnClickListener(clickListener);

        addButton = findViewById(AppResource.Id.write_add);
        addButton.setOnClickListener(clickListener);

        headerLayout = findViewById(AppResource.Id.write_header);

        ArrayList<TodoGroup> todos = new TodoGroupBo().getAll();
        for (TodoGroup todo : todos) {
            if (todo.calendarId == calendarId) {
                this.todos.add(todo);
            }
        }

        updateListHeaderFooter();

        themeIndex = getCalendarThemeIndex();
        theme = ThemeUtils.getTheme(this, themeIndex);

        // The sheet controller has to exist before applyThemeToViews, which calls it, and theme
        // must already be resolved.
        sheetController = new ColorSheetController(this, this, this, false,
                this, this);

        sheetController.setOnColorSelectedListener((index, calendarColor) -> onThemeChanged(index, calendarColor));

        sheetController.applyTheme(theme);
        sheetController.setSelectedColorIndex(themeIndex);

        applyThemeToViews();

        // The adapter is set after updateListHeaderFooter has added the header and footer views.
        adapter = new TodoListAdapter(this);

        todoList.setAdapter(adapter);

    }

    @Override
    public CustomScrollView getScrollView() {
        return null;
    }

    @Override
    public int getTopOffset() {
        return 0;
    }

    @Override
    public void onLayoutChanged() {
    }

    @Override
    public void showCancelButton() {
        // Fades the cancel button in from fully transparent over 200 ms; hideCancelButton below
        // does the reverse.
        ValueAnimator va = ObjectAnimator.ofFloat(cancelButton, "alpha", 0, 1);
        va.setDuration(200);
        va.start();
    }

    @Override
    public void hideCancelButton() {
        ValueAnimator va = ObjectAnimator.ofFloat(cancelButton, "alpha", 1, 0);
        va.setDuration(200);
        va.start();
    }

    @Override
    public void onSheetClosed() {
    }

    @Override
    public WriteComponent getWriteComponent() {
        return null;
    }

    @Override
    public WriteCategory getCategory() {
        return null;
    }

    @Override
    public androidx.lifecycle.f0_2 getLifecycleOwner() {
        return this;
    }

    @Override
    public FragmentManager getWriteFragmentManager() {
        return null;
    }

    @Override
    public void refreshViews() {
    }

    @Override
    public w1_2 getViewModelOwner() {
        return this;
    }

    @Override
    public List<View> getContentViews() {
        // The content layer is the only view reported to WriteHost callers.
        return Collections.singletonList(contentLayer);
    }

    @Override
    public void onSaveRequested() {
    }

    @Override
    protected NdsEventScreen getNdsScreen() {
        return NdsEventScreen.MENU_TASK_MANAGEMENT;
    }

    @Override
    public WriteType getWriteType() {
        return WriteType.TODO;
    }

    private class TodoListAdapter extends BaseAdapter {

        private final Context context;

        private final LayoutInflater inflater;

        public TodoListAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return todos.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; only a missing row is inflated.
            if (convertView == null) {
                convertView = inflater.inflate(
                        AppResource.Layout.manage_todo_list_item, parent, false);
            }

            if (position < todos.size()) {
                convertView.findViewById(AppResource.Id.change_title)
                        .setOnClickListener(clickListener);
                View remove = convertView.findViewById(AppResource.Id.remove);

                // Both clickable views carry the row position, which the click listener turns into
                // selectedPosition.
                convertView.findViewById(AppResource.Id.change_title).setTag(position);
                remove.setTag(position);

                TodoGroup item = todos.get(position);
                ((TextView) convertView.findViewById(AppResource.Id.text)).setText(item.getDisplayName());
                // A group with order 0 has its remove view hidden and unclickable, so it cannot be
                // deleted from this screen.
                remove.setOnClickListener(item.order == 0 ? null : clickListener);
                remove.setVisibility(
                        item.order == 0 ? View.INVISIBLE : View.VISIBLE);

            } else {
                return null;
            }

            return convertView;
        }
    }
}
