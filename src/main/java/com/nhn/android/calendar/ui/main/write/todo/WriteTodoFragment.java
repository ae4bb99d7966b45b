package com.nhn.android.calendar.ui.main.write.todo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.urlscheme.UrlScheme;
import com.nhn.android.calendar.common.urlscheme.UrlSchemeData;
import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.model.type.TodoCompleteType;
import com.nhn.android.calendar.model.type.TodoImportantType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.helper.NToast;
import com.nhn.android.calendar.ui.main.write.WriteBaseFragment;
import com.nhn.android.calendar.ui.main.write.WriteDataProvider;
import com.nhn.android.calendar.ui.main.write.WriteTextWatcher;
import com.nhn.android.calendar.ui.main.write.WriteType;
import com.nhn.android.calendar.ui.main.write.group.GroupFragment;
import com.nhn.android.calendar.ui.main.write.notification.NotificationFragment;
import com.nhn.android.calendar.ui.main.write.repeat.RepetitionFragment;

@Deprecated
public class WriteTodoFragment extends WriteBaseFragment implements WriteTodoContract.View {

    /**
     * Created in onCreate before any other method uses it. Every later call on it assumes onCreate
     * has already run.
     */
    private WriteTodoPresenter presenter;

    @BindView(R.id.todo_content)
    EditText contentView;

    @BindView(R.id.todo_completion_date_text)
    TextView completionDateView;

    @BindView(R.id.todo_repetition_layer)
    View repetitionLayer;

    @BindView(R.id.todo_important)
    ImageView importantImage;

    @BindView(R.id.todo_repetition_text)
    TextView repetitionView;

    @BindView(R.id.todo_group_text)
    TextView groupView;

    @BindView(R.id.todo_progress_status_before)
    Button beforeButton;

    @BindView(R.id.todo_progress_status_doing)
    Button doingButton;

    @BindView(R.id.todo_progress_status_done)
    Button doneButton;

    @BindView(R.id.todo_description_text)
    EditText descriptionView;

    @BindView(R.id.todo_notification_text)
    TextView notificationView;

    @BindView(R.id.todo_delete_button)
    ImageView deleteButton;

    @BindView(R.id.todo_completion_date_toggle)
    CheckBox completionDateToggle;

    @BindView(R.id.todo_completion_date_today)
    Button completionDateTodayButton;

    @BindView(R.id.todo_completion_date_tomorrow)
    Button completionDateTomorrowButton;

    @BindView(R.id.todo_completion_date_next_week)
    Button completionDateNextWeekButton;

    /**
     * Read from the "calendarId" argument, and -1 when that argument is absent.
     */
    private long calendarId;
    private TodoData todoData;

    /**
     * Despite its name, this only constructs the fragment and sets no arguments.
     */
    public static WriteTodoFragment initToolbar() {
        return new WriteTodoFragment();
    }

