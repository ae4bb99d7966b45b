/*
 * Connects SearchActivity's annotated fields and handlers to views found by id under a root view.
 * The keyword editor gets a TextWatcher that forwards onTextChanged to onSearchKeywordChanged. The
 * clear, filter and cancel views get debounced click listeners that call the matching methods.
 * Each view and the watcher are kept so unbind can detach them and null the activity's fields;
 * unbind may run only once.
 */
package com.nhn.android.calendar.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.common.widget.BackPressEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View searchKeywordView;
  private TextWatcher textWatcher;
  private View clearView;
  private View filterView;
  private View cancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks up views under the window's decor view, so the content view must be set first;
    // findRequiredView fails for any id it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description strings appear only in the error raised when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.search_keyword_editor, "field 'searchView' and method 'onSearchKeywordChanged'");
    target.searchView = Utils.castView(view, R.id.search_keyword_editor, "field 'searchView'", BackPressEditText.class);
    searchKeywordView = view;
    // Only onTextChanged forwards, passing the whole new text; the other two callbacks do nothing.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchKeywordChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'clearButton' and method 'onSearchCancelClicked'");
    target.clearButton = view;
    clearView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, so rapid taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancelClicked();
      }
    });
    target.filterLayout = Utils.findRequiredView(source, R.id.search_filter_layout, "field 'filterLayout'");
    view = Utils.findRequiredView(source, R.id.search_filter, "method 'onSearchFilter'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onSearchCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.clearButton = null;
    target.filterLayout = null;

    ((TextView) searchKeywordView).removeTextChangedListener(textWatcher);
    // The watcher has to be removed as the same instance that was added, which is why it was kept
    // in a field until now.
    textWatcher = null;
    searchKeywordView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
