package com.nhn.android.calendar.core.mobile.model.todo;

import com.nhn.android.calendar.core.mobile.model.R;

import org.jetbrains.annotations.NotNull;

public final class TodoImportantIconKt {
    /**
     * Created once when the class loads, so every getDefaultIcon call returns this same instance
     * rather than a new one.
     */
    @NotNull
    private static final TodoImportantIconResource defaultIcon = new TodoImportantIconResource(
            R.drawable.btn_todo_home_star1,
            R.drawable.btn_todo_home_star2,
            R.drawable.btn_todo_home_star3
    );

    public static final TodoImportantIconResource getDefaultIcon() {
        return defaultIcon;
    }
}
