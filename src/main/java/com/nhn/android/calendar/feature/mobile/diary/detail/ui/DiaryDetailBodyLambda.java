/*
 * Packs the arguments of renderDiaryDetailBody into an object that can be called later with a
 * Composer and an int. Every argument is copied into a final field at construction. invoke then
 * passes them, with the two call-time values, to renderDiaryDetailBody$lambda$7 in
 * DiaryDetailBodyKt. The captured values never change, so each call re-renders with the same state
 * objects and flags it was built with.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import com.nhn.android.calendar.feature.mobile.diary.detail.ui.component.DiaryDetailPagerState;
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailContentState;
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailUiState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class DiaryDetailBodyLambda implements Function2 {
    public final BoxScope boxScope;
    public final DiaryDetailContentState contentState;
    public final DiaryDetailPagerState pagerState;
    public final DiaryDetailUiState uiState;
    public final Modifier modifier;
    public final Function1 callback;
    public final Integer selectedIndex;
    public final LazyPagingItems pagingItems;
    public final boolean enabled;
    public final Function5 content;
    /**
     * The two changed ints are passed through unchanged on every call, so later invocations see
     * the flags as they were when this object was built.
     */
    public final int changed;
    public final int changed1;

    public DiaryDetailBodyLambda(BoxScope boxScope, DiaryDetailContentState contentState, DiaryDetailPagerState pagerState, DiaryDetailUiState uiState, Modifier modifier, Function1 callback, Integer selectedIndex, LazyPagingItems pagingItems, boolean enabled, Function5 content, int changed, int changed1) {
        this.boxScope = boxScope;
        this.contentState = contentState;
        this.pagerState = pagerState;
        this.uiState = uiState;
        this.modifier = modifier;
        this.callback = callback;
        this.selectedIndex = selectedIndex;
        this.pagingItems = pagingItems;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer. Any other type raises
        // ClassCastException, and a null obj2 raises NullPointerException while it is unboxed.
        return DiaryDetailBodyKt.renderDiaryDetailBody$lambda$7(this.boxScope, this.contentState, this.pagerState, this.uiState, this.modifier, this.callback, this.selectedIndex, this.pagingItems, this.enabled, this.content, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
    }
}
