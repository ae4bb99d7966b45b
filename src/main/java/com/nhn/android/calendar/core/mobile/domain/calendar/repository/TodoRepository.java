package com.nhn.android.calendar.core.mobile.domain.calendar.repository;

import androidx.paging.PagingData;

import com.nhn.android.calendar.core.datetime.range.LocalDateRange;
import com.nhn.android.calendar.core.mobile.model.todo.TodoCalendarResource;
import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder;
import com.nhn.android.calendar.core.model.todo.TodoDomainModel;
import com.nhn.android.calendar.core.model.todo.TodoNotificationDomainModel;
import com.nhn.android.calendar.core.model.todo.TodoRepetitionDomainModel;
import com.nhn.android.calendar.core.model.todo.TodoResource;
import com.nhn.android.calendar.core.model.wear.WearTodo;
import com.nhn.android.calendar.core.model.wear.WearTodoCalendar;
import com.nhn.android.calendar.core.model.wear.WearTodoGroup;
import com.nhn.android.calendar.core.transfer.model.response.ChangeInfo;
import com.nhn.android.calendar.core.transfer.model.response.ChangeStatus;

import java.time.LocalDate;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TodoRepository {

    @NotNull
    List<TodoCalendarResource> getTodoCalendars();

    @NotNull
    List<TodoResource> getTodoResources(@NotNull LocalDateRange localDateRange, boolean isUndated);

    @NotNull
    Flow<PagingData<TodoDomainModel>> observePagedTodos(long calendarId, @NotNull TodoSortOrder sortOrder, @Nullable LocalDate focusedDate);

    @NotNull
    List<WearTodo> getWearTodos(@NotNull LocalDateRange range, @NotNull List<Long> calendarIds, boolean isUndated);

    @NotNull
    List<WearTodoCalendar> getWearTodoCalendars();

    @NotNull
    List<WearTodoGroup> getWearTodoGroups();

    @Nullable
    TodoDomainModel findTodo(int localTodoId, long todoId);

    /**
     * saveTodo takes repetition before notification, while updateTodo takes notification before
     * repetition, so check the argument order at each call.
     */
    void saveTodo(@NotNull TodoDomainModel todo, @Nullable TodoRepetitionDomainModel todoRecurrence, @Nullable TodoNotificationDomainModel notification);

    void updateTodo(@NotNull TodoDomainModel todo, @Nullable TodoNotificationDomainModel notification, @Nullable TodoRepetitionDomainModel repetition);

    /**
     * Suspend function whose Object result is the Boolean outcome or the suspension marker.
     */
    @Nullable
    Object setTodoStatus(long id, int status, boolean isRepeating, @NotNull Continuation<? super Boolean> $completion);

    @Nullable
    Object setTodoDone(long id, boolean isDone, boolean isRepeating, @NotNull Continuation<? super Boolean> $completion);

    /**
     * Suspend function that completes with Unit. The new LocalDate may be null.
     */
    @Nullable
    Object rescheduleTodo(long id, @Nullable LocalDate timeMs, @NotNull Continuation<? super Unit> $completion);

    void setTodoPinned(long id, boolean isPinned);

    @Nullable
    TodoRepetitionDomainModel getRepetition(long id);

    @Nullable
    TodoNotificationDomainModel getNotification(long id);

    @NotNull
    ChangeStatus.TodoChangeStatus applyTodoChange(@NotNull ChangeInfo.TodoChangeInfo todoChangeInfo);

}
