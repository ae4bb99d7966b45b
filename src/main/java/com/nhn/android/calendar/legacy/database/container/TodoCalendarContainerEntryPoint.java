package com.nhn.android.calendar.legacy.database.container;

import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface TodoCalendarContainerEntryPoint {
    @NotNull
    TodoCalendarDAO getTodoCalendarDao();
}
