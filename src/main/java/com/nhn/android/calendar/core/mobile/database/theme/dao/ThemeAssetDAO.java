/*
 * Declares persistence operations for theme asset entities: insert one, list those of one theme id
 * or all of them, and delete a theme's rows by id. Both list queries are declared non-null.
 */
package com.nhn.android.calendar.core.mobile.database.theme.dao;

import com.nhn.android.calendar.core.mobile.database.theme.model.ThemeAssetEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 테마와 에셋과 관련된 RDB를 관리하는 DAO
 */
public interface ThemeAssetDAO {

    @SuppressWarnings(value = "unused")
    long insert(@NotNull ThemeAssetEntity themeAssetEntity);

    @NotNull
    List<ThemeAssetEntity> selectByThemeId(@NotNull String themeId);

    @SuppressWarnings(value = "unused")
    @NotNull
    List<ThemeAssetEntity> selectAll();

    int deleteByThemeId(@NotNull String themeId);
}
