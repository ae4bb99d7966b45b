/*
 * Adds two ints, and overflow wraps: Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
 */
package com.nhn.android.calendar.core.domain.repeat;

public final class TestUseCaseNewFile {
    public final int add(int a, int b) {
        return a + b;
    }
}
