/*
 * Lists six slot keys in declaration order: TopBar, Content, Sheet, SheetBody, Snackbar and Fab.
 * getEntries returns the EnumEntries list, built once from values() when the class loads.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum TopBarIntegrationBottomSheetLayoutSlot {

    TopBar,
    Content,
    Sheet,
    SheetBody,
    Snackbar,
    Fab;

    @NotNull
    private static final EnumEntries<TopBarIntegrationBottomSheetLayoutSlot> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TopBarIntegrationBottomSheetLayoutSlot> getEntries() {
        return $ENTRIES;
    }

}
