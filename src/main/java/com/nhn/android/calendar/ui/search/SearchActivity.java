/*
 * Runs the search screen. On creation it adds the result fragment, wires the keyword editor and
 * shows the keyboard. Each text change updates the clear button and goes to whichever keyword
 * listener is registered. It also logs an Nds event once per stretch of non-empty input, tracked
 * by keywordEntered. The clear, filter and cancel actions hide the keyboard as they run, and the
 * filter panel is a fragment shown inside its own layout.
 */
package com.nhn.android.calendar.ui.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.common.widget.BackPressEditText;
import com.nhn.android.calendar.ui.search.filter.SearchFilterFragment;
import com.nhn.android.calendar.ui.support.FragmentUtils;

import org.apache.commons.lang3.StringUtils;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_keyword_editor)
    BackPressEditText searchView;
    @BindView(R.id.search_clear)
    View clearButton;
    @BindView(R.id.search_filter_layout)
    View filterLayout;

    /**
     * No-op listener used until setKeywordChangedListener is called, so keywordListener never
     * needs a null check.
     */
    private OnSearchKeywordChangedListener emptyListener = new OnSearchKeywordChangedListener() {
        @Override
        public void onKeywordChanged(String keyword) {
        }

        @Override
        public void onCancel() {
        }
    };

    @NonNull
    private OnSearchKeywordChangedListener keywordListener = emptyListener;


    /**
     * True once the TITLE event has been logged for the current input; it is reset when the text
     * becomes empty or is cleared, so the event can fire again.
     */
    private boolean keywordEntered;

    private void hideKeyboard2() {
        // Hides the keyboard and hands clearFocus to SoftKeyBoardUtils to run afterwards.
        SoftKeyBoardUtils.hideKeyboardAndRun(searchView, searchView::clearFocus);
    }

    private void setupSearchView() {
        searchView.setBackPressListener(this::hideKeyboard2);
        searchView.setOnEditorActionListener(this::onEditorAction);
        SoftKeyBoardUtils.showKeyboardDelayed(searchView);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard2();
        }

        // Returning false leaves the action unconsumed, so the editor still applies its default
        // handling after the keyboard is hidden.
        return false;
    }

    private void showSearchResults() {
        SearchResultFragment searchResultFragment = new SearchResultFragment();

        FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), R.id.content_layout, searchResultFragment);
    }

    private void showFilter() {
        if (null == filterLayout) {
            return;
        }

        filterLayout.setVisibility(View.VISIBLE);

        // When a SearchFilterFragment is already present, the top back-stack entry is popped
        // synchronously before a new one is added.
        if (FragmentUtils.hasFragmentOfClass(getSupportFragmentManager(), SearchFilterFragment.class)) {
            getSupportFragmentManager().popBackStackImmediate();
        }

        addFragment(R.id.search_filter_layout, new SearchFilterFragment());
    }

    public void hideFilter() {
        if (null == filterLayout || filterLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        // popBackStack is asynchronous, so the fragment may be removed after the layout is already
        // hidden.
        getSupportFragmentManager().popBackStack();

        filterLayout.setVisibility(View.GONE);
    }


    public void setKeywordChangedListener(@NonNull OnSearchKeywordChangedListener listener) {
        keywordListener = listener;
    }

    public void setKeywordEntered(boolean keywordEntered) {
        this.keywordEntered = keywordEntered;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        hideKeyboard2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        setStatusBarThemeColor();

        showSearchResults();
        setupSearchView();
    }

    @OnClick(R.id.search_cancel)
    void onSearchCancel() {
        hideKeyboard2();
        finish();

        Nds.sendEvent(
                NdsEvents.Screen.MENU_SEARCH,
                NdsEvents.Category.SEARCH_BAR,
                NdsEvents.Action.CANCEL
        );
    }

    @OnClick(R.id.search_clear)
    void onSearchCancelClicked() {
        // Setting empty text first fires onSearchKeywordChanged, which sends an empty keyword to
        // the listener and resets keywordEntered before onCancel runs.
        searchView.setText("");
        hideKeyboard2();
        keywordListener.onCancel();

        Nds.sendEvent(
                NdsEvents.Screen.MENU_SEARCH,
                NdsEvents.Category.SEARCH_BAR,
                NdsEvents.Action.TITLE_CLEAR
        );

        setKeywordEntered(false);
    }

    @OnClick(R.id.search_filter)
    void onSearchFilter() {
        SoftKeyBoardUtils.hideKeyboardAndRun(searchView, () -> showFilter());

        Nds.sendEvent(
                NdsEvents.Screen.MENU_SEARCH,
                NdsEvents.Category.SEARCH_BAR,
                NdsEvents.Action.FILTER
        );
    }

    @OnTextChanged(R.id.search_keyword_editor)
    void onSearchKeywordChanged(CharSequence keyword) {
        // isBlank hides the clear button for whitespace-only text, while the check below uses
        // isEmpty, so typing a single space still logs TITLE.
        clearButton.setVisibility(StringUtils.isBlank(keyword) ? View.INVISIBLE : View.VISIBLE);
        keywordListener.onKeywordChanged(keyword.toString());

        if (!keywordEntered && !StringUtils.isEmpty(keyword)) {
            Nds.sendEvent(
                    NdsEvents.Screen.MENU_SEARCH,
                    NdsEvents.Category.SEARCH_BAR,
                    NdsEvents.Action.TITLE
            );

            setKeywordEntered(true);
        }

        // Checked separately so that deleting all the text re-arms the TITLE event.
        if (StringUtils.isEmpty(keyword)) {
            setKeywordEntered(false);
        }
    }

    @Override
    public NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.MENU_SEARCH;
    }

    interface OnSearchKeywordChangedListener {
        void onKeywordChanged(String keyword);

        void onCancel();
    }
}
