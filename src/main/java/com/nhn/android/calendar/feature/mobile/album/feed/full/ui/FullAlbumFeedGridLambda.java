/*
 * Function object over LazyGridScope that passes the captured span count, item and date-header
 * lists, paging items, per-date counts map and date-click callback to
 * FullAlbumFeedScreenKt.buildAlbumFeedGrid.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.full.ui;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.paging.compose.LazyPagingItems;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FullAlbumFeedGridLambda implements Function1 {
    public final Map dateCounts;
    public final List dateHeaders;
    public final List items;
    public final LazyPagingItems pagingItems;
    public final Function1 onDateClick;
    public final int spanCount;

    /**
     * The lists and map are stored by reference, so later changes to them are seen by every later
     * invoke.
     */
    public FullAlbumFeedGridLambda(int spanCount, List items, List dateHeaders, LazyPagingItems pagingItems, Map dateCounts, Function1 onDateClick) {
        this.spanCount = spanCount;
        this.items = items;
        this.dateHeaders = dateHeaders;
        this.pagingItems = pagingItems;
        this.dateCounts = dateCounts;
        this.onDateClick = onDateClick;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The grid scope is cast from the untyped argument and passed last. A non-LazyGridScope
        // argument throws ClassCastException.
        return FullAlbumFeedScreenKt.buildAlbumFeedGrid(this.spanCount, this.items, this.dateHeaders, this.pagingItems, this.dateCounts, this.onDateClick, (LazyGridScope) obj);
    }
}
