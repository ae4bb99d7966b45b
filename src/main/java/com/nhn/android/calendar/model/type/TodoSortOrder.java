/*
 * Lists the to-do sort options, each pairing a stored tag with a label resource; valueOfTag
 * restores a saved choice, and getOptionsText gives the text shown to the user.
 */
package com.nhn.android.calendar.model.type;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ResourceUtils;

public enum TodoSortOrder {
    IMPORTANT("important", R.string.todo_sort_important_date),
    COMPLETION("end_date", R.string.todo_sort_complete_date),
    REGISTRATION("regist_date", R.string.todo_sort_registration_date),
    SUBJECT("content", R.string.todo_sort_subject);

    private String tag;
    @StringRes private final int stringResId;

    TodoSortOrder(String tag, @StringRes int stringResId) {
        this.tag = tag;
        this.stringResId = stringResId;
    }

    public String getTag() {
        return tag;
    }

    public String getOptionsText() {
        return ResourceUtils.getString(stringResId);
    }

    /**
     * Calls equals on each constant's tag, so a null argument matches nothing and returns
     * IMPORTANT, which keeps the NonNull promise; for example, "regist_date" gives REGISTRATION.
     */
    @NonNull
    public static TodoSortOrder valueOfTag(String todoSortOrderTag) {
        for (TodoSortOrder sortOrder : TodoSortOrder.values()) {
            if (sortOrder.tag.equals(todoSortOrderTag)) {
                return sortOrder;
            }
        }
        return TodoSortOrder.IMPORTANT;
    }
}
