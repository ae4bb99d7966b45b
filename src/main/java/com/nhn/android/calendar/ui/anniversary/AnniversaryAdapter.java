/*
 * Shows a list of Anniversary items in a RecyclerView. Each row is inflated from
 * anniversary_view_list_row, wrapped in an AnniversaryView and bound with the shared Glide
 * RequestManager. Tapping a row hands the Anniversary at that row's adapter position to the
 * UserAction.
 */
package com.nhn.android.calendar.ui.anniversary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.R;

import java.util.ArrayList;
import java.util.List;

public class AnniversaryAdapter extends RecyclerView.Adapter<AnniversaryAdapter.AnniversaryViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until data is set.
     */
    private List<Anniversary> anniversaries = new ArrayList<>();

    private final RequestManager requestManager;
    private final AnniversaryContracts.UserAction userAction;

    AnniversaryAdapter(@NonNull RequestManager requestManager, @NonNull AnniversaryContracts.UserAction userAction) {
        this.requestManager = requestManager;
        this.userAction = userAction;
    }

    @Override
    public void onBindViewHolder(@NonNull AnniversaryAdapter.AnniversaryViewHolder holder, int position) {
        holder.bind(anniversaries.get(position));
    }

    @NonNull
    @Override
    public AnniversaryAdapter.AnniversaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.anniversary_view_list_row, parent, false);
        return new AnniversaryViewHolder(itemView);
    }

    public void setAnniversaries(List<Anniversary> anniversaries) {
        // The given list is kept by reference, not copied, and it must not be null because
        // getItemCount calls size on it; notifyDataSetChanged rebinds every row.
        this.anniversaries = anniversaries;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return anniversaries.size();
    }

    class AnniversaryViewHolder extends RecyclerView.ViewHolder {

        AnniversaryView anniversaryView;

        AnniversaryViewHolder(View itemView) {
            super(itemView);
            this.anniversaryView = new AnniversaryView(itemView);
            // The listener is set once per holder, but the clicked item is looked up at click
            // time, so a recycled holder reports the row it currently shows.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            userAction.onItemClicked(anniversaries.get(getAdapterPosition()));
        }

        private void bind(Anniversary anniversary) {
            anniversaryView.bind(anniversary, getAdapterPosition(), requestManager);
        }
    }
}
