/*
 * Declares storage for to-do groups: a one-shot list and a Flow of all groups, names, a count, the
 * next id, and insert, delete and rename by group id.
 */
package com.nhn.android.calendar.core.mobile.domain.todo.repository;

import com.nhn.android.calendar.core.mobile.model.todo.TodoGroupResource;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TodoGroupRepository {
    @NotNull
    List<TodoGroupResource> getAll();

    @NotNull
    Flow<List<TodoGroupResource>> observeGroups();

    /**
     * The personal group name may be null, yet the returned list is never null.
     */
    @NotNull
    List<String> getGroupNames(@Nullable String personalGroupName);

    int getGroupCount();

    long getNextGroupId();

    long insertGroup(@NotNull String name);

    void deleteGroup(long groupId);

    void renameGroup(long groupId, @NotNull String name);
}
