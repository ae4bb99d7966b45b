/*
 * Provides a search screen that queries schedules and tasks together as the user types, lists the
 * matches with a header row at each month change, and opens a detail screen for a tapped match.
 * Each text change goes through onQueryChanged to updateSearch, which calls search and rebuilds
 * the adapter rows with buildListItems. search sorts the merged results and moves entries older
 * than a six-month cutoff into deferredItems, a list kept on the activity between calls.
 * hasDeferred then decides whether the past-items view is shown. Returning from a detail screen
 * re-runs the search so the list reflects any change made there.
 */
package com.nhn.android.calendar.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;

import com.nhn.android.calendar.BaseActivity;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.dao.TaskSearcher;
import com.nhn.android.calendar.dao.CalendarDataManager;
import com.nhn.android.calendar.util.ListUtil;
import com.nhn.android.calendar.ui.detail.ScheduleDetailLauncher;
import com.nhn.android.calendar.data.task.TaskItem2;
import com.nhn.android.calendar.model.CalendarItem;
import com.nhn.android.calendar.date.CalendarDate;
import com.nhn.android.calendar.ui.control.PinnedSectionListView;

import java.util.ArrayList;
import java.util.Collections;

public class SearchViewActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    public static final String SEARCH_FRAGMENT_TAG = "search_view_fragment";

    EditText searchInput;
    private ImageButton cancelButton;
    PinnedSectionListView listView;
    View pastView;
    ScheduleListAdapter adapter;

    /**
     * Replaced by the list that search returns, so any older reference to it goes stale after a
     * new query.
     */
    ArrayList<CalendarItem> searchResults;

    private CalendarDataManager scheduleSearcher;
    private TaskSearcher taskSearcher;

    private View exitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_view);

        scheduleSearcher = new CalendarDataManager();
        taskSearcher = new TaskSearcher();

        adapter = new ScheduleListAdapter(this, new ArrayList<SearchItem>());
        listView = (PinnedSectionListView) findViewById(R.id.list);
        listView.setShadowVisible(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setOnScrollListener(new ScrollListener(this));
        listView.setOnOverScrollListener(new OverScrollListener(this));

        cancelButton = (ImageButton) findViewById(R.id.text_cancel);
        cancelButton.setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.dialog_edit);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        // The keyboard task runs on the input's message queue 100 ms later, not during onCreate.
        searchInput.postDelayed(new KeyboardShowTask(this), 100);

        exitButton = findViewById(R.id.exit);
        exitButton.setOnClickListener(this);
        pastView = findViewById(R.id.search_view_past_view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only detail screens started by openDetail use this request code; the current trimmed
        // text is searched again whatever the result code.
        if (requestCode == this.requestCode) {
            updateSearch(searchInput.getText().toString().trim());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private final int requestCode = 1000;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        hideKeyboard();
        SearchItem item = adapter.getSearchItem(position);
        // Header rows hold the first item of their group but do not open anything; only item rows
        // with a non-null item do.
        if (item.getViewType() != SearchItem.TYPE_HEADER) {
            CalendarItem calendarItem = item.getItem();
            if (calendarItem != null) {
                openDetail(calendarItem);
            }
        }
    }

    @Override
    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    private void openDetail(CalendarItem calendarItem) {
        // Tasks are launched with a null calendar id; schedules pass the calendar id from their
        // schedule info.
        if (calendarItem instanceof TaskItem2) {
            ScheduleDetailLauncher.launch(this, calendarItem, null, requestCode);
        } else {
            ScheduleDetailLauncher.launch(this, calendarItem, calendarItem.getScheduleInfo().getCalendarId(),
                    requestCode);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == cancelButton.getId()) {
            // Besides emptying the input, the adapter's keyword and rows are reset here directly.
            searchInput.setText("");
            adapter.setKeyword("");
            adapter.setItems(new ArrayList<SearchItem>());
        } else if (id == exitButton.getId()) {
            hideKeyboard();
            finish();
        }
    }

    /**
     * One list row, either a month header or a result; a header holds the first item of the group
     * it introduces.
     */
    static class SearchItem {
        public static final int TYPE_HEADER = 1;
        public static final int TYPE_ITEM = 0;

        private final CalendarItem item;
        private final int viewType;

        public int rowOffset;
        public int rowIndex;

        public SearchItem(int viewType, CalendarItem item) {
            this.viewType = viewType;
            this.item = item;
        }

        public int getViewType() {
            return viewType;
        }

        public CalendarItem getItem() {
            return item;
        }
    }

    /**
     * Rows keep result order: a header comes first, and another goes before the next item when its
     * start month differs from the current item's, or when the current item has a start date and
     * the next has none. Start dates Jan 3, Jan 20, Feb 1, none give header, Jan 3, Jan 20,
     * header, Feb 1, header, none. Undated items followed by dated ones get no new header. A null
     * or empty list gives no rows.
     */
    private ArrayList<SearchItem> buildListItems(ArrayList<CalendarItem> searchResults) {
        ArrayList<SearchItem> items = new ArrayList<SearchItem>();

        if (ListUtil.isEmpty(searchResults)) {
            return items;
        }

        items.add(new SearchItem(SearchItem.TYPE_HEADER, searchResults.get(0)));
        for (int i = 0; i < searchResults.size(); i++) {
            CalendarItem cur = searchResults.get(i);
            items.add(new SearchItem(SearchItem.TYPE_ITEM, cur));

            // The last item has no successor to compare, so the loop ends before reading past the
            // list.
            if (i == searchResults.size() - 1) {
                break;
            }

            CalendarItem next = searchResults.get(i + 1);
            if (cur.getStartDate() != null && next.getStartDate() == null) {
                items.add(new SearchItem(SearchItem.TYPE_HEADER, next));
            } else if (cur.getStartDate() != null && next.getStartDate() != null
                    && !cur.getStartDate().isSameMonth(next.getStartDate(), true)) {
                items.add(new SearchItem(SearchItem.TYPE_HEADER, next));
            }
        }

        return items;
    }

    private void onQueryChanged(CharSequence query) {
        String trimedQuery = query.toString().trim();

        updateSearch(trimedQuery);

        // The cancel button shows only while the trimmed query has text.
        if (TextUtils.isEmpty(trimedQuery)) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    private void sortResults(ArrayList<CalendarItem> items) {
        if (!ListUtil.isNotEmpty(items)) {
            return;
        }
        Collections.sort(items, new DateComparator(this));
    }

    private void updateSearch(String trimedQuery) {
        if (searchResults == null) {
            searchResults = new ArrayList<CalendarItem>();
        }
        // An empty query skips the search, leaving an empty list and so no rows.
        searchResults.clear();

        if (TextUtils.isEmpty(trimedQuery)) {
            // For an empty query the past-items view is hidden regardless of what search last
            // found.
            hasDeferred = false;
        } else {
            searchResults = search(trimedQuery);
            adapter.setKeyword(trimedQuery);
        }

        adapter.setItems(buildListItems(searchResults));
        adapter.notifyDataSetChanged();
        int visibility = hasDeferred ? View.VISIBLE : View.GONE;
        pastView.setVisibility(visibility);
    }

    /**
     * Set once when the activity is created, six months before that moment; it does not move while
     * the screen stays open.
     */
    private CalendarDate recentCutoff = CalendarDate.now().addMonths(-6);

    boolean hasDeferred;
    ArrayList<CalendarItem> deferredItems = new ArrayList<>();
    private final int pageSize = 10;

    /**
     * Moves at most pageSize items from the end of deferredItems into searchResults, keeping their
     * order. With 25 deferred, fromIndex is 15: items 15 to 24 are appended, then ten removals
     * leave items 0 to 14 deferred.
     */
    private void takeDeferred(ArrayList<CalendarItem> searchResults) {
        if (deferredItems.size() <= pageSize) {
            searchResults.addAll(deferredItems);
            deferredItems.clear();
        } else {
            int fromIndex = deferredItems.size() - pageSize;
            for (int i = fromIndex; i < deferredItems.size(); i++) {
                searchResults.add(deferredItems.get(i));
            }
            for (int i = fromIndex, end = deferredItems.size(); i < end; i++) {
                // Removing at the same index works because each removal shifts the next element
                // into that slot.
                deferredItems.remove(fromIndex);
            }
        }
    }

    /**
     * The visible list is refilled from the deferred list only when every match was deferred.
     */
    private boolean needsDeferredFill(ArrayList<CalendarItem> searchResults) {
        return searchResults.isEmpty() && ListUtil.isNotEmpty(deferredItems);
    }

    // Moves items dated before the cutoff into the deferred (past) list
    private void deferFiltered(ArrayList<CalendarItem> searchResults) {
        // Walks backward so removing index i does not shift entries not yet visited, which fills
        // the deferred list back to front. Items dated on or before the cutoff are deferred;
        // undated starts fall back to the due date, and items with neither date always stay.
        for (int i = searchResults.size() - 1; i >= 0; i--) {
            CalendarItem item = searchResults.get(i);
            if ((item.getStartDate() != null && !item.getStartDate().isAfter(recentCutoff))
                    || (item.getStartDate() == null && item.getDueDate() != null && !item.getDueDate().isAfter(
                    recentCutoff))) {
                deferredItems.add(item);
                searchResults.remove(i);
            }
        }
    }

    public ArrayList<CalendarItem> search(String query) {
        ArrayList<CalendarItem> schedules = scheduleSearcher.searchSchedules(query);
        ArrayList<TaskItem2> tasks = taskSearcher.searchTasks(query);

        ArrayList<CalendarItem> searchResults = new ArrayList<>();
        // Deferred state is reset on each search so items from an earlier query do not linger.
        hasDeferred = false;
        deferredItems.clear();

        searchResults.addAll(schedules);
        searchResults.addAll(tasks);
        sortResults(searchResults);

        if (ListUtil.isNotEmpty(searchResults)) {
            deferFiltered(searchResults);
            // Puts the deferred items back in sorted order, since deferFiltered collected them
            // back to front.
            Collections.reverse(deferredItems);

            if (needsDeferredFill(searchResults)) {
                takeDeferred(searchResults);
            }

            // True only if deferred items remain after any refill, e.g. 25 all-old matches leave
            // 15 behind.
            if (ListUtil.isNotEmpty(deferredItems)) {
                hasDeferred = true;
            }
        }

        return searchResults;
    }
}
