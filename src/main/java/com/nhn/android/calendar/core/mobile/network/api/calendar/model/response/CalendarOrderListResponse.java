/*
 * Immutable value holding the single integer code returned by the calendar sort-order request,
 * with value equality, copying and a readable string form.
 */
package com.nhn.android.calendar.core.mobile.network.api.calendar.model.response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CalendarOrderListResponse {

    private final int code;

    public CalendarOrderListResponse(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public final int component1() {
        return this.code;
    }

    @NotNull
    public final CalendarOrderListResponse copy(int code) {
        return new CalendarOrderListResponse(code);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarOrderListResponse)) {
            return false;
        }
        // Two instances are equal exactly when their codes match, since code is the only field.
        return this.code == ((CalendarOrderListResponse) obj).code;
    }

    @Override public int hashCode() {
        // Using the code itself as the hash gives equal objects equal hashes, because equals
        // compares only code.
        return this.code;
    }

    @Override
    @NotNull public String toString() {
        return "CalendarOrderListResponse(code=" + this.code + ')';
    }

    // Default-argument helper for copy: bit 0 of mask keeps the current code
    public static CalendarOrderListResponse copy$default(CalendarOrderListResponse response, int code, int mask, Object marker) {
        // Example: copy$default(r, 7, 1, null) ignores 7 and returns a copy with r's code, while a
        // mask of 0 yields code 7.
        if ((mask & 1) != 0) {
            code = response.code;
        }

        return response.copy(code);
    }
}
