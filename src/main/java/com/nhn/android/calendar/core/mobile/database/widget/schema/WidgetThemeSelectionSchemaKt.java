/*
 * Holds a private SQL column-default clause whose default value is an empty text literal.
 */
package com.nhn.android.calendar.core.mobile.database.widget.schema;

import org.jetbrains.annotations.NotNull;

public final class WidgetThemeSelectionSchemaKt {

    @NotNull
    private static final String DEFAULT_EMPTY_CLAUSE = "DEFAULT ''";

}
