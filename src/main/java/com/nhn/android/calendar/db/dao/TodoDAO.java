package com.nhn.android.calendar.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.db.model.converter.IntegerConverter;
import com.nhn.android.calendar.db.model.converter.LongConverter;
import com.nhn.android.calendar.db.model.converter.TodoConverter;
import com.nhn.android.calendar.db.model.converter.TodoDataConverter;
import com.nhn.android.calendar.db.model.converter.TodoUIResourceConverter;
import com.nhn.android.calendar.db.schema.TodoSchema;
import com.nhn.android.calendar.model.type.TodoCompleteType;
import com.nhn.android.calendar.model.type.TodoFilterType;
import com.nhn.android.calendar.model.type.TodoImportantType;
import com.nhn.android.calendar.model.type.TodoSortOrder;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class TodoDAO extends BaseDAO {

    /**
     * isShowCompletedTodo consults this each time a query needs the show-completed choice.
     */
    private Settings settings = new Settings();

    @Override
    protected String getTableName() {
        return "todo";
    }

    /**
     * Adds conditions on END_DATETIME, comparing compact date strings, for the window the filter
     * type names. Filter types not listed, such as ALL, add nothing.
     */
    private void applyFilter(ConditionVariables.Builder builder, TodoFilterType filterType) {
        Datetime today = Datetime.nowLegacy();
        // startDiff and endDiff are the day offsets from today to the first and seventh day of a
        // Monday-based week. On weekday 3, startDiff is -2 and endDiff is 4, so THIS_WEEK covers
        // two days back through four days ahead.
        int startDiff = 1 - today.getMondayBasedWeekday();
        int endDiff = 7 - today.getMondayBasedWeekday();

        switch (filterType) {
            case TODAY:
                builder.addWhereWithAlias("todo", TodoSchema.Column.END_DATETIME, Operator.EQUAL,
                    today.toStartOfDay().formatCompactDate());
                break;
            case THIS_WEEK:
                builder.addWhereWithAlias("todo", TodoSchema.Column.END_DATETIME, Operator.GREATER_THAN_OR_EQUAL,
                    today.plusDays(startDiff).toStartOfDay().formatCompactDate());
                builder.addWhereWithAlias("todo", TodoSchema.Column.END_DATETIME, Operator.LESS_THAN_OR_EQUAL, today.plusDays(endDiff).toEndOfDay().formatCompactDate());
                break;
            // LATER starts strictly after the same end-of-week value that THIS_WEEK stops at
            // inclusively, so the two windows never overlap.
            case LATER:
                builder.addWhereWithAlias("todo", TodoSchema.Column.END_DATETIME, Operator.GREATER_THAN,
                    today.plusDays(endDiff).toEndOfDay().formatCompactDate());
                break;
            case NO_COMPLETED_DATE:
                builder.setRawCondition("todo." + TodoSchema.Column.END_DATETIME.getColumnName() + " IS NULL");
                break;
            default:
                break;
        }
    }

    private void applyCompletionFilter(ConditionVariables.Builder builder) {
        boolean isShowCompletedTodo = isShowCompletedTodo();
        applyHideCompleted(builder, isShowCompletedTodo);
    }

    private void applyHideCompleted(ConditionVariables.Builder builder, boolean isShowCompletedTodo) {
        if (!isShowCompletedTodo) {
            builder.addWhere(TodoSchema.Column.COMPLETE_TYPE, Operator.NOT_EQUAL, TodoCompleteType.DONE.getValue());
        }
    }

    private void applySortOrder(ConditionVariables.Builder builder, TodoSortOrder sortOrder) {
        builder.addOrderByWithAlias("todo", TodoSchema.Column.COMPLETE_TYPE, SortOrder.COMPLETED_STATE);

        switch (sortOrder) {
            case REGISTRATION:
                builder.addOrderByWithAlias("todo", TodoSchema.Column.REGISTER_DATETIME, SortOrder.DESC)
                    .addOrderByWithAlias("todo", TodoSchema.Column.TODO_CONTENT, SortOrder.COLLATE_LOCALIZED_ASC);
                break;
            case COMPLETION:
                builder.addOrderByWithAlias("todo", TodoSchema.Column.END_DATETIME, SortOrder.NULL_LAST_ASC)
                    .addOrderByWithAlias("todo", TodoSchema.Column.TODO_CONTENT, SortOrder.COLLATE_LOCALIZED_ASC);
                break;
            case SUBJECT:
                builder.addOrderByWithAlias("todo", TodoSchema.Column.TODO_CONTENT, SortOrder.COLLATE_LOCALIZED_ASC);
                break;
            // Any other sort order uses importance descending, then due date with missing dates
            // last.
            default:
                builder.addOrderByWithAlias("todo", TodoSchema.Column.IMPORTANT_TYPE, SortOrder.DESC)
                    .addOrderByWithAlias("todo", TodoSchema.Column.END_DATETIME, SortOrder.NULL_LAST_ASC)
                    .addOrderByWithAlias("todo", TodoSchema.Column.TODO_CONTENT, SortOrder.COLLATE_LOCALIZED_ASC);
        }
    }

    /**
     * Adds the filter first and the ordering second. Callers add more conditions and paging to the
     * returned builder before calling build().
     */
    private ConditionVariables.Builder createFilteredBuilder(TodoSortOrder sortOrder, TodoFilterType todoFilterType) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder();
        applyFilter(builder, todoFilterType);
        applySortOrder(builder, sortOrder);
        return builder;
    }

    private ConditionVariables createIdCondition(long todoId) {
        return new ConditionVariables.Builder()
                .whereEqual(TodoSchema.Column.TODO_ID, String.valueOf(todoId))
                .build();
    }

    private boolean isShowCompletedTodo() {
        return settings.getSetting(Settings.SHOW_COMPLETED_TODO).equals("1");
    }

    public int deleteById(long todoId) {
        return delete(createIdCondition(todoId));
    }

    public int deleteByGroupServerId(long groupServerId) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder();
        builder.whereEqual(TodoSchema.Column.TODO_GROUP_SERVER_ID, String.valueOf(groupServerId));
        return delete(builder.build());
    }

    public Todo findById(long todoId) {
        return queryObject(
            new TodoConverter(),
            null,
            createIdCondition(todoId)
        );
    }

    public ArrayList<Todo> findAll() {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
            .build();
        return selectListWithColumns(
            new TodoConverter(),
            null,
            conditionVariables
        );
    }

    public ArrayList<Todo> findByCalendarId(long todoCalendarId) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
            .whereEqual(
                TodoSchema.Column.TODO_CALENDAR_ID,
                String.valueOf(todoCalendarId)
            );
        return selectListWithColumns(
            new TodoConverter(),
            null,
            builder.build()
        );
    }

    public ArrayList<Todo> findPagedTodos(
        ArrayList<Long> todoCalendarIdsList,
        long groupId, int page, int page_size,
        TodoSortOrder order, TodoFilterType filterType,
        boolean noend,
        Datetime begin,
        Datetime end
    ) {

        ConditionVariables.Builder builder = createFilteredBuilder(order, filterType);

        // Negative ids are ignored when deciding whether to filter by calendar. The IN condition
        // is added only if some id is zero or more, so an empty list, or one holding only
        // negatives, leaves every calendar in.
        if (todoCalendarIdsList.size() > 0) {
            ArrayList<Long> checkList = new ArrayList<>();

            for (long todoId : todoCalendarIdsList) {
                if (todoId > -1) {
                    checkList.add(todoId);
                }
            }

            if (checkList.size() > 0) {
                builder.whereIn(
                    TodoSchema.Column.TODO_CALENDAR_ID,
                    todoCalendarIdsList
                );
            }
        }

        // A groupId of -1 or less means no group filter.
        if (groupId > -1) {
            builder.whereEqual(
                TodoSchema.Column.TODO_GROUP_SERVER_ID,
                String.valueOf(groupId)
            );
        }

        if (noend) {
            builder.setRawCondition(
                TodoSchema.Column.END_DATETIME.getColumnName()
                    + " IS NOT NULL"
            );
        }

        // begin and end bound END_DATETIME inclusively by their compact date. Either may be null
        // to leave that side open.
        if (begin != null) {
            builder.addWhere(
                TodoSchema.Column.END_DATETIME,
                Operator.GREATER_THAN_OR_EQUAL,
                begin.formatCompactDate()
            );
        }

        if (end != null) {
            builder.addWhere(
                TodoSchema.Column.END_DATETIME,
                Operator.LESS_THAN_OR_EQUAL,
                end.formatCompactDate()
            );
        }

        // Pages are zero-based: page 2 with page_size 20 skips 40 rows and returns at most 20.
        builder.setOffset(page * page_size);
        builder.setLimit(page_size);

        return selectListWithColumns(
            new TodoConverter(),
            null,
            builder.build()
        );
    }

    public ArrayList<TodoUIResource> findPagedUIResources(
        ArrayList<Long> todoCalendarIdsList,
        long groupId, int page, int page_size,
        TodoSortOrder order, TodoFilterType filterType, boolean noend,
        Datetime begin, Datetime end, boolean all
    ) {

        ConditionVariables.Builder builder = createFilteredBuilder(order, filterType);

        if (todoCalendarIdsList.size() > 0) {
            ArrayList<Long> checkList = new ArrayList<>();
            for (long todoId : todoCalendarIdsList) {
                if (todoId > -1) {
                    checkList.add(todoId);
                }
            }
            if (checkList.size() > 0) {
                builder.whereIn(TodoSchema.Column.TODO_CALENDAR_ID, todoCalendarIdsList);
            } else {
                if (!all) {
                    return new ArrayList<>();
                }
            }
        } else {
            if (!all) {
                return new ArrayList<>();
            }
        }

        if (groupId > -1) {
            builder.whereEqual(TodoSchema.Column.TODO_GROUP_SERVER_ID, String.valueOf(groupId));
        }

        if (noend) {
            builder.setRawCondition(TodoSchema.Column.END_DATETIME.getColumnName() + " IS NOT NULL");
        }

        if (begin != null) {
            builder.addWhere(TodoSchema.Column.END_DATETIME, Operator.GREATER_THAN_OR_EQUAL, begin.formatCompactDate());
        }

        if (end != null) {
            builder.addWhere(TodoSchema.Column.END_DATETIME, Operator.LESS_THAN_OR_EQUAL, end.formatCompactDate());
        }
        boolean complete = this.isShowCompletedTodo();
        if (!complete) {
            builder.addWhere(TodoSchema.Column.COMPLETE_TYPE, Operator.NOT_EQUAL, "3");
        }
        builder.setOffset(page * page_size);

        // With noend set, the query keeps its offset but has no limit, so it returns every row
        // from the offset on.
        if (!noend) {
            builder.setLimit(page_size);
        }

        return selectList(
            new TodoUIResourceConverter(),
            ResourceUtils.getString(R.string.select_todo_ui_list),
            builder.build()
        );
    }

    /**
     * Returns a cursor over the UI list query with the same filters, but with no offset or limit.
     * It returns null when the id list is empty or holds only negative ids, so callers must check
     * for null and close any cursor they get.
     */
    public Cursor queryCursorByFilter(
        ArrayList<Long> calendarId,
        long groupId, TodoSortOrder sortOrder, TodoFilterType filterType, boolean noend,
        Datetime begin,
        Datetime end
    ) {

        ConditionVariables.Builder builder = createFilteredBuilder(sortOrder, filterType);

        if (calendarId.size() > 0) {
            ArrayList<Long> checkList = new ArrayList<>();
            for (long todoId : calendarId) {
                if (todoId > -1) {
                    checkList.add(todoId);
                }
            }

            if (checkList.size() <= 0) {
                return null;
            }
            builder.whereIn(TodoSchema.Column.TODO_CALENDAR_ID, calendarId);
        } else {
            return null;
        }
        if (groupId > -1) {
            builder.whereEqual(TodoSchema.Column.TODO_GROUP_SERVER_ID, String.valueOf(groupId));
        }
        if (noend) {
            builder.setRawCondition(TodoSchema.Column.END_DATETIME.getColumnName() + " IS NOT NULL");
        }
        if (begin != null) {
            builder.addWhere(TodoSchema.Column.END_DATETIME, Operator.GREATER_THAN_OR_EQUAL, begin.formatCompactDate());
        }
        if (end != null) {
            builder.addWhere(TodoSchema.Column.END_DATETIME, Operator.LESS_THAN_OR_EQUAL, end.formatCompactDate());
        }
        boolean complete = this.isShowCompletedTodo();
        if (!complete) {
            builder.addWhere(TodoSchema.Column.COMPLETE_TYPE, Operator.NOT_EQUAL, "3");
        }

        return rawQueryWithWhere(ResourceUtils.getString(R.string.select_todo_ui_list), builder.build());
    }

    public ArrayList<TodoUIResource> findAllUIResources() {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
            .build();
        return selectListByResId(
            new TodoUIResourceConverter(),
            R.string.select_todo_ui_list,
            conditionVariables
        );
    }

    public ArrayList<Todo> findByGroupServerId(long todoGroupServerId) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder();
        builder.whereEqual(
            TodoSchema.Column.TODO_GROUP_SERVER_ID,
            String.valueOf(todoGroupServerId)
        );
        return selectListWithColumns(
            new TodoConverter(),
            null,
            builder.build()
        );
    }

    public ArrayList<Long> findIdsByGroupServerId(long todoGroupServerId) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder();
        builder.whereEqual(
            TodoSchema.Column.TODO_GROUP_SERVER_ID,
            String.valueOf(todoGroupServerId)
        );
        return selectListWithColumns(
            new LongConverter(),
            new String[] {
                TodoSchema.Column.TODO_ID.getColumnName()
            },
            builder.build()
        );
    }

    public ArrayList<Todo> findRecentPage(
        int page,
        int size,
        boolean endDateNotNull,
        Long todoCalendarId
    ) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
            .addOrderBy(TodoSchema.Column.REGISTER_DATETIME, SortOrder.DESC)
            .addOrderBy(TodoSchema.Column.TODO_ID, SortOrder.DESC)
            .setLimit(size)
            .setOffset(page * size);

        if (endDateNotNull) {
            builder.setRawCondition(TodoSchema.Column.END_DATETIME.getColumnName() + " IS NOT NULL");
        }
        if (todoCalendarId != null) {
            builder.whereEqual(TodoSchema.Column.TODO_CALENDAR_ID, String.valueOf(todoCalendarId));
        }
        applyCompletionFilter(builder);

        return selectListWithColumns(
            new TodoConverter(),
            null,
            builder.build()
        );
    }

    public ArrayList<Todo> findPageByRepeatEnd(int size, String table) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
            .addOrderBy(TodoSchema.Column.END_DATETIME, SortOrder.NULL_LAST_ASC)
            .addOrderBy(TodoSchema.Column.REPEAT_END_YMD, SortOrder.DESC)
            .addOrderBy(TodoSchema.Column.IMPORTANT_TYPE, SortOrder.DESC)
            .addOrderBy(TodoSchema.Column.TODO_ID, SortOrder.DESC)
            .setLimit(size);

        applyCompletionFilter(builder);

        return selectListWithColumns(
            new TodoConverter(),
            null,
            builder.build()
        );
    }

    /**
     * Capped at 100 rows. The cursor from queryCursorPage goes to populateListAndClose, so the
     * caller receives only the list.
     */
    public ArrayList<Todo> findAllByOrder(TodoSortOrder order, boolean isShowCompletedTodo) {
        Cursor cursor = queryCursorPage(100, order, isShowCompletedTodo);
        return populateListAndClose(
            new TodoConverter(),
            cursor
        );
    }

    /**
     * Same as queryCursorPage, with the show-completed choice read from settings.
     */
    public Cursor getCursorPage(int size, TodoSortOrder order) {
        return queryCursorPage(size, order, isShowCompletedTodo());
    }

    /**
     * These four orderings come after the ones createFilteredBuilder adds, so they only break ties
     * the chosen sort order leaves. The caller owns the returned cursor and must close it.
     */
    public Cursor queryCursorPage(int size, TodoSortOrder order, boolean isShowCompletedTodo) {
        ConditionVariables.Builder builder = createFilteredBuilder(order, TodoFilterType.ALL)
            .addOrderBy(TodoSchema.Column.END_DATETIME, SortOrder.NULL_LAST_ASC)
            .addOrderBy(TodoSchema.Column.REPEAT_END_YMD, SortOrder.DESC)
            .addOrderBy(TodoSchema.Column.IMPORTANT_TYPE, SortOrder.DESC)
            .addOrderBy(TodoSchema.Column.TODO_ID, SortOrder.DESC)
            .setLimit(size);

        applyHideCompleted(builder, isShowCompletedTodo);

        return queryCursor(null, builder.build());
    }

    /**
     * Same as findPagedUIResources except that complete type "3" is always excluded, whatever the
     * SHOW_COMPLETED_TODO setting says.
     */
    public ArrayList<TodoUIResource> findPagedUIResourcesAll(
        ArrayList<Long> todoCalendarIdsList,
        long groupId, int page, int page_size,
        TodoSortOrder order, TodoFilterType filterType, boolean noend,
        Datetime begin, Datetime end, boolean all
    ) {
        ConditionVariables.Builder builder = createFilteredBuilder(order, filterType);

        if (todoCalendarIdsList.size() > 0) {
            ArrayList<Long> checkList = new ArrayList<>();
            for (long todoId : todoCalendarIdsList) {
                if (todoId > -1) {
                    checkList.add(todoId);
                }
            }
            if (checkList.size() > 0) {
                builder.whereIn(TodoSchema.Column.TODO_CALENDAR_ID, todoCalendarIdsList);
            } else {
                if (!all) {
                    return new ArrayList<>();
                }
            }
        } else {
            if (!all) {
                return new ArrayList<>();
            }
        }

        if (groupId > -1) {
            builder.whereEqual(TodoSchema.Column.TODO_GROUP_SERVER_ID, String.valueOf(groupId));
        }

        if (noend) {
            builder.setRawCondition(TodoSchema.Column.END_DATETIME.getColumnName() + " IS NOT NULL");
        }

        if (begin != null) {
            builder.addWhere(TodoSchema.Column.END_DATETIME, Operator.GREATER_THAN_OR_EQUAL, begin.formatCompactDate());
        }

        if (end != null) {
            builder.addWhere(TodoSchema.Column.END_DATETIME, Operator.LESS_THAN_OR_EQUAL, end.formatCompactDate());
        }
        builder.addWhere(TodoSchema.Column.COMPLETE_TYPE, Operator.NOT_EQUAL, "3");
        builder.setOffset(page * page_size);

        if (!noend) {
            builder.setLimit(page_size);
        }

        return selectList(
            new TodoUIResourceConverter(),
            ResourceUtils.getString(R.string.select_todo_ui_list),
            builder.build()
        );
    }

    public Todo findByServerId(String serverId) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
            .whereEqual(TodoSchema.Column.TODO_SERVER_ID, String.valueOf(serverId));
        return queryObject(
            new TodoConverter(),
            null,
            builder.build()
        );
    }

    public int countTodos(long calendarId, long todoGroupServerId, TodoFilterType todoFilterType) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder();

        if (calendarId > -1) {
            builder.whereEqual(
                TodoSchema.Column.TODO_CALENDAR_ID,
                String.valueOf(calendarId)
            );
        }

        if (todoGroupServerId > -1) {
            builder.whereEqual(
                TodoSchema.Column.TODO_GROUP_SERVER_ID,
                String.valueOf(todoGroupServerId)
            );
        }

        applyFilter(builder, todoFilterType);

        return queryObject(
            new IntegerConverter(),
            countProjection,
            builder.build()
        );
    }

    public TodoData findTodoData(long todoId) {
        return selectOneByResId(
            new TodoDataConverter(),
            R.string.select_todo,
            createIdCondition(todoId)
        );
    }

    /**
     * Passes the order string and ids to selectListRaw unchanged.
     */
    public List<TodoUIResource> findUIResourcesByWhere(String order, String[] ids) {
        return selectListRaw(
            new TodoUIResourceConverter(),
            order,
            ids
        );
    }

    /**
     * Returns Todo corresponding to Path.
     *
     * @param path Todo Path
     * @return Todo item
     */
    public Todo findByPath(String path) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
            .whereEqual(TodoSchema.Column.TODO_PATH, path)
            .build();

        return queryObject(
            new TodoConverter(),
            null,
            conditionVariables
        );
    }

    /**
     * Returns the number of edited Todo items.
     *
     * @param todo Object for editing
     * @return Number of edited items
     */
    public int updateTodo(Todo todo) {
        return updateModel(
            todo,
            createIdCondition(todo.todoId)
        );
    }

    /**
     * Returns the number of edited Todo items.
     *
     * @param todoId       Todo ID
     * @param completeType Completion of todo
     * @return Number of edited items
     */
    public int updateCompleteType(final long todoId, final TodoCompleteType completeType) {
        return updateModel(
            new DataModel() {
                @Override
                public ContentValues toContentValues() {
                    ContentValues contentValues = new ContentValues();

                    contentValues.put(
                        TodoSchema.Column.COMPLETE_TYPE.getColumnName(),
                        completeType.getValue()
                    );

                    return contentValues;
                }
            },
            createIdCondition(todoId)
        );
    }

    /**
     * Updates the level of importance (TodoImportantType) of an item.
     *
     * @param todoId        Todo ID
     * @param importantType Level of importance
     */
    public void updateImportantType(final long todoId, final TodoImportantType importantType) {
        updateModel(
            new DataModel() {
                @Override
                public ContentValues toContentValues() {
                    ContentValues contentValues = new ContentValues();

                    contentValues.put(
                        TodoSchema.Column.IMPORTANT_TYPE.getColumnName(),
                        importantType.getCode()
                    );

                    return contentValues;
                }
            },
            createIdCondition(todoId)
        );
    }
}