    /**
     * Stores the id under "calendarId", the same key readCalendarId reads back.
     */
    public static WriteTodoFragment newInstanceForCalendar(long calendarId) {
        WriteTodoFragment fragment = WriteTodoFragment.initToolbar();
        Bundle bundle = new Bundle();
        bundle.putLong("calendarId", calendarId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The steps run in dependency order. The calendar id must be read before the presenter is
        // built with it, and the presenter must exist before loadTodoData and handleUrlScheme call
        // it. EventBus registration here is paired with the unregister call in onDestroy.
        super.onCreate(savedInstanceState);
        registerEventBus();
        readCalendarId();
        createPresenter();
        loadTodoData();
        handleUrlScheme();
    }

    private void loadTodoData() {
        if (getActivity() == null) {
            return;
        }
        this.saveMenuVisible = presenter.shouldLoadNewTodo(calendarId);
        if (saveMenuVisible) {
            this.todoData = WriteDataProvider.getInstance(getActivity()).createData(TodoData.class);
        } else {
            this.todoData = WriteDataProvider.getInstance(getActivity()).copyData(presenter.getTodoData());
        }
        presenter.initTodoData(todoData);
    }

    private void registerEventBus() {
        EventBusProvider.register(this);
    }

    private void readCalendarId() {
        Bundle bundle = getArgumentsOrEmpty();
        // Example: a fragment made by initToolbar has no arguments, so calendarId becomes -1, and
        // -1 is the value the presenter is built with.
        this.calendarId = bundle.getLong("calendarId", -1L);
    }

    private void createPresenter() {
        this.presenter = new WriteTodoPresenter(this, calendarId);
    }

    private void handleUrlScheme() {
        if (isViewIntent()) {
            String uid = getArgumentsOrEmpty().getString(UrlScheme.Param.UID.toString());
            getArgumentsOrEmpty().putLong("todoId", presenter.getTodoIdByUid(uid));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_write_todo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding fills the @BindView fields and the click handlers. It comes before
        // presenter.loadData because the View methods dereference those fields, which are null
        // until binding.
        ButterKnife.bind(this, view);
        presenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private boolean isViewIntent() {
        // TextUtils.equals accepts a null action, so an intent without an action counts as not a
        // view intent.
        return getActivity() != null && TextUtils.equals(getActivity().getIntent().getAction(),
                Intent.ACTION_VIEW);
    }

    private UrlSchemeData parseUrlSchemeData(@NonNull Bundle bundle) {
        UrlSchemeData data = new UrlSchemeData();
        data.setTitle(bundle.getString("title"));
        data.setAllDay(bundle.getBoolean("allDay"));
        data.setDescription(bundle.getString("description"));
        data.setEmail(bundle.getString("android.intent.extra.EMAIL"));
        data.setBeginTime(bundle.getLong("beginTime"));
        data.setEndTime(bundle.getLong("endTime"));
        data.setLocation(bundle.getString("eventLocation"));
        data.setScrapLink(bundle.getString("scrapLink"));
        data.setScrapTitle(bundle.getString("scrapTitle"));
        data.setRrule(bundle.getString("rrule"));
        data.setLunar(bundle.getBoolean("isLunar"));
        data.setUserId(bundle.getString("userId"));
        return data;
    }

    private boolean isTaskType(Bundle bundle) {
        return bundle != null
                && bundle.containsKey("type")
                && bundle.getString("type").equals(UrlScheme.Param.TASK_TYPE.toString());
    }

    @Override
    public void showContent(String content) {
        // The watcher is attached after setText, so setting the initial content does not trigger
        // showSaveMenu; only later edits do.
        contentView.setText(content);
        WriteTextWatcher textWatcher = new WriteTextWatcher();
        textWatcher.setTextChangeListener(this::showSaveMenu);
        contentView.addTextChangedListener(textWatcher);
    }

    @Override
    public void setImportantLevel(int level) {
        // The importance is kept as the drawable's level, which onImportantImageClick reads back.
        importantImage.getDrawable().setLevel(level);
    }

    @Override
    public void showCompletionDate(Datetime dateTime) {
        if (dateTime == null) {
            return;
        }
        completionDateView.setText(dateTime.toDisplayText());
    }

    @Override
    public void setCompletionDateChecked(boolean checked) {
        // Passing false unchecks the box but leaves the repetition layer and the date buttons at
        // whatever visibility they already have.
        completionDateToggle.setChecked(checked);

        if (checked) {
            showRepetitionLayer();
            showCompletionDateButtons();
        }
    }

    private void showRepetitionLayer() {
        repetitionLayer.setVisibility(View.VISIBLE);
    }

    private void hideRepetitionLayer() {
        repetitionLayer.setVisibility(View.GONE);
    }

    private void showCompletionDateButtons() {
        completionDateTodayButton.setVisibility(View.VISIBLE);
        completionDateTomorrowButton.setVisibility(View.VISIBLE);
        completionDateNextWeekButton.setVisibility(View.VISIBLE);
    }

    private void hideCompletionDateButtons() {
        completionDateTodayButton.setVisibility(View.GONE);
        completionDateTomorrowButton.setVisibility(View.GONE);
        completionDateNextWeekButton.setVisibility(View.GONE);
    }

    @Override
    public void showCompletionDateSelection(Datetime completionDate) {
        // A null date leaves the current button selection untouched.
        if (completionDate == null) {
            return;
        }

        // Each button is selected only when the date falls on today, today plus one day, or today
        // plus seven days. For a date three days ahead, none of the buttons is selected.
        completionDateTodayButton.setSelected(completionDate.isSameDate(Datetime.today(), true));
        completionDateTomorrowButton.setSelected(completionDate.isSameDate(Datetime.today().plusDays(1), true));
        completionDateNextWeekButton.setSelected(completionDate.isSameDate(Datetime.today().plusDays(7), true));
    }

    @Override
    public void showRepetition(String repetition) {
        // Null or empty input keeps the view's current text, so the layout's default text remains.
        // The same holds for group, description and notification below.
        if (TextUtils.isEmpty(repetition)) {
            return;
        }
        repetitionView.setText(repetition);
    }

    @Override
    public void showGroup(String group) {
        if (TextUtils.isEmpty(group)) {
            return;
        }
        groupView.setText(group);
    }

    @Override
    public void showCompleteType(TodoCompleteType todoCompleteType) {
        // At most one button ends up selected; a null or any other completion type clears all
        // three.
        beforeButton.setSelected(todoCompleteType == TodoCompleteType.TODO);
        doingButton.setSelected(todoCompleteType == TodoCompleteType.DOING);
        doneButton.setSelected(todoCompleteType == TodoCompleteType.DONE);
    }

    @Override
    public void showDescription(String description) {
        if (TextUtils.isEmpty(description)) {
            return;
        }
        descriptionView.setText(description);
    }

    @Override
    public void showNotification(String notification) {
        if (TextUtils.isEmpty(notification)) {
            return;
        }
        notificationView.setText(notification);
    }

    @Override
    public void onTodoDeleted() {
        if (getActivity() != null) {
            // Shows the toast and sends CHANGE_TODO through the local broadcast manager so
            // registered receivers are notified, then finishes the hosting activity. All of this
            // is skipped when the fragment is detached.
            NToast.show(getActivity(), getString(R.string.already_deleted_todo), 1);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_TODO"));
            getActivity().finish();
        }
    }

    @Override
    public void showDeleteButton() {
        deleteButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeleteButton() {
        deleteButton.setVisibility(View.GONE);
    }

    @Override
    public String getTitle() {
        // Returns null when detached, because the string resource is read through the activity.
        if (getActivity() == null) {
            return null;
        }
        return getActivity().getResources().getString(R.string.todo);
    }

    @Override
    public void onSave() {
        if (getActivity() == null) {
            return;
        }

        presenter.setTodoData(this.todoData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in onCreate so the bus drops its reference to this fragment.
        EventBusProvider.unregister(this);
    }

    @OnClick(R.id.todo_important)
    public void onImportantImageClick() {
        TodoImportantType todo = TodoImportantType.get(importantImage.getDrawable().getLevel());

        TodoImportantType next = todo.next();
        importantImage.setImageLevel(next.getCode());
    }

    @OnClick(R.id.todo_completion_date_toggle)
    public void onCompletionDateToggleClick() {
        // Reads the checkbox after the click has already flipped it, so the layer and buttons
        // follow the new checked state.
        if (completionDateToggle.isChecked()) {
            showRepetitionLayer();
            showCompletionDateButtons();
        } else {
            hideRepetitionLayer();
            hideCompletionDateButtons();
        }
    }

    @OnClick(R.id.todo_completion_date_today)
    public void onCompletionDateTodayButtonClick() {
        setCompletionDateSelection(true, false, false);
    }

    @OnClick(R.id.todo_completion_date_tomorrow)
    public void onCompletionDateTomorrowButtonClick() {
        setCompletionDateSelection(false, true, false);
    }

    @OnClick(R.id.todo_completion_date_next_week)
    public void onCompletionDateNextWeekButtonClick() {
        setCompletionDateSelection(false, false, true);
    }

    private void setCompletionDateSelection(boolean today, boolean tomorrow, boolean nextWeek) {
        completionDateTodayButton.setSelected(today);
        completionDateTomorrowButton.setSelected(tomorrow);
        completionDateNextWeekButton.setSelected(nextWeek);
    }

    @OnClick(R.id.todo_repetition_view)
    public void onRepetitionViewClick() {
        // The flag passed along is the same new-or-existing answer the presenter gave in
        // loadTodoData.
        replaceFragment(RepetitionFragment.newInstance(WriteType.TODO, presenter.shouldLoadNewTodo(calendarId)));
    }

    @OnClick(R.id.todo_group_view)
    public void onGroupViewClick() {
        replaceFragment(new GroupFragment());
    }

    @OnClick(R.id.todo_notification_view)
    public void onNotificationViewClick() {
        replaceFragment(new NotificationFragment());
    }

    @OnClick(R.id.todo_progress_status_before)
    public void onProgressStatusBeforeClick() {
        setProgressStatus(true, false, false);
    }

    @OnClick(R.id.todo_progress_status_doing)
    public void onProgressStatusDoingClick() {
        setProgressStatus(false, true, false);
    }

    @OnClick(R.id.todo_progress_status_done)
    public void onProgressStatusDoneClick() {
        setProgressStatus(false, false, true);
    }

    /**
     * Works like setCompletionDateSelection: the three status buttons act as one exclusive choice,
     * and only their selected state changes.
     */
    private void setProgressStatus(boolean before, boolean doing, boolean done) {
        beforeButton.setSelected(before);
        doingButton.setSelected(doing);
        doneButton.setSelected(done);
    }
}
