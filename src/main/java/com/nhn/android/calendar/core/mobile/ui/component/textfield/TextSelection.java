/*
 * An immutable pair of int offsets, start and end, with value equality in the style of a Kotlin
 * data class. equals, hashCode and toString all use both fields, so two selections with the same
 * offsets behave as equal keys. copy and copy$default make modified instances, and component1 and
 * component2 allow destructuring. The constructor accepts any pair, including an end below start.
 */
package com.nhn.android.calendar.core.mobile.ui.component.textfield;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class TextSelection {

    private final int start;

    private final int end;

    public TextSelection(int start, int end) {

        this.start = start;

        this.end = end;
    }

    /**
     * Each set bit of mask keeps the existing field. For example, with a selection of (1, 9),
     * copy$default(sel, 4, 0, 2, null) keeps end and yields (4, 9).
     */
    public static TextSelection copy$default(
            TextSelection textSelection, int start, int end, int mask, Object marker) {
        if ((mask & 1) != 0) {
            start = textSelection.start;
        }
        if ((mask & 2) != 0) {
            end = textSelection.end;
        }
        return textSelection.copy(start, end);
    }

    public final int component1() {
        return this.start;
    }

    public final int component2() {
        return this.end;
    }

    @NotNull
    public final TextSelection copy(int start, int end) {
        return new TextSelection(start, end);
    }

    public final int getSelectionEnd() {
        return this.end;
    }

    @Override
    public int hashCode() {
        // Equals 31 * start + end; for (2, 5) that is 62 + 5 = 67. It agrees with equals, since
        // both use only start and end.
        return Integer.hashCode(this.end)
                + (Integer.hashCode(this.start) * 31);
    }

    public final int getSelectionStart() {
        return this.start;
    }

    @Override
    @NotNull
    public String toString() {
        return "TextSelection(start="
                + this.start
                + ", end="
                + this.end
                + ")";
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Any non-TextSelection, including null, gives false before the cast below can run.
        if (!(obj instanceof TextSelection)) {
            return false;
        }
        TextSelection textSelection = (TextSelection) obj;
        return this.start == textSelection.start && this.end == textSelection.end;
    }
}
