/*
 * Orders to-do items for display. Every comparison first groups items by kind code, then applies
 * the tie-breakers chosen by the sort order given at construction: importance, end date and title
 * for IMPORTANT; end date and title for COMPLETION and REGISTRATION; title alone for SUBJECT.
 * Titles are compared only by their first character, with Hangul ahead of Latin letters and both
 * ahead of anything else.
 */
package com.nhn.android.calendar.ui.todo;

import android.text.TextUtils;

import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.model.type.TodoSortOrder;

import java.util.Comparator;

public class TodoResourceComparator implements Comparator<TodoUIResource> {

    /**
     * The Hangul bounds are both inclusive in isHangul, while each Latin end value is exclusive in
     * isLatinLetter.
     */
    private final int hangulStart = 12593;
    private final int hangulEnd = 55203;
    private final int lowercaseStart = 97;
    private final int lowercaseEnd = 123;
    private final int uppercaseStart = 65;
    private final int uppercaseEnd = 91;

    public final TodoSortOrder sortOrder;

    public TodoResourceComparator(TodoSortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Reads only the first character of each string, so both must be non-empty, and strings
     * sharing a first character compare equal. Within one group the result is the difference of
     * the character codes; across groups it is -1 or 1. A Hangul-led title against a Latin-led one
     * returns -1, and two digits fall through to the final code difference.
     */
    private int compareLeadingChars(String a, String b) {
        char l = a.charAt(0);
        char r = b.charAt(0);

        if (isHangul(l) && isHangul(r)) {
            return (l - r);
        } else if (isHangul(l)) {
            return -1;
        } else if (isHangul(r)) {
            return 1;
        }

        if (isLatinLetter(l) && isLatinLetter(r)) {
            return (l - r);
        } else if (isLatinLetter(l)) {
            return -1;
        } else if (isLatinLetter(r)) {
            return 1;
        }

        return (l - r);
    }

    private int compareByName(TodoUIResource a, TodoUIResource b) {
        return compareLeadingChars(a.name, b.name);
    }

    private int compareByKindCode(TodoUIResource a, TodoUIResource b) {
        if (a.kind.getCode() > b.kind.getCode()) {
            return 1;
        } else if (a.kind.getCode() < b.kind.getCode()) {
            return -1;
        } else {
            return 0;
        }
    }

    private int compareByTitle(TodoUIResource a, TodoUIResource b) {
        return compareLeadingChars(a.title, b.title);
    }

    /**
     * Items without an end date sort after those with one; two missing dates tie so the next
     * criterion decides.
     */
    private int compareByEndDate(TodoUIResource a, TodoUIResource b) {
        if (TextUtils.isEmpty(a.endDate) && TextUtils.isEmpty(b.endDate)) {
            return 0;
        } else if (TextUtils.isEmpty(a.endDate)) {
            return 1;
        } else if (TextUtils.isEmpty(b.endDate)) {
            return -1;
        }

        return a.getEnd().compareTo(b.getEnd());
    }

    /**
     * Reversed so a higher importance code sorts first: codes 3 against 1 give -1.
     */
    private int compareByImportanceCode(TodoUIResource a, TodoUIResource b) {
        if (a.importance.getCode() > b.importance.getCode()) {
            return -1;
        } else if (a.importance.getCode() < b.importance.getCode()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Applies the same empty-last rule and end-date comparison as compareByEndDate.
     */
    private int compareByDueDate(TodoUIResource a, TodoUIResource b) {
        if (TextUtils.isEmpty(a.endDate) && TextUtils.isEmpty(b.endDate)) {
            return 0;
        } else if (TextUtils.isEmpty(a.endDate)) {
            return 1;
        } else if (TextUtils.isEmpty(b.endDate)) {
            return -1;
        }

        return a.getEnd().compareTo(b.getEnd());
    }

    @Override
    public int compare(TodoUIResource lhs, TodoUIResource rhs) {
        // Kind code is always the first key, whatever the sort order; each later step runs only
        // while the result is still a tie.
        int result = compareByKindCode(lhs, rhs);

        switch (sortOrder) {
            case IMPORTANT:

                if (result == 0) {
                    result = compareByImportanceCode(lhs, rhs);
                }

                if (result == 0) {
                    result = compareByEndDate(lhs, rhs);
                }

                if (result == 0) {
                    result = compareByTitle(lhs, rhs);
                }

                break;

            case COMPLETION:

                if (result == 0) {
                    result = compareByEndDate(lhs, rhs);
                }

                if (result == 0) {
                    result = compareByTitle(lhs, rhs);
                }

                break;

            case REGISTRATION:

                if (result == 0) {
                    result = compareByDueDate(lhs, rhs);
                }

                if (result == 0) {
                    result = compareByTitle(lhs, rhs);
                }

                break;

            case SUBJECT:

                if (result == 0) {
                    result = compareByTitle(lhs, rhs);
                }

                break;
        }

        return result;
    }

    private boolean isLatinLetter(char c) {
        return ((lowercaseStart <= c && c < lowercaseEnd) || (uppercaseStart <= c && c < uppercaseEnd));
    }

    private boolean isHangul(char c) {
        return (hangulStart <= c && c <= hangulEnd);
    }
}
