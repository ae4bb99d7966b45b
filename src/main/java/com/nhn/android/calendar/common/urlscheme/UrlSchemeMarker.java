/*
 * Empty final class with no members, carrying no state or behaviour.
 */
package com.nhn.android.calendar.common.urlscheme;

public final class UrlSchemeMarker {
}
