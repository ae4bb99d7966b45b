/*
 * Lets the user type a time-zone keyword, shows matching zones, and returns the tapped zone to the
 * previous screen. Each text change either clears the list, when the input is blank, or passes the
 * keyword to a SearchHandler built on the presenter. Results come back through showResult into the
 * adapter. A tap posts TimeZoneSelected on the bus and navigates back, which is how
 * SettingTimeZoneFixFragment receives the pick. The fragment plays both contract roles: the
 * presenter calls it as View and the adapter calls it as UserAction.
 */
package com.nhn.android.calendar.ui.setting.timezone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.search.SearchHandler;
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.ui.search.filter.SearchFilters;
import com.nhn.android.calendar.ui.setting.SettingBaseFragment;
import com.nhn.android.calendar.ui.setting.SettingEvents;
import com.nhn.android.calendar.ui.write.TimeZoneViewInfo;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class SettingTimeZoneSearchFragment extends SettingBaseFragment implements
        SettingTimeZoneSearchContracts.View, SettingTimeZoneSearchContracts.UserAction {

    @BindView(R.id.search_edit)
    EditText searchEdit;

    // qualified: the inherited SettingTimeZoneSearchContracts.View shadows the simple name
    @BindView(R.id.search_cancel)
    android.view.View clearButton;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Both are created at field initialisation, before any view exists, and hold this fragment as
     * their callback.
     */
    private SettingTimeZoneSearchAdapter adapter = new SettingTimeZoneSearchAdapter(this);
    private SettingTimeZoneSearchPresenter presenter = new SettingTimeZoneSearchPresenter(this);
    /**
     * Built in onCreate because it wraps the presenter.
     */
    private SearchHandler<TimeZoneViewInfo, SearchFilters> searchHandler;

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void updateClearButton(CharSequence s) {
        // INVISIBLE keeps the button's space in the layout; isBlank also hides the button for
        // input that is only whitespace.
        clearButton.setVisibility(StringUtils.isBlank(s) ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
    }

    private void restoreKeyword() {
        // setText fires onSearchKeywordChanged through the text watcher, so a non-empty saved name
        // starts a search at once.
        searchEdit.setText(presenter.getSelectedTimeZoneName());
    }

    private void initSearchInput() {
        restoreKeyword();

        // Focus is enabled before showKeyboard so the keyboard attaches to this field.
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        SoftKeyBoardUtils.showKeyboard(searchEdit);
    }

    @Override
    public boolean onBackPressed() {
        // The keyboard is hidden first; super then decides whether the back press is consumed.
        SoftKeyBoardUtils.hideKeyboard(searchEdit);
        return super.onBackPressed();
    }

    @Override
    protected int getTitleResId() {
        return R.string.setting_timezone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPresenter(presenter);
        searchHandler = new SearchHandler<>(presenter);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_timezone_search, container, false);
    }

    @Override
    public void onItemClicked(TimeZoneViewInfo timeZoneViewInfo) {
        // SettingTimeZoneFixFragment, which is registered on the bus, receives this event and
        // applies the zone.
        EventBusProvider.post(new SettingEvents.TimeZoneSelected(timeZoneViewInfo));
        navigateBack();
    }

    @OnClick(R.id.search_cancel)
    public void onSearchClearClicked() {
        // setText also fires onSearchKeywordChanged, which clears results for blank text.
        searchEdit.setText("");
        adapter.clearResults();
    }

    /**
     * 검색창에 검색어 입력.
     *
     * @param s 검색어
     */
    @OnTextChanged(R.id.search_edit)
    public void onSearchKeywordChanged(CharSequence s) {
        updateClearButton(s);

        // Input that is only whitespace is never searched.
        if (StringUtils.isBlank(s)) {
            adapter.clearResults();
            return;
        }

        // Passes no filter; the presenter's search accepts a null filter.
        searchHandler.requestSearch(s.toString(), null);
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first: setupRecyclerView and initSearchInput use the bound views, and
        // the text watcher has to exist before restoreKeyword so the prefill triggers a search.
        bindButterKnife(this, view);

        setupRecyclerView();
        initSearchInput();
    }

    @Override
    public void showResult(ArrayList<TimeZoneViewInfo> result, String keyword) {
        adapter.showResults(keyword, result);
    }
}
