package com.nhn.android.calendar.core.mobile.database.login;

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class LoginTodoCalendarDAO extends BaseLoginDAO {
    @NotNull
    private final Lazy lazyTodoCalendarDAO = LazyKt.lazy(() -> createTodoCalendarDAO());

    private final TodoCalendarDAO getTodoCalendarDAO() {
        return (TodoCalendarDAO) lazyTodoCalendarDAO.getValue();
    }

    private static final TodoCalendarDAO createTodoCalendarDAO() {
        return DatabaseFactory.todoCalendarDAO();
    }

    @NotNull
    public final ArrayList<TodoCalendar> getTodoCalendars() {
        // A new list per logged-out call keeps callers from sharing one mutable empty list.
        return isLoggedIn() ? getTodoCalendarDAO().getAll() : new ArrayList<>();
    }
}
