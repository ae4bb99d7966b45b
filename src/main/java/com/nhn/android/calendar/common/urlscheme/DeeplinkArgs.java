/*
 * Marker interface for deep-link argument types; it declares no members.
 */
package com.nhn.android.calendar.common.urlscheme;

public interface DeeplinkArgs {}
