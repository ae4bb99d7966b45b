package com.nhn.android.calendar.ui.todo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.exception.ErrorCode;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.model.type.TodoImportantType;
import com.nhn.android.calendar.model.type.TodoSortOrder;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.theme.UiColorSupport;
import com.nhn.android.calendar.support.util.ApiCompatUtils;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.support.util.UiUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.base.ToolbarController;
import com.nhn.android.calendar.ui.base.ToolbarControllerImpl;
import com.nhn.android.calendar.ui.coachmark.CoachMarkManager;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.common.widget.BackPressEditText;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.ItemPickerDialogFragment;
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment;
import com.nhn.android.calendar.ui.support.TintUtils;
import com.nhn.android.calendar.ui.widget.AppWidgetUiUpdater;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * Implements both dialog listener interfaces, so the sort picker and the group-name input dialog
 * answer here, and the request code tells which dialog is replying.
 */
public class TodoViewFragment extends BaseFragment
        implements TodoContract.View,
        ItemPickerDialogFragment.OnItemClickListener,
        AlertDialogFragment.OnButtonClickListener {
    // Request codes telling the sort dialog and the new group dialog apart
    private static final int sortDialogRequestCode = 100;
    private static final int groupDialogRequestCode = 200;

    /**
     * Created in onCreate, before any view exists, and used by almost every callback below, so
     * those callbacks assume onCreate has already run.
     */
    private TodoPresenter presenter;
    /**
     * Built in setupFilter only when a Context is available; onBackPressed and closePicker
     * dereference it, so they rely on initToolbar having run.
     */
    private TodoPickerFilter pickerFilter;

    @BindView(R.id.todo_list)
    TodoListView listView;
    /**
     * Wraps the presenter's own list of UI resources, so clearing that list and calling
     * notifyDataSetChanged, as the logout branch of syncReceiver does, empties the screen.
     */
    private TodoListAdapter listAdapter;

    @BindView(R.id.todo_list_empty)
    View emptyView;

    @BindView(R.id.todo_list_quick_write_layer)
    View quickWriteFloatingView;

    @BindView(R.id.todo_quick_write_layout)
    View quickWriteView;

    @BindView(R.id.todo_quick_write_layout_text)
    BackPressEditText quickWriteTodoEditText;

    @BindView(R.id.todo_quick_write_layout_important)
    ImageView quickWriteImportantImage;

    @BindView(R.id.empty_clickable_view)
    View emptyClickableView;

    @BindView(R.id.toolbar_container)
    ViewGroup toolbarContainer;

    private ToolbarController toolbarController;
    /**
     * True while the floating quick-write layer is in use and false while the input is the list
     * footer; openQuickWrite reads it to decide which of the two to hide.
     */
    private boolean quickWriteVisible;

    @BindColor(R.color.white)
    int whiteColor;
    @BindColor(R.color.theme_sub_info)
    int defaultImportantColor;
    @BindColor(R.color.theme_date)
    int importantColor;

    @BindColor(R.color.theme_background)
    int backgroundColor;
    @BindColor(R.color.theme_date)
    int toolbarComponentColor;

    /**
     * These three colors are set in initThemeColors from the first to-do calendar's category, or
     * from app defaults when there are no calendars; in the default case pickerColor is
     * Color.WHITE.
     */
    private int calendarColor;
    private int pickerColor;
    private int themeColor;

    public static Fragment newInstance() {
        return new TodoViewFragment();
    }

    private static final String calendarIdArgKey = "calendarId";
    private static final String groupIdArgKey = "groupId";

    /**
     * Puts both ids into the arguments bundle, which Android keeps when it recreates the fragment.
     */
    public static Fragment newInstanceWithArgs(final long calendarId, final long groupId) {
        TodoViewFragment fragment = new TodoViewFragment();
        Bundle args = new Bundle();
        args.putLong(calendarIdArgKey, calendarId);
        args.putLong(groupIdArgKey, groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.TASK;
    }

    @Subscribe
    public void onFilterDateTypeChanged(TodoEvent.FilterDateTypeChanged filterDateTypeChanged) {
        presenter.selectDateFilter(filterDateTypeChanged.getFilterType());
        updateToolbarTitle();
    }

    @Subscribe
    public void onFilterGroupAddClicked(TodoEvent.FilterGroupAddClicked addClicked) {
        showGroupAddDialog();
    }

    @Subscribe
    public void onFilterGroupKeyChanged(TodoEvent.FilterGroupKeyChanged keyChanged) {
        presenter.selectGroup(keyChanged.getGroupKey());
        updateToolbarTitle();
    }

    /**
     * Closes an open filter picker first, so the toolbar tint and background are back to their
     * defaults before the write screen opens.
     */
    @Override
    public void onFabAction() {
        closePicker();
        ActivityStartSupport.openWriteTodo(this);
        Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.LIST, NdsEvents.Action.ADD);
    }

    @Subscribe
    public void onTodoGroupAdded(TodoEvent.TodoGroupAdded groupAdded) {
        pickerFilter.setGroupFilter(presenter.getGroupKeys());
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
                .sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_TODO_GROUP"));
    }

    @Subscribe
    public void onTodoUIResourceAdded(TodoEvent.TodoUIResourceAdded resourceAdded) {
        listAdapter.setGroupId(resourceAdded.getUiResourceId());
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Moves quick write to the floating layer when the rows without the footer fill the list to
     * its bottom, and back into the footer otherwise.
     */
    @Subscribe
    public void onRefreshQuickWriteButton(TodoEvent.RefreshQuickWriteButton quickWriteButton) {
        if (listView.isFilledToBottomWithoutFooters()) {
            showQuickWrite();
        } else {
            hideQuickWrite();
        }
    }

    @Override
    public void clearQuickWriteInput() {
        quickWriteTodoEditText.setText("");
        quickWriteTodoEditText.clearFocus();
        SoftKeyBoardUtils.hideKeyboard(quickWriteTodoEditText);
    }

    @Override
    public void showEmptyContentAlert() {
        AppToast.showToast(R.string.todo_alert_empty_content, Toast.LENGTH_SHORT);
    }

    @Override
    public void closeQuickWrite() {
        quickWriteView.setVisibility(View.GONE);
        // Looks up, by id within quickWriteView, the same edit text that quickWriteTodoEditText is
        // bound to.
        EditText quickWriteEdit = (EditText) quickWriteView.findViewById(R.id.todo_quick_write_layout_text);
        quickWriteEdit.setText("");

        resetQuickWriteImportant();
        ApiCompatUtils.setStatusBarColor(getActivity(), backgroundColor);
        SoftKeyBoardUtils.hideKeyboard(quickWriteEdit);

        UiUtils.runDelayed(() -> showQuickWriteAfterDelay(), 300L);
    }

    @Override
    public void showSortDialog() {
        DialogFactory.with(this, sortDialogRequestCode)
                .itemPicker()
                .title(R.string.todo_option_sort)
                .items(presenter.getSortOrderTexts(TodoSortOrder.values()))
                .checkedItem(presenter.getSortOrderIndex())
                .show();
        Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.HEADER, NdsEvents.Action.SORT);
    }

    @Override
    public void openQuickWrite() {
        // Returns early when the fragment is detached, because the status bar call below needs the
        // activity.
        if (getActivity() == null) {
            return;
        }

        // Every opening starts at NORMAL importance, whatever was chosen before.
        resetQuickWriteImportant();
        // A back press inside the edit text closes quick write through closeQuickWrite instead
        // of leaving the screen.
        quickWriteTodoEditText.setBackPressListener(this::closeQuickWrite);

        quickWriteTodoEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        quickWriteTodoEditText.setOnEditorActionListener(this::handleEditorAction);

        // While the list is showing (the empty view is gone), hide whichever quick-write
        // placeholder is active, so the input is not shown twice. When the empty view is visible,
        // neither placeholder is touched.
        if (emptyView.getVisibility() == View.GONE) {
            if (quickWriteVisible) {
                quickWriteFloatingView.setVisibility(View.GONE);
            } else {
                listView.removeQuickWriteFooterView();
            }
        }
        quickWriteView.setVisibility(View.VISIBLE);

        int color = ThemeResourceUtils.getColorFromFragment(this, R.color.theme_dimmed_background);
        ApiCompatUtils.setStatusBarColor(getActivity(), color);

        // Hidden while typing; showQuickWriteAfterDelay or showFloatingButtonIfValid bring it
        // back.
        floatingWriteButton.setVisibility(View.GONE);

        SoftKeyBoardUtils.showKeyboard(quickWriteTodoEditText);
    }

    /**
     * Consumes only the Done action and returns false for any other action, so the edit text keeps
     * its default handling. The title is trimmed before isTitleValid sees it, and the write button
     * returns 300 ms later only when the title is valid.
     */
    private boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            boolean valid = presenter.isTitleValid(view.getText().toString().trim());

            UiUtils.runDelayed(() -> showFloatingButtonIfValid(valid), 300L);
            return true;
        }
        return false;
    }

    @Override
    public void showGroupLimitMessage() {
        String limitMessage = ErrorCode.EXCEED_CREATE_TODO_GROUP.getDefaultMessage();
        AppToast.showText(limitMessage, Toast.LENGTH_LONG);
    }

    @Override
    public void showSyncNotStartedMessage() {
        // Fills the sync-not-started template with the create to-do label.
        String message = String.format(getString(R.string.sync_no_starts_to_write)
                , getString(R.string.create_todo));
        AppToast.showText(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showGroupAddDialog() {
        if (!presenter.isFiltered()) {
            showGroupLimitMessage();
            return;
        }

        DialogFactory.with(this, groupDialogRequestCode)
                .input()
                .inputTitle(R.string.todo_new_group_name)
                .inputText(presenter.getQuickWriteText())
                .inputDescription(getString(R.string.accessibility_new_todo_group))
                .maxLength(13)
                .checkEmpty()
                .emptyMessage(R.string.todo_alert_empty_content)
                .showInput();
    }

    private void showQuickWriteAfterDelay() {
        // Runs 300 ms after closeQuickWrite: it chooses footer or floating placement for the
        // current list height and shows the button that openQuickWrite hid.
        toggleQuickWrite();
        floatingWriteButton.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // CHANGE_TODO_GROUP is added to the filter from createIntentFilter, so group changes also
        // reach syncReceiver. onDestroyView removes the registration.
        IntentFilter filter = createIntentFilter();
        filter.addAction("com.nhn.android.calendar.intent.action.CHANGE_TODO_GROUP");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(syncReceiver, filter);
    }

    @Override
    public boolean onBackPressed() {
        if (pickerFilter.isShown()) {
            closePicker();
            return true;
        }

        Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.HEADER, NdsEvents.Action.BACK);

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creates the presenter and registers for the @Subscribe methods here, before any view
        // exists. onDestroy undoes the registration.
        super.onCreate(savedInstanceState);
        createPresenter();
        enableOptionsMenu();
        registerEventBus();
        initBackgroundColor();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_todo, menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Binding must come before presenter.loadTodos, because the @BindView fields are null
        // until ButterKnife.bind runs.
        View view = inflater.inflate(R.layout.todo_view, container, false);
        ButterKnife.bind(this, view);

        presenter.loadTodos();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(syncReceiver);
        super.onDestroyView();
    }

    @OnClick(R.id.todo_list_empty)
    public void onEmptyViewclicked() {
        openQuickWrite();
        Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.LIST, NdsEvents.Action.ADD_EMPTY);
    }

    @Override
    public void onItemClicked(int which, int requestCode) {
        if (sortDialogRequestCode == requestCode) {
            TodoSortOrder order = TodoSortOrder.values()[which];
            presenter.setSortOrder(order);
            presenter.reloadFromFirstPage();
            AppWidgetUiUpdater.updateAll();

            switch (order) {
                case SUBJECT:
                    Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.HEADER, NdsEvents.Action.SORT_TITLE);
                    break;
                case REGISTRATION:
                    Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.HEADER, NdsEvents.Action.SORT_REGISTERED_DATE);
                    break;
                case IMPORTANT:
                    Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.HEADER, NdsEvents.Action.SORT_IMPORTANCE);
                    break;
                case COMPLETION:
                    Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.HEADER, NdsEvents.Action.SORT_DUE_DATE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the sort item is handled here; any other item goes to the superclass.
        if (item.getItemId() != R.id.todo_sort) {
            return super.onOptionsItemSelected(item);
        }

        showSortDialog();
        return true;
    }

    @Override
    public void onPause() {
        presenter.release();
        super.onPause();
    }

    @Override
    public void onPositiveClicked(int requestCode, String groupName) {
        if (groupDialogRequestCode == requestCode) {
            presenter.addGroup(groupName);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        toolbarController.setMenuIconTintColor(R.id.todo_sort, toolbarComponentColor);
    }

    @OnClick(R.id.todo_quick_write_block_view)
    public void onQuickWriteBlockView() {
        closeQuickWrite();
    }

    @OnClick(R.id.todo_quick_write_layout_important)
    public void onQuickWriteItemImportant() {
        presenter.refresh();
        updateImportantIcon(presenter.getImportantType());
    }

    @OnClick(R.id.todo_list_quick_write_layer)
    public void onQuickWriteTodoClicked() {
        openQuickWrite();
        Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.LIST, NdsEvents.Action.SHORT_INPUT);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.empty_clickable_view)
    public void onTodoListClicked() {
        closePicker();
        emptyClickableView.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initThemeColors(view);
        setupListView();
        initToolbar();
        loadTodos();
        showCoachMark();
    }

    /**
     * Only tints the floating button with the theme and picker colors; the data load starts in
     * onCreateView.
     */
    private void loadTodos() {
        setFabTintWithIcon(themeColor, pickerColor);
    }

    /**
     * The controller is bound before setupFilter attaches the picker as the subtitle and before
     * the title and tint are set.
     */
    private void initToolbar() {
        toolbarController = new ToolbarControllerImpl();
        toolbarController.bind(this, toolbarContainer);

        toolbarController.setBackgroundColor(getActivity(), backgroundColor);

        setupFilter();
        updateToolbarTitle();

        setToolbarTint(toolbarComponentColor);

        toolbarController.setNavigationClickListener(this::onNavigationClick);
        toolbarController.setTitleClickListener(this::onTitleClick);
    }

    private void setToolbarBackground(@ColorInt int color, boolean animate) {
        toolbarController.setBackgroundColor(getActivity(), color, animate);
    }

    /**
     * Applies one color to the title, picker arrow, back icon and sort icon together, so they
     * always match.
     */
    private void setToolbarTint(@ColorInt int color) {
        toolbarController.setTitleTextColor(color);
        toolbarController.setTitlePicker(true, color);
        toolbarController.setNavigationIcon(R.drawable.ic_top_back, color);
        toolbarController.setMenuIconTintColor(R.id.todo_sort, color);
    }

    private void setupFilter() {
        // Without a Context, pickerFilter stays unset.
        if (getContext() == null) {
            return;
        }
        pickerFilter = new TodoPickerFilter(getContext(), pickerColor);
        toolbarController.setSubTitle(pickerFilter);
        pickerFilter.setGroupFilter(presenter.getGroupKeys());
        pickerFilter.setDateFilter(presenter.getDateFilterTypes());
    }

    private void updateToolbarTitle() {
        // Reads the title from the presenter, so call it after any filter change has been applied
        // there.
        toolbarController.setCenterTitle(presenter.getTitleText());
        toolbarController.setTitleTypeface(Typeface.DEFAULT_BOLD);
        toolbarController.setTitleTextSize(R.dimen.toolbar_title_text_size_19sp);
    }

    /**
     * Set up as a field initializer, so it exists when onCreate passes it to the presenter.
     */
    private AsyncTodoLoadTask.AsyncTodoLoadTaskListener loadTaskListener = new AsyncTodoLoadTask.AsyncTodoLoadTaskListener() {
        @Override
        public void onResult(List<TodoUIResource> todoUIResources, int page) {
            presenter.showTodos(todoUIResources, page);
            listAdapter.notifyDataSetChanged();
            listView.postDelayed(() -> toggleQuickWriteIfHidden(), 200L);

            presenter.setLoading(false);
        }

        @Override
        public void onPageFull() {
            int targetPage = presenter.getPage() + 1;
            presenter.setPage(targetPage);
        }

        private void toggleQuickWriteIfHidden() {
            if (quickWriteView.getVisibility() == View.GONE) {
                toggleQuickWrite();
            }
        }
    };

    private void showCoachMark() {
        CoachMarkManager.show(CoachMarkManager.CoachMark.TODO, getChildFragmentManager());
        // The status bar is set to the background color after the coach mark is requested.
        ApiCompatUtils.setStatusBarColor(getActivity(), backgroundColor);
    }

    /**
     * Swaps the quick-write footer for the empty footer while the floating layer is shown, so only
     * one quick-write entry point is visible.
     */
    private void showQuickWrite() {
        quickWriteFloatingView.setVisibility(View.VISIBLE);
        listView.removeQuickWriteFooterView();
        listView.addEmptyFooterView();
        quickWriteVisible = true;
    }

    /**
     * The reverse of showQuickWrite: the floating layer is hidden and the quick-write footer
     * replaces the empty footer.
     */
    private void hideQuickWrite() {
        quickWriteFloatingView.setVisibility(View.GONE);
        listView.removeEmptyFooterView();
        listView.addQuickWriteFooterView();
        quickWriteVisible = false;
    }

    /**
     * When the rows fill the list to its bottom, the floating layer is used. Otherwise the input
     * sits as the list's own footer.
     */
    private void toggleQuickWrite() {
        if (listView.isFilledToBottom()) {
            showQuickWrite();
        } else {
            hideQuickWrite();
        }
    }

    private void updateImportantIcon(TodoImportantType importantType) {
        // The tint follows presenter.getImportantType(): anything other than NORMAL uses
        // importantColor. The drawable level is then set from the importantType argument's code.
        if (TodoImportantType.NORMAL != presenter.getImportantType()) {
            TintUtils.tintDrawable(quickWriteImportantImage.getDrawable(), importantColor);
        } else {
            TintUtils.tintDrawable(quickWriteImportantImage.getDrawable(), defaultImportantColor);
        }

        quickWriteImportantImage.getDrawable().setLevel(importantType.getCode());
    }

    /**
     * Does nothing when the picker is closed. Otherwise it restores the default tint and
     * background without animation and then toggles the picker state.
     */
    private void closePicker() {
        if (pickerFilter.isShown()) {
            setToolbarTint(toolbarComponentColor);
            setToolbarBackground(backgroundColor, false);
            toolbarController.changePickerState();
        }
    }

    /**
     * Called from onCreate, so it runs before any view is created.
     */
    private void initBackgroundColor() {
        setFabEnabledWithColor(true, R.color.black);
    }

    private void resetQuickWriteImportant() {
        // Sets NORMAL in the presenter before redrawing, because updateImportantIcon reads the
        // tint choice from the presenter.
        TodoImportantType low = TodoImportantType.NORMAL;
        presenter.setImportantType(low);
        quickWriteImportantImage.getDrawable().setLevel(low.getCode());
        updateImportantIcon(low);
    }

    private void setupListView() {
        // Returns early when detached, since the inflater and resources used below need the
        // activity.
        if (getActivity() == null) {
            return;
        }

        // The footer layouts are inflated with no parent, because the list view adds them itself.
        View quickWriteLayout = getLayoutInflater().inflate(R.layout.todo_quick_write_layout, null, false);
        View emptyFooterView = getLayoutInflater().inflate(R.layout.todo_list_empty_footer, null, false);

        quickWriteLayout.setOnClickListener(this::onQuickWriteFooterClick);
        listView.setFooterView(quickWriteLayout);
        listView.setEmptyFooterView(emptyFooterView);
        listView.setEmptyView(emptyView);

        Drawable selector = ResourcesCompat.getDrawable(getActivity().getResources(),
                R.drawable.selector_todo_list_item_bg, null);
        // Pulling past the top shows the selector drawable as the overscroll header and calls
        // presenter.onQuickWriteClicked.
        listView.setOverscrollHeader(selector);
        listView.setOnOverScrollListener(this::onOverScroll);

        // The adapter gets the presenter's live list and the colors that initThemeColors derived.
        listAdapter = new TodoListAdapter(getActivity(), presenter.getUiResources(), themeColor, pickerColor, calendarColor);
        listView.setAdapter(listAdapter);

        // The screen starts with the floating layer hidden and the empty footer in place of the
        // quick-write footer; toggleQuickWrite picks the real placement once data arrives.
        quickWriteFloatingView.setVisibility(View.GONE);
        listView.removeQuickWriteFooterView();
        listView.addEmptyFooterView();
    }

    private void onQuickWriteFooterClick(View view) {
        onQuickWriteTodoClicked();
    }

    private void onOverScroll() {
        presenter.onQuickWriteClicked();
    }

    private void registerEventBus() {
        EventBusProvider.register(this);
    }

    private void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }

    private void createPresenter() {
        presenter = new TodoPresenter(this, loadTaskListener);
    }

    private void initThemeColors(View view) {
        // Only the first calendar's categoryColorId is used; with calendars [A, B], B's color is
        // ignored.
        List<TodoCalendar> calendars = presenter.getCalendars();

        if (CollectionUtils.isNullOrEmpty(calendars)) {
            themeColor = AppThemeColorSupport.getAppUiColor(view).getThemeColor();
            pickerColor = Color.WHITE;
            calendarColor = UiColorSupport.getDefaultColor(this);
            return;
        }

        int categoryColorId = calendars.get(0).categoryColorId;
        UiColor categoryUiColor = AppThemeColorSupport.getCategoryUiColor(this, categoryColorId);

        themeColor = categoryUiColor.getThemeColor();
        pickerColor = categoryUiColor.getPickerColor();
        calendarColor = UiColorSupport.getCategoryColor(this, categoryColorId);
    }

    private void onNavigationClick(View view) {
        navigateBack();
    }

    private void onTitleClick(View view) {
        // The title is a CheckedTextView, and checked means the picker is open. When open, it
        // tints with pickerColor, sets themeColor as the background (animated unless pickerColor
        // is white) and shows the cover. When closed, it restores the defaults without animation.
        boolean isChecked = ((CheckedTextView) view).isChecked();

        setToolbarTint(isChecked ? pickerColor : toolbarComponentColor);
        setToolbarBackground(isChecked ? themeColor : backgroundColor, isChecked && pickerColor != Color.WHITE);

        emptyClickableView.setVisibility(isChecked ? View.VISIBLE : View.GONE);

        Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.HEADER, NdsEvents.Action.VIEW_TYPE);
    }

    /**
     * SYNC_END saves the notification setting and then reloads from page one. CHANGE_TODO reloads
     * from page one, CHANGE_TODO_GROUP calls reload, and LOGOUT clears the presenter's list in
     * place and redraws it.
     */
    BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.nhn.android.calendar.intent.action.SYNC_END".equals(intent.getAction())) {
                saveNotificationSetting();
                presenter.reloadFromFirstPage();
            } else if ("com.nhn.android.calendar.intent.action.CHANGE_TODO".equals(intent.getAction())) {
                presenter.reloadFromFirstPage();
            } else if ("com.nhn.android.calendar.intent.action.CHANGE_TODO_GROUP".equals(intent.getAction())) {
                presenter.reload();
            } else if ("com.nhn.android.calendar.intent.action.LOGOUT".equals(intent.getAction())) {
                presenter.getUiResources().clear();
                listAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onNegativeClicked(int requestCode) {
        // No ops
    }

    @Override
    public void onNeutralClicked(int requestCode) {
        // No ops
    }

    /**
     * Called 300 ms after Done; an invalid title leaves the button hidden.
     */
    private void showFloatingButtonIfValid(boolean valid) {
        if (valid) {
            floatingWriteButton.show();
        }
    }
}
