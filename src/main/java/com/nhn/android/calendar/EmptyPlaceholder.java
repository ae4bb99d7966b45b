/*
 * Declares an empty final class with no members.
 */
package com.nhn.android.calendar;

public final class EmptyPlaceholder {
}
