package com.nhn.android.calendar.db.bo;

import android.database.Cursor;
import android.text.TextUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.dao.LocalAlarmDAO;
import com.nhn.android.calendar.db.dao.TodoCalendarDAO;
import com.nhn.android.calendar.db.dao.TodoDAO;
import com.nhn.android.calendar.db.dao.TodoMemoDAO;
import com.nhn.android.calendar.db.dao.TodoNotiDAO;
import com.nhn.android.calendar.db.dao.TodoRepetitionDAO;
import com.nhn.android.calendar.db.model.LocalAlarm;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.db.model.TodoMemo;
import com.nhn.android.calendar.db.model.TodoNotification;
import com.nhn.android.calendar.db.model.TodoRepetition;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.model.type.TodoCompleteType;
import com.nhn.android.calendar.model.type.TodoFilterType;
import com.nhn.android.calendar.model.type.TodoImportantType;
import com.nhn.android.calendar.model.type.TodoSortOrder;
import com.nhn.android.calendar.support.container.TodoCalendarUIContainer;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.ui.notification.model.NotificationMethod;
import com.nhn.android.calendar.ui.notification.model.NotificationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TodoBO {
    /**
     * Page length used by every paged query here and by the loop that reads all pages in
     * getTodosGroupedByDate.
     */
    public static final int PAGE_SIZE = 30;
    private ChangeLogBO changeLogBO = new ChangeLogBO();
    private LocalAlarmDAO alarmDAO = new LocalAlarmDAO();
    private TodoCalendarBO calendarBO = new TodoCalendarBO();
    private TodoCalendarDAO calendarDAO = new TodoCalendarDAO();
    private TodoDAO todoDAO = new TodoDAO();
    private TodoMemoDAO memoDAO = new TodoMemoDAO();
    private TodoNotiDAO notiDAO = new TodoNotiDAO();
    private TodoRepetitionDAO repetitionDAO = new TodoRepetitionDAO();

    private void deleteTodoData(long calendarId) {
        this.repetitionDAO.deleteByTodoId(calendarId);
        this.notiDAO.deleteByTodoId(calendarId);
        this.alarmDAO.insertModelOrReplace(new LocalAlarm(calendarId, NotificationType.TODO.getValue(), NotificationMethod.REMOVE.getValue()));
    }

    public void onTodoGroupChanged(long id, TodoGroup group, SyncType syncType) {
    }

    public Cursor getTodoCursor(Datetime startDate, Datetime endDate) {
        TodoCalendarUIContainer container = TodoCalendarUIContainer.getInstance();
        return this.todoDAO.queryCursorByFilter(container.getCalendarIds(), -1, TodoSortOrder.REGISTRATION, TodoFilterType.ALL, true, startDate, endDate);
    }

    public ArrayList<TodoUIResource> getTodoUIResources() {
        return this.todoDAO.findAllUIResources();
    }

    public long addTodo(Todo todo) {
        return this.todoDAO.insertModel(todo);
    }

    public int updateTodo(Todo oldTodo, Todo newTodo, SyncType syncType) {
        newTodo.deleted = false;
        int updateCalendar = this.todoDAO.updateTodo(newTodo);
        if (newTodo.completeType == TodoCompleteType.DONE) {
            this.alarmDAO.insertModel(new LocalAlarm(newTodo.todoId, NotificationType.TODO.getValue(), NotificationMethod.REMOVE.getValue()));
        } else {
            this.alarmDAO.insertModel(new LocalAlarm(newTodo.todoId, NotificationType.TODO.getValue(), NotificationMethod.ADD.getValue()));
        }
        SyncManager.onUpdated(oldTodo, newTodo, syncType);
        return updateCalendar;
    }

    public void updateCompleteType(Todo todo, TodoCompleteType type) {
        this.todoDAO.updateCompleteType(todo.todoId, type);
    }

    public void updateImportantType(Todo todo, TodoImportantType type) {
        // The DAO write is skipped when the importance is unchanged.
        if (todo.importantType != type) {
            this.todoDAO.updateImportantType(todo.getKey(), type);
        }
    }

    public void updateTodoData(TodoData oldData, TodoData todoData, SyncType syncType) {
        this.todoDAO.updateTodo(todoData.todo);
        if (todoData.repetition != null) {
            todoData.repetition.setEventId(todoData.todo.todoId);
            this.repetitionDAO.insertModelOrReplace(todoData.repetition);
        }
        if (todoData.memo != null) {
            long id = this.memoDAO.insertModel(todoData.memo);
            if (-1 != id) {
                TodoMemo todoMemo = todoData.memo;
                todoMemo.memoId = id;
                todoMemo.sortValue = todoMemo.content.length();
                this.changeLogBO.addChangeLog(todoData.memo);
            }
        } else if (oldData != null) {
            Iterator it = this.memoDAO.findByTodoId(oldData.todo.todoId).iterator();
            while (it.hasNext()) {
                TodoMemo memo = (TodoMemo) it.next();
                this.memoDAO.deleteByMemo(memo);
                SyncManager.onDeleted(memo);
            }
        }
        // Reconciles stored notifications with the single new one. If none is stored, the new one
        // is inserted with an ADD or REMOVE alarm. If some are stored, a null new value deletes
        // them all. A count other than one is cleared and replaced, and exactly one is updated in
        // place. For example, two stored plus a new one gives both deleted, one inserted and a
        // MODIFY alarm queued.
        ArrayList<TodoNotification> notifications = this.notiDAO.findByTodoId(todoData.todo.todoId);
        if (notifications == null || notifications.isEmpty()) {
            if (todoData.notification != null) {
                this.notiDAO.insert(todoData.notification);
                if (todoData.todo.completeType == TodoCompleteType.DONE) {
                    this.alarmDAO.insertModel(new LocalAlarm(todoData.todo.todoId, NotificationType.TODO.getValue(), NotificationMethod.REMOVE.getValue()));
                } else {
                    this.alarmDAO.insertModel(new LocalAlarm(todoData.todo.todoId, NotificationType.TODO.getValue(), NotificationMethod.ADD.getValue()));
                }
            }
        } else {
            if (todoData.notification == null) {
                this.notiDAO.deleteByTodoId(todoData.todo.todoId);
            } else if (notifications.size() != 1) {
                this.notiDAO.deleteByTodoId(todoData.todo.todoId);
                this.notiDAO.insert(todoData.notification);
            } else {
                this.notiDAO.update(todoData.notification);
            }
            // This runs for all three cases above, including when the notification was just
            // deleted.
            if (todoData.todo.completeType == TodoCompleteType.DONE) {
                this.alarmDAO.insertModel(new LocalAlarm(todoData.todo.todoId, NotificationType.TODO.getValue(), NotificationMethod.REMOVE.getValue()));
            } else {
                this.alarmDAO.insertModel(new LocalAlarm(todoData.todo.todoId, NotificationType.TODO.getValue(), NotificationMethod.MODIFY.getValue()));
            }
        }
        if (oldData == null) {
            SyncManager.onUpdated(null, todoData.todo, syncType);
        } else {
            SyncManager.onUpdated(oldData.todo, todoData.todo, syncType);
        }
    }

    public void insertTodoData(TodoData todoData, SyncType syncType) {
        // Passing null old data means no old memos are deleted and sync sees no previous version.
        updateTodoData(null, todoData, syncType);
    }

    public void updateMemo(TodoMemo memo, SyncType syncType) {
        this.memoDAO.update(memo);
        SyncManager.onUpdated(null, memo, syncType);
    }

    public int deleteTodo(long key, SyncType syncType) {
        Todo todo = this.todoDAO.findById(key);
        if (todo != null) {
            SyncManager.onDeleted(todo);
        }
        int count = this.todoDAO.deleteById(key);
        deleteTodoData(key);
        return count;
    }

    public void deleteTodoAndRelated(long key) {
        ArrayList<Long> ids = getChildTodoIds(key);
        if (ids != null && ids.size() > 0) {
            this.repetitionDAO.deleteByTodoIds(ids);
            this.notiDAO.deleteByTodoIds(ids);
            Iterator<Long> it = ids.iterator();
            while (it.hasNext()) {
                this.alarmDAO.insertModelOrReplace(new LocalAlarm(it.next().longValue(), NotificationType.TODO.getValue(), NotificationMethod.REMOVE.getValue()));
            }
        }
        this.todoDAO.deleteRecord(key);
    }

    public int deleteTodoByKey(String key) {
        Todo todo = getTodoByKey(key);
        if (todo != null) {
            return deleteTodo(todo.todoId, SyncType.PERIOD);
        }
        return 0;
    }

    /**
     * Returns true on every path, including a null key or no match. Related data goes before the
     * row, and SyncManager is not told.
     */
    public boolean removeTodoByKey(String key) {
        if (key == null) {
            return true;
        }
        Todo todo = this.todoDAO.findByPath(key);
        if (todo != null) {
            deleteTodoData(todo.todoId);
            this.todoDAO.deleteById(todo.todoId);
        }
        return true;
    }

    public void deleteMemo(TodoMemo memo, SyncType syncType) {
        this.memoDAO.deleteByTodoMemoId(memo.memoId);
        SyncManager.onDeleted(memo);
    }

    public void refreshCompleteType(Todo todo) {
        this.todoDAO.updateCompleteType(todo.todoId, todo.completeType);
    }

    public int updateTodoRecord(Todo todo) {
        return this.todoDAO.updateTodo(todo);
    }

    public long createTodoData(TodoData todoData, SyncType syncType) {
        // The new id is copied into the repetition, notification and memo before each is inserted.
        // A notification also queues an ADD alarm. The memo's sortValue is set to its content
        // length, and SyncManager is told last so it sees the assigned ids.
        long id = this.todoDAO.insertModel(todoData.todo);
        if (todoData.repetition != null) {
            todoData.repetition.setEventId(id);
            this.repetitionDAO.insertModel(todoData.repetition);
        }
        if (todoData.notification != null) {
            todoData.notification.todoId = id;
            this.notiDAO.insert(todoData.notification);
            this.alarmDAO.insertModel(new LocalAlarm(id, NotificationType.TODO.getValue(), NotificationMethod.ADD.getValue()));
        }
        todoData.todo.todoId = id;
        if (todoData.memo != null) {
            todoData.memo.todoId = id;
            todoData.memo.memoId = this.memoDAO.insertModel(todoData.memo);
            todoData.memo.sortValue = todoData.memo.content.length();
            this.changeLogBO.addChangeLog(todoData.memo);
        }
        SyncManager.onInserted(todoData.todo, syncType);
        return id;
    }

    public long createMemo(TodoMemo memo, SyncType syncType) {
        long id = this.memoDAO.insertModel(memo);
        memo.memoId = id;
        SyncManager.onInserted(memo, syncType);
        return id;
    }

    public long createTodo(Todo todo, SyncType syncType) {
        long id = this.todoDAO.insertModel(todo);
        todo.todoId = id;
        SyncManager.onInserted(todo, syncType);
        if (todo.notiYn) {
            this.alarmDAO.insertModel(new LocalAlarm(id, NotificationType.TODO.getValue(), NotificationMethod.ADD.getValue()));
        }
        return id;
    }

    public long createTodoWithContent(String content, long calendarId, long groupId, TodoImportantType importantType) {
        Todo todo = new Todo();
        if (TextUtils.isEmpty(content)) {
            content = ResourceUtils.getString5(R.string.content_empty);
        }
        todo.content = content;
        todo.masterUserId = AuthHelper.getAccount().getLoginId();
        todo.calendarId = calendarId;
        todo.todoGroupId = groupId;
        todo.importantType = importantType;
        todo.registerDatetime = Datetime.nowLegacy().toString();
        return createTodo(todo, SyncType.PENDING);
    }

    public Todo getTodo(long todoId) {
        return this.todoDAO.findById(todoId);
    }

    public ArrayList<Todo> getTodos(long calendarId) {
        return this.todoDAO.findByCalendarId(calendarId);
    }

    public Todo getTodoByKey(String calendarId) {
        return this.todoDAO.findByPath(calendarId);
    }

    public ArrayList<Todo> getTodosInRange(long calendarId, int page, int limit) {
        return this.todoDAO.findRecentPage(page, limit, true, calendarId);
    }

    public ArrayList<TodoUIResource> getTodoUIResourcesByCalendar(long calendarId, long excludeId, int page, int limit, TodoSortOrder sortMode, TodoFilterType filterType, boolean includeCompleted, Datetime startDate, Datetime endDate) {
        // Wraps the single calendar id in a one-element list, because the DAO query takes a list
        // of calendar ids.
        return this.todoDAO.findPagedUIResources(new ArrayList(Arrays.asList(new Long[]{Long.valueOf(calendarId)})), excludeId, page, limit, sortMode, filterType, includeCompleted, startDate, endDate, true);
    }

    public ArrayList<Todo> getTodosByDate(Datetime date, int page) {
        return this.todoDAO.findPageByRepeatEnd(page, date.toString());
    }

    public Cursor getTodoCursorBySort(int offset, TodoSortOrder sortOrder) {
        return this.todoDAO.getCursorPage(offset, sortOrder);
    }

    public ArrayList<TodoMemo> getMemos(long todoId) {
        return this.memoDAO.findByTodoId(todoId);
    }

    public ArrayList<TodoUIResource> getTodoUIResourcesByIds(ArrayList<Long> ids, Datetime startDate, Datetime endDate) {
        // Only page 0 with PAGE_SIZE rows is requested, with nothing excluded and completed items
        // included.
        return this.todoDAO.findPagedUIResourcesAll(ids, -1, 0, PAGE_SIZE, TodoSortOrder.REGISTRATION, TodoFilterType.ALL, true, startDate, endDate, false);
    }

    public List<TodoUIResource> searchTodoUIResources(String selection, String[] selectionArgs) {
        int categoryColorId = this.calendarBO.getDefaultCalendar().categoryColorId;
        List<TodoUIResource> results = this.todoDAO.findUIResourcesByWhere(selection, selectionArgs);
        for (TodoUIResource todo : results) {
            todo.setColorId(categoryColorId);
        }
        return results;
    }

    public long findTodoId(String serverTodoId) {
        Todo todo = this.todoDAO.findByServerId(serverTodoId);
        return todo == null ? -1 : todo.todoId;
    }

    public long getTodoId(String path) {
        Todo todo = this.todoDAO.findByPath(path);
        return todo == null ? -1 : todo.todoId;
    }

    public int countTodos(long calendarId, long groupId, TodoFilterType type) {
        return this.todoDAO.countTodos(calendarId, groupId, type);
    }

    public TodoData getTodoData(long todoId) {
        return this.todoDAO.findTodoData(todoId);
    }

    public ArrayList<Long> getChildTodoIds(long todoServerId) {
        return this.todoDAO.findIdsByGroupServerId(todoServerId);
    }

    public ArrayList<Todo> getChildTodos(long todoServerId) {
        return this.todoDAO.findByGroupServerId(todoServerId);
    }

    public HashMap<Long, ArrayList<Todo>> getTodosGroupedByDate(Datetime startDate, Datetime endDate) {
        HashMap<Long, ArrayList<Todo>> todoEventMap = new HashMap<>();
        ArrayList<Long> visibleCalendarIds = this.calendarDAO.getVisibleIds();
        if (visibleCalendarIds.size() == 0) {
            return todoEventMap;
        }
        int page = 0;
        while (true) {
            ArrayList<Todo> todos = this.todoDAO.findPagedTodos(visibleCalendarIds, -1, page, PAGE_SIZE, TodoSortOrder.REGISTRATION, TodoFilterType.ALL, true, startDate, endDate);
            Iterator it = todos.iterator();
            while (it.hasNext()) {
                Todo todo = (Todo) it.next();
                if (todo.endDatetime != null) {
                    long date = new Datetime(todo.endDatetime, "yyyyMMdd").getNormalizedMillis(true);
                    if (todoEventMap.containsKey(Long.valueOf(date))) {
                        todoEventMap.get(Long.valueOf(date)).add(todo);
                    } else {
                        ArrayList<Todo> dateTodoEventItems = new ArrayList<>();
                        dateTodoEventItems.add(todo);
                        todoEventMap.put(Long.valueOf(date), dateTodoEventItems);
                    }
                }
            }
            // A short page means the last page has been read
            if (todos.size() != PAGE_SIZE) {
                return todoEventMap;
            }
            page++;
        }
    }

    public ArrayList<TodoNotification> getTodoNotifications(long todoId) {
        return this.notiDAO.findByTodoId(todoId);
    }

    public TodoRepetition getTodoRepetition(long todoId) {
        return this.repetitionDAO.findByTodoRepetitionId(todoId);
    }

    public ArrayList<TodoUIResource> getTodoUIResourcesPaged(long calendarId, long excludeId, int page, TodoSortOrder sortMode, TodoFilterType filterType) {
        return getTodoUIResourcesByCalendar(calendarId, excludeId, page, PAGE_SIZE, sortMode, filterType, false, null, null);
    }

    public ArrayList<TodoUIResource> getTodoUIResourcesByIdList(Datetime startDate, Datetime endDate, ArrayList<Long> serverIdList) {
        return this.todoDAO.findPagedUIResources(serverIdList, -1, 0, PAGE_SIZE, TodoSortOrder.REGISTRATION, TodoFilterType.ALL, true, startDate, endDate, false);
    }
}
