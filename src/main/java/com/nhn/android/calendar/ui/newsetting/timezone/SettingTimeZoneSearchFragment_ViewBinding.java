/*
 * Binds the search field, clear button and result list into the fragment's fields. A text watcher
 * on the field routes edits to onSearchKeywordChanged, and a click listener routes clear-button
 * taps to onSearchClearClicked. The watcher and views are kept so unbind can detach them after
 * clearing the fragment's fields.
 */
package com.nhn.android.calendar.ui.newsetting.timezone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingTimeZoneSearchFragment_ViewBinding implements Unbinder {
    private SettingTimeZoneSearchFragment target;
    private View searchEditView;
    /**
     * The same watcher instance is held because removeTextChangedListener needs the object that
     * was added.
     */
    private TextWatcher textWatcher;
    private View clearButtonView;

    @UiThread
    public SettingTimeZoneSearchFragment_ViewBinding(SettingTimeZoneSearchFragment target,
            View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method " +
                "'onSearchKeywordChanged'");
        target.searchEdit = Utils.castView(view, R.id.search_edit, "field " +
                "'searchEdit'", EditText.class);
        searchEditView = view;
        // Attached during binding, so text set after bindViews reaches the fragment.
        textWatcher = new SearchTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(textWatcher);
        // The clear button is stored as a plain View, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.search_cancel, "field 'clearButton' and method 'onSearchClearClicked'");
        target.clearButton = view;
        clearButtonView = view;
        view.setOnClickListener(new SearchClearListener(this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingTimeZoneSearchFragment target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.searchEdit = null;
        target.clearButton = null;
        target.recyclerView = null;

        ((TextView) searchEditView).removeTextChangedListener(textWatcher);
        // Dropped only after removal, since removal needs this reference.
        textWatcher = null;
        searchEditView = null;
        // Detaching the listener stops taps from reaching a fragment whose fields were just
        // cleared.
        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
    }
}
