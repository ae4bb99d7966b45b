/*
 * Holds the to-do screen's query state (group key, sort order, date filter, importance level,
 * page) and turns user actions into background loads, database writes and saved settings. Loads
 * start in onQuickWriteClicked, which queues an AsyncTodoLoadTask built from a copy of the group
 * key; the loading flag blocks further requests until setLoading(false) or reloadFromFirstPage
 * clears it. Results return through showTodos, which merges each page into the shared uiResources
 * list and posts an event. release writes the query state to Settings and loadSettings reads the
 * same keys back, so a later loadTodos restores the selection.
 */
package com.nhn.android.calendar.ui.todo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.exception.ErrorCode;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.bo.TodoBO;
import com.nhn.android.calendar.db.bo.TodoCalendarBO;
import com.nhn.android.calendar.db.bo.TodoGroupBO;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.model.type.TodoFilterType;
import com.nhn.android.calendar.model.type.TodoImportantType;
import com.nhn.android.calendar.model.type.TodoSortOrder;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TodoPresenter extends BasePresenter implements TodoContract.Presenter {
    /**
     * Target for alerts and quick-write input changes; the presenter never creates it.
     */
    private final TodoContract.View view;
    /**
     * Passed to every load task, so results reach whoever supplied it rather than this class
     * directly.
     */
    private final AsyncTodoLoadTask.AsyncTodoLoadTaskListener loadListener;

    private TodoSortOrder sortOrder;
    private TodoFilterType filterType;
    private TodoGroupKey groupKey;
    private TodoImportantType importantType;
    private AsyncTodoLoadManager loadManager;

    private TodoBO todoBO;
    private TodoGroupBO todoGroupBO;
    private TodoCalendarBO todoCalendarBO;
    private Settings settings;

    /**
     * Rows shown on screen, rebuilt in place by showTodos and returned by reference from
     * getUiResources.
     */
    private List<TodoUIResource> uiResources;

    // 할 일 조회 Paging. 30개 단위
    private int page;
    /**
     * True from the moment a load is queued; onQuickWriteClicked ignores calls while it is set.
     */
    private boolean loading;

    TodoPresenter(TodoContract.View view,
                  AsyncTodoLoadTask.AsyncTodoLoadTaskListener loadListener) {
        this.view = view;
        this.loadListener = loadListener;
        // Defaults only; saved values replace them when loadTodos calls loadSettings.
        initFields();
    }

    private void initFields() {
        sortOrder = TodoSortOrder.IMPORTANT;
        filterType = TodoFilterType.ALL;
        groupKey = new TodoGroupKey();
        importantType = TodoImportantType.NORMAL;
        page = 0;
        settings = AppComponents.getSettings();
        uiResources = new ArrayList<>();
        loadManager = new AsyncTodoLoadManager();
        todoBO = new TodoBO();
        todoGroupBO = new TodoGroupBO();
        todoCalendarBO = new TodoCalendarBO();
    }

    private void loadSettings() {
        sortOrder = TodoSortOrder.valueOfTag(settings.getSetting(Settings.todoSortOrder));
        filterType = TodoFilterType.valueOfTag(settings.getSetting(Settings.todoFilterType));

        // Each saved id must be a numeric string, since Long.parseLong throws
        // NumberFormatException otherwise.
        final long calendarId = Long.parseLong(settings.getSetting(Settings.todoCalendarId));
        final long groupServerId = Long.parseLong(settings.getSetting(Settings.todoGroupServerId));
        final long groupId = Long.parseLong(settings.getSetting(Settings.todoGroupId));
        final long groupSubId = Long.parseLong(settings.getSetting(Settings.todoGroupDomainId));

        // The second id goes where release writes getAccountId() and the fourth where it writes
        // getSubGroupId(), so the two methods round-trip.
        groupKey = new TodoGroupKey(calendarId, groupServerId, groupId, groupSubId);
    }

    public List<TodoUIResource> getUiResources() {
        return uiResources;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setImportantType(TodoImportantType importantType) {
        this.importantType = importantType;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setSortOrder(TodoSortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Merges one page of results into the rows at positions page*30 onward, replacing rows that
     * differ and appending new ones.
     */
    @Override
    public void showTodos(List<TodoUIResource> resources, int page) {
        // A first page replaces the whole list, after which the loop below finds every row equal
        // and changes nothing.
        if (page == 0) {
            uiResources.clear();
            uiResources.addAll(resources);
        }

        int uiResourcesSize = uiResources.size();
        TodoUIResource currentItem, nextItem;
        int startPosition = page * 30;
        // Covers both the new page and any existing rows past it. Example: 60 rows held, page 1
        // with 20 results gives start 30 and limit 60.
        int limitPosition = Math.max(uiResourcesSize, startPosition + resources.size());

        for (int i = startPosition; i < limitPosition; i++) {
            currentItem = uiResources.size() > i ? uiResources.get(i) : null;
            nextItem = resources.size() > i - startPosition ? resources
                    .get(i - startPosition) : null;
            if (currentItem == null) {
                // Skips a result already present elsewhere in the list, so one item never appears
                // twice.
                if (nextItem == null || uiResources.contains(nextItem)) {
                    continue;
                }
                uiResources.add(nextItem);
                continue;
            }
            // With no result for this position the row is dropped and i is stepped back, so the
            // shifted-in row is checked next. In the example above, rows 50 to 59 go, leaving 50.
            if (nextItem == null) {
                uiResources.remove(i);
                i--;
                continue;
            }
            if (!currentItem.equals(nextItem)) {
                uiResources.remove(i);
                uiResources.add(i, nextItem);
            }
        }
        // Listeners learn which group the rows belong to.
        EventBusProvider.post(new TodoEvent.TodoUIResourceAdded(groupKey.getGroupId()));
    }

    @Override
    public void reloadFromFirstPage() {
        page = 0;
        // Clears the flag first so the guard in onQuickWriteClicked lets this reload through.
        setLoading(false);
        onQuickWriteClicked();
    }

    @Override
    public ArrayList<TodoGroupKey> getGroupKeys() {
        ArrayList<TodoGroupKey> groupKeys = new ArrayList<>();
        // The first entry is always a default key, ahead of one key per categorized group.
        groupKeys.add(new TodoGroupKey());
        TodoGroupCategorizer categorizer = new TodoGroupCategorizer();
        categorizer.categorize();

        for (int i = 0, todoSize = categorizer.getGroupedTodos().size(); i < todoSize; ++i) {
            for (TodoGroup group : categorizer.getGroupedTodos().get(i)) {
                String calendarName = categorizer.getCalendarName(group.todoCalendarId);
                // A numeric calendar name becomes the account id, e.g. "12345" gives 12345, while
                // a name like "Work" gives 0.
                long accountId = StringUtils.isNumeric(calendarName) ?
                        Long.parseLong(calendarName) : 0L;
                groupKeys.add(new TodoGroupKey(group.todoCalendarId,
                        group.groupServerId, group.groupId, accountId));
            }
        }
        return groupKeys;
    }

    @Override
    public boolean isFiltered() {
        return todoGroupBO.canAddGroup();
    }

    @Override
    public ArrayList<TodoFilterType> getDateFilterTypes() {
        ArrayList<TodoFilterType> dateFilterTypes = new ArrayList<>();
        // Only the array's length is used: one filter type per entry, by index.
        String[] dateFilters = AppComponents.getResources().getStringArray(R.array.todo_picker_completion_dates);
        for (int i = 0; i < dateFilters.length; ++i) {
            dateFilterTypes.add(TodoFilterType.valueOf(i));
        }
        return dateFilterTypes;
    }

    @Override
    public void refresh() {
        // Steps to the next importance level, which quick-written to-dos are created with.
        importantType = importantType.next();
    }

    /**
     * 제목 유효성을 체크.
     * 저장을 진행하고 true를 반환
     *
     * @return 유효한 제목이면 true, 그렇지 않으면 false
     */
    @Override
    public boolean isTitleValid(final String title) {
        // With no last sync time a message says so and nothing is saved.
        Settings pref = new Settings();
        if (TextUtils.isEmpty(pref.getSetting(Settings.lastSyncTime))) {
            this.view.showSyncNotStartedMessage();
            return false;
        }
        if (title == null || title.length() == 0) {
            this.view.showEmptyContentAlert();
            return false;
        }

        // Input is cleared once the sync and empty checks pass, even if the default-group lookup
        // below then fails.
        this.view.clearQuickWriteInput();
        long calendarId = groupKey.getCalendarId();
        long groupServerId = groupKey.getAccountId();

        // A negative id in the selected key means no concrete group, so the default group's
        // calendar and server id are used.
        if (calendarId < 0 || groupServerId < 0) {
            TodoGroup group = new TodoGroupBO().getDefaultGroup();
            if (group == null) {
                this.view.showEmptyContentAlert();
                return false;
            }
            calendarId = group.todoCalendarId;
            groupServerId = group.groupServerId;
        }

        // Only a positive result triggers a reload; a sync request and closing the quick-write bar
        // happen either way.
        if (todoBO.createTodoWithContent(title, calendarId, groupServerId, importantType) > 0) {
            reloadFromFirstPage();
        }

        SyncManager.requestSync();
        this.view.closeQuickWrite();
        return true;
    }

    /**
     * 그룹 추가.
     */
    @Override
    public void addGroup(String groupName) {
        // A local instance that hides the field of the same name.
        TodoCalendarBO todoCalendarBO = new TodoCalendarBO();
        TodoGroup group = new TodoGroup();
        group.todoCalendarId = todoCalendarBO.getDefaultCalendar().calendarId;

        if (TextUtils.isEmpty(groupName)) {
            group.groupName = todoGroupBO.getNextGroupName();
        } else {
            group.groupName = groupName;
        }
        group.registerUserId = AuthHelper.getAccount().getLoginId();
        group.registerDatetime = new Datetime().toString();
        // The next number after the current count, e.g. 3 groups give 4.
        group.groupServerId = todoGroupBO.getGroupCount() + 1L;
        group.sortOrder = -1;

        // Only the group-limit error code shows a message; the added event is posted whatever the
        // result.
        if (todoGroupBO.addGroup(group, SyncType.PARTIAL)
                == ErrorCode.EXCEED_CREATE_TODO_GROUP.getCode()) {
            view.showGroupLimitMessage();
        }
        EventBusProvider.post(new TodoEvent.TodoGroupAdded());
    }

    /**
     * Saves the new key before reloading, so the choice is already persisted when the first page
     * arrives.
     */
    @Override
    public void selectGroup(TodoGroupKey groupKey) {
        this.groupKey = groupKey;
        release();
        reloadFromFirstPage();
    }

    /**
     * Despite its name, this is the entry point for every to-do page load.
     */
    @Override
    public void onQuickWriteClicked() {
        if (loading) {
            return;
        }
        setLoading(true);
        // The task gets a copy, so later selectGroup calls cannot change a load already queued.
        TodoGroupKey key = groupKey.clone();
        AsyncTodoLoadTask task = new AsyncTodoLoadTask(loadListener,
            key.getCalendarId(), key.getAccountId(),
            page, sortOrder, filterType);
        loadManager.enqueue(task);
    }

    @Override
    public void selectDateFilter(TodoFilterType filterType) {
        this.filterType = filterType;
        release();
        reloadFromFirstPage();
    }

    @Override
    public String getQuickWriteText() {
        return todoGroupBO.getNextGroupName();
    }

    @Override
    public void loadTodos() {
        // Rows already held mean an earlier load ran, so nothing is reloaded.
        if (!getUiResources().isEmpty()) {
            return;
        }
        if (AppComponents.getLoginManager().isLoggedIn()) {
            loadSettings();
            // A saved key that no longer matches a group falls back to the default key, which is
            // then saved.
            if (!groupKey.hasGroup()) {
                groupKey = new TodoGroupKey();
                release();
            }
            reloadFromFirstPage();
        }
    }

    @Override
    public void reload() {
        if (!groupKey.hasGroup()) {
            groupKey = new TodoGroupKey();
            release();
        }
        todoGroupBO.refreshGroupName();
    }

    @Override
    public void release() {
        // Stores the six values that loadSettings reads back; the group server id key receives the
        // account id and the domain id key the sub-group id.
        settings.putSetting(Settings.todoSortOrder, sortOrder.getTag());
        settings.putSetting(Settings.todoFilterType, filterType.getTag());
        settings.putSetting(Settings.todoCalendarId, String.valueOf(groupKey.getCalendarId()));
        settings.putSetting(Settings.todoGroupServerId, String.valueOf(groupKey.getAccountId()));
        settings.putSetting(Settings.todoGroupId, String.valueOf(groupKey.getGroupId()));
        settings.putSetting(Settings.todoGroupDomainId, String.valueOf(groupKey.getSubGroupId()));
    }

    public int getPage() {
        return page;
    }

    public TodoImportantType getImportantType() {
        return importantType;
    }

    /**
     * Position of the sort order in its enum declaration, usable as a picker index.
     */
    int getSortOrderIndex() {
        return sortOrder.ordinal();
    }

    @NonNull
    CharSequence[] getSortOrderTexts(TodoSortOrder[] orders) {
        CharSequence[] sortOrderTexts = new CharSequence[orders.length];
        for (int i = 0; i < sortOrderTexts.length; ++i) {
            sortOrderTexts[i] = orders[i].getOptionsText();
        }
        return sortOrderTexts;
    }

    /**
     * Builds the header from filter and group: "ALL" with group id 0 gives the plain to-do title,
     * group id 0 gives the filter name alone, filter ALL gives the group name alone, and otherwise
     * "filter / group".
     */
    public String getTitleText() {
        final boolean isAll = TodoFilterType.ALL == filterType;
        final boolean isAllGroup = groupKey.getGroupId() == 0L;
        final boolean isDefaultAccount = groupKey.getAccountId() == 0L;

        if (isAll && isAllGroup) {
            return ResourceUtils.getString5(R.string.todo);
        }

        String title = filterType.toString();
        // Account id 0 takes the name from the default group when one exists, otherwise from the
        // key.
        TodoGroup defaultGroup = isDefaultAccount ? todoGroupBO.getDefaultGroup() : null;
        String groupName = defaultGroup != null ? defaultGroup.getName() : groupKey.getName();

        if (isAllGroup) {
            return title;
        }

        if (isAll) {
            return groupName;
        }

        // Names from other accounts are cut to five characters, e.g. "Shopping" becomes
        // "Shopp...".
        if (!isDefaultAccount && groupName.length() > 5) {
            groupName = groupName.substring(0, 5) + "...";
        }

        return title + " / " + groupName;
    }

    List<TodoCalendar> getCalendars() {
        return todoCalendarBO.getCalendars();
    }
}
