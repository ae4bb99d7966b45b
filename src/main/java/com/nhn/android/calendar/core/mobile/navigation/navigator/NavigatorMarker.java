/*
 * Empty final class with no fields or methods beyond the implicit constructor.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator;

public final class NavigatorMarker {
}
