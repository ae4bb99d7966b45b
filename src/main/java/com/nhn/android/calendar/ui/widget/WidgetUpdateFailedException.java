/*
 * Checked exception with no extra state that signals a failed widget update.
 */
package com.nhn.android.calendar.ui.widget;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class WidgetUpdateFailedException extends Exception {

    public static final int $stable = 0;
}
