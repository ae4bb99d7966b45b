/*
 * Attaches SettingTimeZoneSearchFragment's search field, clear button and list to an inflated
 * layout. The constructor fails on any missing id or wrong view type. It adds a TextWatcher that
 * forwards text changes to onSearchKeywordChanged and a debounced click listener for the clear
 * button. unbind nulls the fragment's fields, removes both listeners, and throws if it is called
 * twice.
 */
package com.nhn.android.calendar.ui.setting.timezone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingTimeZoneSearchFragment_ViewBinding implements Unbinder {
    private SettingTimeZoneSearchFragment target;

    private View viewSearchEdit;
    /**
     * Kept so unbind can remove this exact instance, since removeTextChangedListener needs the
     * same object that was added.
     */
    private TextWatcher viewSearchEditTextWatcher;
    private View viewSearchCancel;

    @UiThread
    public SettingTimeZoneSearchFragment_ViewBinding(final SettingTimeZoneSearchFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onSearchKeywordChanged'");
        target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
        viewSearchEdit = view;
        viewSearchEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for every change, including setText from code, so restoreKeyword and
                // onSearchClearClicked also pass through the fragment's handler.
                target.onSearchKeywordChanged(s);
            }

            // Only onTextChanged is forwarded; the two callbacks below do nothing.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(viewSearchEditTextWatcher);
        view = Utils.findRequiredView(source, R.id.search_cancel, "field 'clearButton' and method 'onSearchClearClicked'");
        // No cast is needed because the field is a plain View.
        target.clearButton = view;
        viewSearchCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClearClicked();
            }
        });
        // Looks up the view and checks its type in one call.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingTimeZoneSearchFragment target = this.target;
        // Fails on a second call, because the first unbind nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEdit = null;
        target.clearButton = null;
        target.recyclerView = null;

        ((TextView) viewSearchEdit).removeTextChangedListener(viewSearchEditTextWatcher);
        viewSearchEditTextWatcher = null;
        viewSearchEdit = null;
        viewSearchCancel.setOnClickListener(null);
        viewSearchCancel = null;
    }
}
