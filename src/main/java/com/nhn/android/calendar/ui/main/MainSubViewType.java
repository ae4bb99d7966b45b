/*
 * Maps each sub-view menu item id to an enum constant that builds the fragment for that view.
 * getByViewId finds the constant for a clicked id, and createFragment then supplies its fragment.
 */
package com.nhn.android.calendar.ui.main;

import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.todo.TodoViewFragment;

@Deprecated
public enum MainSubViewType {
    TODO(R.id.menu_todo) {
        @Override
        Fragment createFragment() {
            return new TodoViewFragment();
        }
    },
    ANNIVERSARY(R.id.menu_anni) {
        @Override
        Fragment createFragment() {
            return null;
        }
    },
    TIME_TABLE(R.id.menu_time) {
        @Override
        Fragment createFragment() {
            return null;
        }
    };

    @IdRes
    private int viewId;

    MainSubViewType(int viewId) {
        this.viewId = viewId;
    }

    /**
     * Scans all three constants. It returns null when none carries the given id, so callers must
     * check the result before calling createFragment.
     */
    @Nullable
    public static MainSubViewType getByViewId(@IdRes int viewId) {
        for (MainSubViewType type : values()) {
            if (type.viewId == viewId) {
                return type;
            }
        }

        return null;
    }

    abstract Fragment createFragment();
}
