/*
 * Base for search presenters: subclasses run a keyword search, and the filters may be null.
 */
package com.nhn.android.calendar.legacy.search;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.legacy.ui.base.BasePresenter;

public abstract class SearchPresenter extends BasePresenter {
    public abstract void search(String keyword, @Nullable SearchFilters filters);
}
