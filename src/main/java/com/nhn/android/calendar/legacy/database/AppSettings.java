/*
 * Reads app settings as typed values through a single LoginConfigurationDAO. The DAO is created
 * lazily on first use and shared afterwards. Each SettingType supplies its storage key and the
 * default returned when no value is stored.
 */
package com.nhn.android.calendar.legacy.database;

import com.nhn.android.calendar.core.mobile.database.login.LoginConfigurationDAO;
import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class AppSettings {
    @NotNull
    public static final AppSettings INSTANCE = new AppSettings();

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one DAO.
     */
    @NotNull
    private static final Lazy loginConfigurationLazy = LazyKt.lazy(() -> createLoginConfigurationDAO());

    private AppSettings() {
    }

    private static final LoginConfigurationDAO createLoginConfigurationDAO() {
        return new LoginConfigurationDAO();
    }

    private final boolean getBoolean(SettingType settingType) {
        return getLoginConfigurationDAO().getBoolean(settingType.getKey(), settingType.getDefaultValue());
    }

    private final LoginConfigurationDAO getLoginConfigurationDAO() {
        return (LoginConfigurationDAO) loginConfigurationLazy.getValue();
    }

    private final String getString(SettingType settingType) {
        return getLoginConfigurationDAO().getString(settingType.getKey(), settingType.getDefaultValue());
    }

    public final int getWeekStart() {
        // Adds one to the parsed stored number; a stored "0" yields 1. A non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(getString(SettingType.WeekStart.INSTANCE)) + 1;
    }

    @NotNull
    public final TodoSortOrder getTodoSortOrder() {
        TodoSortOrder valueOfTag;
        String string = getString(SettingType.TodoSortOrder.INSTANCE);
        TodoSortOrder.Companion companion = TodoSortOrder.Companion;
        valueOfTag = companion.valueOfTag(string);
        return valueOfTag;
    }

    public final boolean isTodoCompleteVisible() {
        return getBoolean(SettingType.TodoCompleteVisible.INSTANCE);
    }
}
