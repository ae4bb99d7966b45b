/*
 * Names the to-do list filters, each with a string tag for storage and a string resource for
 * display. Lookups by tag or by ordinal fall back to ALL, and toString returns the localized
 * label.
 */
package com.nhn.android.calendar.model.type;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ResourceUtils;

public enum TodoFilterType {
    ALL("all", R.string.todo_menu_collect_all),
    TODAY("today", R.string.todo_menu_collect_today),
    THIS_WEEK("thisweek", R.string.todo_menu_collect_this_week),
    LATER("later", R.string.todo_menu_collect_later),
    NO_COMPLETED_DATE("no_completed_date", R.string.todo_menu_collect_no_completed_date);

    private String tag;
    private int stringResId;

    TodoFilterType(String tag, int stringResId) {
        this.tag = tag;
        this.stringResId = stringResId;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Calls equals on each constant's tag, so a null or unknown argument yields ALL; for example,
     * "thisweek" gives THIS_WEEK.
     */
    public static TodoFilterType valueOfTag(String filterScope) {
        for (TodoFilterType todoFilterType : TodoFilterType.values()) {
            if (todoFilterType.getTag().equals(filterScope)) {
                return todoFilterType;
            }
        }

        return TodoFilterType.ALL;
    }

    /**
     * Matches by declaration position, so reordering the constants changes which filter a stored
     * number means; 2 gives THIS_WEEK, and 7 gives ALL.
     */
    public static TodoFilterType valueOf(int ordinal) {
        for (TodoFilterType filterType : TodoFilterType.values()) {
            if (filterType.ordinal() == ordinal) {
                return filterType;
            }
        }
        return ALL;
    }

    /**
     * Returns the localized label, so this text cannot be passed back to valueOf(String) to
     * recover the constant.
     */
    @Override
    public String toString() {
        return ResourceUtils.getString(stringResId);
    }
}
