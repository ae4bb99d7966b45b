/*
 * Declares persistence operations for theme entities: one-shot reads, Flow-based observation of
 * all themes or of one theme id, insert, and delete by theme id. It also hands out the
 * TransactionManager tied to this DAO.
 */
package com.nhn.android.calendar.core.mobile.database.theme.dao;

import com.nhn.android.calendar.core.mobile.database.TransactionManager;
import com.nhn.android.calendar.core.mobile.database.theme.model.ThemeEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 테마와 관련된 RDB를 관리하는 DAO
 */
public interface ThemeDAO {

    long insert(@NotNull ThemeEntity theme);

    @NotNull
    Flow<List<ThemeEntity>> observeAll();

    @NotNull
    Flow<ThemeEntity> observeByThemeId(@NotNull String themeId);

    /**
     * Declared nullable, unlike the Flow returned by observeByThemeId, so callers must handle a
     * null result.
     */
    @Nullable
    ThemeEntity selectByThemeId(@NotNull String themeId);

    @SuppressWarnings(value = "unused")
    @NotNull
    List<ThemeEntity> selectAll();

    int deleteByThemeId(@NotNull String themeId);

    @NotNull
    TransactionManager getTransactionManager();
}
