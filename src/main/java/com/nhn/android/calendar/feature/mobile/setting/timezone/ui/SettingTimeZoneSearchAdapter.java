/*
 * Shows time zone search results in a RecyclerView, one TextView row per TimeZoneViewInfo, with
 * the current query highlighted. setSearchResults stores the query alongside the new items, and
 * clearSearch empties both. Each bind formats the row text and marks the first match of the stored
 * query. A row click passes that row's item to the UserAction given at construction.
 */
package com.nhn.android.calendar.feature.mobile.setting.timezone.ui;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.calendar.core.datetime.util.TimeZoneUtils;
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo;
import com.nhn.android.calendar.feature.mobile.setting.R;
import com.nhn.android.calendar.legacy.ui.base.RecyclerViewArrayAdapter;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class SettingTimeZoneSearchAdapter extends RecyclerViewArrayAdapter<TimeZoneViewInfo> {
    /**
     * The query the current items answer; null or empty turns highlighting off.
     */
    private String searchKeyword;

    private SettingTimeZoneSearchContracts.UserAction userAction;

    SettingTimeZoneSearchAdapter(SettingTimeZoneSearchContracts.UserAction userAction) {
        this.userAction = userAction;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = inflateItemView(viewGroup, R.layout.setting_time_zone_search_list_item);

        return new SettingTimeZoneSearchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingTimeZoneSearchViewHolder viewHolder = (SettingTimeZoneSearchViewHolder) holder;

        TimeZoneViewInfo timeZoneInfo = getItem(position);

        viewHolder.bind(timeZoneInfo);
    }

    void clearSearch() {
        searchKeyword = "";
        // Clears the inherited list in place, then notifies so every row is dropped.
        items.clear();
        notifyDataSetChanged();
    }

    public void setSearchResults(String search, List<TimeZoneViewInfo> items) {
        // The keyword is stored before the items, so rows bound for these results use the matching
        // query.
        this.searchKeyword = search;
        super.setItems(items);
    }

    class SettingTimeZoneSearchViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        SettingTimeZoneSearchViewHolder(View itemView) {
            super(itemView);

            // The item layout's root view is the TextView itself.
            titleView = (TextView) itemView;
            titleView.setOnClickListener(this::onItemClicked);
        }

        private CharSequence highlightSearchKeyword(String value) {
            if (StringUtils.isEmpty(searchKeyword)) {
                return value;
            }

            SpannableStringBuilder str = new SpannableStringBuilder(value);
            // Case-sensitive, first occurrence only: for value "Seoul, ..." and keyword "eou",
            // start is 1 and end is 4. With no match start is -1 and the text comes back without a
            // span.
            int start = value.indexOf(searchKeyword);
            int end = start + searchKeyword.length();
            if (start > -1) {
                TextAppearanceSpan highlightedText = new TextAppearanceSpan(itemView.getContext(), R.style.search_highlighted_text);
                str.setSpan(highlightedText, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return str;
        }

        private void onItemClicked(View view) {
            // Looks the item up by the holder's adapter position at click time, not the position
            // it was bound at.
            userAction.onTimeZoneSelected(getItem(getAdapterPosition()));

        }

        void bind(TimeZoneViewInfo info) {
            Locale currentLocale = Locale.getDefault();
            // Row text is the label, a comma, the display name and the GMT text, in the default
            // locale; highlighting runs on this whole string, so the query can match any part.
            String timezoneString = String.format(currentLocale,
                    "%s, %s %s",
                    info.displayLabel,
                    info.displayName,
                    TimeZoneUtils.getGmtText(info.timeZoneId));

            CharSequence titleString = highlightSearchKeyword(timezoneString);

            titleView.setText(titleString);
        }
    }
}
