/*
 * RecyclerView adapter that holds at most one briefing card. setBriefing and clearBriefing replace
 * the single Briefing and call notifyDataSetChanged, so the list shows one item while a briefing
 * is set and none after it is cleared. Each view holder draws the briefing's background, text and
 * image from the adapter's current briefing, and passes taps to the UserAction given at
 * construction.
 */
package com.nhn.android.calendar.ui.main.day;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.briefing.Briefing;
import com.nhn.android.calendar.support.util.ViewUtils;

public class BriefingAdapter extends RecyclerView.Adapter<BriefingAdapter.BriefingViewHolder> {

    private Briefing briefing;

    private final DayPageAdapter.UserAction userAction;

    BriefingAdapter(@NonNull DayPageAdapter.UserAction userAction) {
        this.userAction = userAction;
    }

    @Override
    public void onBindViewHolder(@NonNull BriefingViewHolder holder, int position) {
        holder.bind();
    }

    @NonNull
    @Override
    public BriefingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BriefingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.day_view_briefing_item, parent, false));
    }

    void clearBriefing() {
        briefing = null;
        notifyDataSetChanged();
    }

    void setBriefing(@NonNull Briefing briefing) {
        this.briefing = briefing;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 1 with a briefing and 0 without, which is why onBindViewHolder never needs to
        // read the position.
        return briefing != null ? 1 : 0;
    }

    class BriefingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.briefing_image)
        ImageView image;

        @BindView(R.id.briefing_message)
        TextView message;

        @BindDimen(R.dimen.briefing_height)
        int height;

        BriefingViewHolder(View itemView) {
            super(itemView);

            // The listener reads the adapter's briefing field at tap time, so it passes whichever
            // briefing is current, not the one that was set when the holder was created.
            itemView.setOnClickListener(this::onBriefingClicked);
            ButterKnife.bind(this, itemView);
        }

        private void onBriefingClicked(View clicked) {
            userAction.onBriefingClicked(briefing);
        }

        void bind() {
            boolean isBriefingVisible = briefing != null;
            ViewUtils.setVisibleOrGone(itemView, isBriefingVisible);

            // The cast holds because RecyclerView gives its item views RecyclerView.LayoutParams.
            // The height drops to 0 along with GONE so a hidden card takes no space, and goes back
            // to the bound dimension when the card is shown.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            lp.height = isBriefingVisible ? height : 0;
            itemView.setLayoutParams(lp);

            if (isBriefingVisible) {
                itemView.setBackgroundResource(briefing.getBackgroundResId());
                message.setText(briefing.getContent());
                image.setImageResource(briefing.getRightImageResId());
            }
        }
    }
}
