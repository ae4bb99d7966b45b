/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.nhn.android.calendar.common.auth;

public final class AuthMarker {
}
