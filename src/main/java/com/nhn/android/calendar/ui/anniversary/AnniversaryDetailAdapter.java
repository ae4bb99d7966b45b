/*
 * Lists AnniversaryDateInfo entries in a RecyclerView, one row per entry, each showing a count
 * label and the fully formatted date. Rows are inflated from anniversary_view_list_detail_row and
 * their TextViews are bound with ButterKnife. setDateInfos swaps in the whole list and redraws
 * every row.
 */
package com.nhn.android.calendar.ui.anniversary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class AnniversaryDetailAdapter extends RecyclerView.Adapter<AnniversaryDetailAdapter.AnniversaryDetailViewHolder> {

    private List<AnniversaryDateInfo> dateInfos = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull AnniversaryDetailViewHolder holder, int position) {
        holder.bind(dateInfos.get(position));
    }

    @NonNull
    @Override
    public AnniversaryDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.anniversary_view_list_detail_row, parent, false);
        return new AnniversaryDetailViewHolder(itemView);
    }

    public void setDateInfos(List<AnniversaryDateInfo> dateInfos) {
        // The list is kept by reference and must not be null, because getItemCount calls size on
        // it.
        this.dateInfos = dateInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dateInfos.size();
    }

    class AnniversaryDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.anniversary_view_list_detail_row_title)
        TextView title;
        @BindView(R.id.anniversary_view_list_detail_row_date)
        TextView date;

        AnniversaryDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindTitle(AnniversaryDateInfo dateInfo) {
            String dayCount;
            // A count of zero uses the for_one_day string instead of a number.
            if (dateInfo.dayCount == 0) {
                dayCount = ResourceUtils.getString(R.string.for_one_day);
            } else if (dateInfo.yearly) {
                // Yearly entries show whole years by integer division: 730 days gives 2, and 400
                // days gives 1.
                int year = dateInfo.dayCount / 365;
                dayCount = String.format(ResourceUtils.getString(R.string.for_year), year);
            } else {
                // Otherwise the raw count is joined with the day string, so a count of 100 shows
                // as "100" followed by that text.
                dayCount = dateInfo.dayCount + ResourceUtils.getString(R.string.day);
            }
            title.setText(dayCount);
        }

        private void bindDate(AnniversaryDateInfo dateInfo) {
            // The date must not be null here, or binding throws.
            date.setText(dateInfo.date.formatFullDate());
        }

        void bind(AnniversaryDateInfo dateInfo) {
            bindTitle(dateInfo);
            bindDate(dateInfo);
        }
    }

}
