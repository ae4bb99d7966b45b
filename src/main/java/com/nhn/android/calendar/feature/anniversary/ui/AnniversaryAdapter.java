/*
 * Feeds a list of Anniversary items into a RecyclerView. Each row is inflated from
 * anniversary_view_list_row, wrapped in an AnniversaryView and bound with the shared
 * RequestManager. A row click looks up the item at the holder's current position and hands it to
 * UserAction. setAnniversaries swaps the whole list and redraws every row.
 */
package com.nhn.android.calendar.feature.anniversary.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.legacy.model.ui.Anniversary;

import java.util.ArrayList;
import java.util.List;

public class AnniversaryAdapter extends RecyclerView.Adapter<AnniversaryAdapter.AnniversaryViewHolder> {

    private final RequestManager requestManager;
    private final AnniversaryContracts.UserAction userAction;
    private List<Anniversary> anniversaries = new ArrayList<>();

    class AnniversaryViewHolder extends RecyclerView.ViewHolder {
        AnniversaryView view;

        AnniversaryViewHolder(View view) {
            super(view);
            this.view = new AnniversaryView(view);
            // The listener is set once per holder, not per bind, so recycled rows do not stack
            // listeners; the item is resolved at click time.
            view.setOnClickListener(view2 -> onItemClick(view2));
        }

        private void onItemClick(View view) {
            int posToReorder = getBindingAdapterPosition();
            // The position can be NO_POSITION, for example once the row's item is gone, and
            // anniversaries.get would then throw.
            if (posToReorder == RecyclerView.NO_POSITION) {
                return;
            }
            userAction.onAnniversaryClick(anniversaries.get(posToReorder));
        }

        private void bindAnniversary(Anniversary anniversary) {
            view.bind(anniversary, requestManager);
        }
    }

    AnniversaryAdapter(@NonNull RequestManager requestManager, @NonNull AnniversaryContracts.UserAction userAction) {
        this.requestManager = requestManager;
        this.userAction = userAction;
    }

    @NonNull
    @Override
    public AnniversaryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new AnniversaryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.anniversary_view_list_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AnniversaryViewHolder viewHolder, int position) {
        viewHolder.bindAnniversary(anniversaries.get(position));
    }

    @Override
    public int getItemCount() {
        return anniversaries.size();
    }

    public void setAnniversaries(List<Anniversary> anniversaries) {
        // The caller's list is kept by reference, not copied; a null list makes getItemCount
        // throw.
        this.anniversaries = anniversaries;
        notifyDataSetChanged();
    }
}
