/*
 * Holds a private SQL column-default clause that sets a column's default to -1.
 */
package com.nhn.android.calendar.core.mobile.database.widget.schema;

import org.jetbrains.annotations.NotNull;

public final class WidgetSchemaKt {

    @NotNull
    private static final String DEFAULT_ID_CLAUSE = "DEFAULT -1";

}
