/*
 * Private constants: an index sentinel of -1 and the view tag "count_view".
 */
package com.nhn.android.calendar.core.mobile.ui.layout;

import org.jetbrains.annotations.NotNull;

public final class FlowLayoutKt {

    private static final int UNSET_INDEX = -1;

    @NotNull
    private static final String countViewTag = "count_view";

}
