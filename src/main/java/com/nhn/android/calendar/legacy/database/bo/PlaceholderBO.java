/*
 * Declares no fields and no methods, and carries no state.
 */
package com.nhn.android.calendar.legacy.database.bo;

public final class PlaceholderBO {
}
