/*
 * Resets stored widget state: reset() calls resetAllWidgets, then deletes theme selections for
 * every widget id that getWidgetIds no longer returns. Both DAOs come from DatabaseFactory on
 * first use, through Kotlin lazy holders.
 */
package com.nhn.android.calendar.ui.widget;

import android.database.sqlite.SQLiteException;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetDAO;
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeSelectionDAO;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class WidgetApp {

    @NotNull
    public static final WidgetApp INSTANCE = new WidgetApp();
    public static final int $stable = 8;
    /**
     * Kotlin's lazy defaults to synchronized initialization, so concurrent first calls still
     * create only one DAO.
     */
    @NotNull
    private static final Lazy widgetDaoLazy = LazyKt.lazy(WidgetApp::createWidgetDao);
    @NotNull
    private static final Lazy themeSelectionDaoLazy = LazyKt.lazy(WidgetApp::createThemeSelectionDao);

    private WidgetApp() {
    }

    private final WidgetDAO getWidgetDao() {
        return (WidgetDAO) widgetDaoLazy.getValue();
    }

    private final WidgetThemeSelectionDAO getThemeSelectionDao() {
        return (WidgetThemeSelectionDAO) themeSelectionDaoLazy.getValue();
    }

    private static final WidgetDAO createWidgetDao() {
        return DatabaseFactory.widgetDAO();
    }

    private static final WidgetThemeSelectionDAO createThemeSelectionDao() {
        return DatabaseFactory.widgetThemeSelectionDAO();
    }

    @JvmStatic
    public static final void reset() {
        WidgetApp widgetApp = INSTANCE;
        widgetApp.getWidgetDao().resetAllWidgets();
        try {
            // The keep list is read after the reset, so it reflects the widget ids the reset left
            // behind.
            widgetApp.getThemeSelectionDao().deleteSelectionsExcept(widgetApp.getWidgetDao().getWidgetIds());
        } catch (SQLiteException unused) {
        }
    }
}
