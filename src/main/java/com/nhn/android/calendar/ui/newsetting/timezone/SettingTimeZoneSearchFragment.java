/*
 * Time zone search screen. Each edit of the text field either clears the results or passes the
 * keyword through the TimeZoneSearchFilter to the TimeZoneSearchPresenter. Results return through
 * showSearchResults into the adapter. Picking a row posts TimeZoneSelectedEvent and goes back,
 * which hands the zone to SettingTimeZoneFixFragment. The presenter is registered as a lifecycle
 * observer and supplies the keyword restored into the field when the view is built.
 */
package com.nhn.android.calendar.ui.newsetting.timezone;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.bus.EventBus;
import com.nhn.android.calendar.support.search.TimeZoneSearchFilter;
import com.nhn.android.calendar.support.util.KeyboardUtils;
import com.nhn.android.calendar.ui.newsetting.SettingBaseFragment;
import com.nhn.android.calendar.ui.newsetting.event.TimeZoneSelectedEvent;
import com.nhn.android.calendar.ui.write.TimeZoneInfo;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class SettingTimeZoneSearchFragment extends SettingBaseFragment implements TimeZoneSearchContract.TimeZoneSearchListener, TimeZoneSearchContract.TimeZoneSearchResultListener {
    private TimeZoneSearchAdapter searchAdapter = new TimeZoneSearchAdapter(this);
    /**
     * Built with this fragment as the result listener, and held under the name searchModel.
     */
    private TimeZoneSearchPresenter searchModel = new TimeZoneSearchPresenter(this);
    /**
     * Created in onCreate around searchModel, so it is null until then. The text watcher that
     * calls it is attached later, in onViewCreated.
     */
    private TimeZoneSearchFilter searchPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_cancel)
    View clearButton;

    private void updateClearButton(CharSequence s) {
        // isBlank also treats whitespace-only text as empty, so typing only spaces keeps the
        // button hidden.
        clearButton.setVisibility(StringUtils.isBlank(s) ? View.INVISIBLE : View.VISIBLE);
    }

    private void updateSearchText() {
        // Runs after bindViews has attached the watcher, so restoring a non-blank keyword fires
        // onSearchKeywordChanged and searches again.
        searchEdit.setText(searchModel.getKeyword());
    }

    private void setupSearchField() {
        updateSearchText();
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        // The field is made focusable before the keyboard is requested for it.
        KeyboardUtils.showKeyboard(searchEdit);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(searchAdapter);
    }

    @Override
    protected int getTitleRes() {
        return R.string.setting_timezone;
    }

    @Override
    public void onTimeZonePicked(TimeZoneInfo value) {
        // Posted before goBack so the fix screen's subscriber receives the zone.
        EventBus.post(new TimeZoneSelectedEvent(value));
        goBack();
    }

    @Override
    public boolean onBackPressed() {
        // Hides the keyboard before the base class decides whether to consume the back press.
        KeyboardUtils.hideKeyboard(searchEdit);
        return super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerLifecycleObserver(searchModel);
        searchPresenter = new TimeZoneSearchFilter(searchModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_timezone_search, container, false);
    }

    @OnClick(R.id.search_cancel)
    public void onSearchClearClicked() {
        // Setting empty text also fires the watcher, which clears the adapter. The explicit clear
        // repeats that.
        searchEdit.setText(StringUtils.EMPTY);
        searchAdapter.clear();
    }

    @OnTextChanged(R.id.search_edit)
    public void onSearchKeywordChanged(CharSequence s) {
        updateClearButton(s);
        // Blank or whitespace-only text clears the results instead of searching.
        if (StringUtils.isBlank(s)) {
            searchAdapter.clear();
        } else {
            searchPresenter.search(s.toString());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(this, view);
        setupRecyclerView();
        setupSearchField();
    }

    @Override
    public void showSearchResults(ArrayList<TimeZoneInfo> value, String key) {
        // The keyword travels with the results into the adapter.
        searchAdapter.setResults(key, value);
    }
}
