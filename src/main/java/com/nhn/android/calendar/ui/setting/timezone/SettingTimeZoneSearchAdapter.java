/*
 * Lists time-zone search hits in a RecyclerView. Each row is one TextView reading "name, country
 * GMT-label", with the first match of the search keyword styled as highlighted. showResults stores
 * the keyword and replaces the items; clearResults empties both. Row taps go to the UserAction
 * given in the constructor. The keyword is adapter-wide state that every holder reads at bind
 * time, so it has to be set together with the items it matched.
 */
package com.nhn.android.calendar.ui.setting.timezone;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.TimezoneUtils;
import com.nhn.android.calendar.ui.base.RecyclerViewArrayAdapter;
import com.nhn.android.calendar.ui.write.TimeZoneViewInfo;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class SettingTimeZoneSearchAdapter extends RecyclerViewArrayAdapter<TimeZoneViewInfo> {

    /**
     * The holder is an inner class so it can read the adapter's keyword, userAction and getItem.
     */
    class SettingTimeZoneSearchViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        SettingTimeZoneSearchViewHolder(View view) {
            super(view);
            // The item layout's root must itself be a TextView, or this cast throws
            // ClassCastException.
            textView = (TextView) view;
            textView.setOnClickListener(this::onItemClick);
        }

        /**
         * A null or empty keyword returns the text unchanged, with no span.
         */
        private CharSequence highlightKeyword(String text) {
            if (StringUtils.isEmpty(keyword)) {
                return text;
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(text);

            // Matching is case-sensitive and takes the first occurrence only. For example, the
            // keyword "Seoul" in "Seoul, Korea …" gives start 0 and end 5, while "seoul" gives -1
            // and no highlight.
            int start = text.indexOf(keyword);
            int end = start + keyword.length();
            if (start > -1) {
                builder.setSpan(new TextAppearanceSpan(itemView.getContext(), R.style.search_highlighted_text),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return builder;
        }

        private void onItemClick(View view) {
            // Reads the position at click time, so the item matches the row's current place after
            // the list has been replaced.
            userAction.onItemClicked(getItem(getAdapterPosition()));
        }

        void bind(TimeZoneViewInfo timeZoneViewInfo) {
            String formatted = String.format(Locale.getDefault(), "%s, %s %s", timeZoneViewInfo.name,
                    timeZoneViewInfo.country, TimezoneUtils.formatGmtLabel(timeZoneViewInfo.zoneId));
            textView.setText(highlightKeyword(formatted));
        }
    }

    private String keyword;
    private SettingTimeZoneSearchContracts.UserAction userAction;

    SettingTimeZoneSearchAdapter(SettingTimeZoneSearchContracts.UserAction userAction) {
        this.userAction = userAction;
    }

    /**
     * Setting the keyword to "" makes highlightKeyword return plain text for anything bound
     * afterwards.
     */
    void clearResults() {
        keyword = "";
        items.clear();
        notifyDataSetChanged();
    }

    public void showResults(String keyword, List<TimeZoneViewInfo> list) {
        this.keyword = keyword;
        super.setItems(list);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SettingTimeZoneSearchViewHolder) holder).bind(getItem(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingTimeZoneSearchViewHolder(inflateItemView(parent, R.layout.setting_time_zone_search_list_item));
    }
}
