/*
 * Feeds a RecyclerView with one row per sticker, drawn as a download button, a progress bar or an
 * installed state, plus a reordering mode where rows show a delete button and a drag handle. The
 * holder draws rows from the adapter's items and the reordering flag, and onItemMove reorders the
 * list and renumbers positions from 1. Download clicks add a StickerProgress entry to
 * progressList; later updateProgress calls find it by sticker id, store the value and redraw the
 * row. Clicks, downloads, cancels and deletes all go to the listener given to the constructor.
 */
package com.nhn.android.calendar.ui.newsetting.sticker;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.sticker.model.Sticker;
import com.nhn.android.calendar.support.util.DensityUtils;
import com.nhn.android.calendar.ui.base.BaseListAdapter;
import com.nhn.android.calendar.ui.common.drag.DragAdapterCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import e.a.b_2;
import org.apache.commons.lang3.StringUtils;

public class SettingStickerAdapter extends BaseListAdapter<Sticker> implements DragAdapterCallback {
    /**
     * Set by startReordering and cleared by stopReordering; while true, row clicks are ignored and
     * rows use the reordering layout.
     */
    private boolean reordering;
    /**
     * Becomes true once a drag moves an item to a different position; setItems clears it.
     */
    private boolean changed;

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sticker_image)
        ImageView stickerImage;

        @BindView(R.id.sticker_name)
        TextView stickerName;

        @BindView(R.id.download_progress)
        ProgressBar downloadProgress;

        @BindView(R.id.more_image)
        ImageView moreImage;

        @BindView(R.id.download_cancel)
        ImageView downloadCancel;

        @BindView(R.id.sticker_del)
        ImageView stickerDelete;

        @BindView(R.id.download)
        ImageView downloadImage;

        /**
         * Extra top margin in pixels, from 9dp, given only to the first row.
         */
        int topMargin = (int) DensityUtils.dpToPx(9.0f);

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Clicks on the whole row report the sticker at the holder's current adapter position,
            // except while reordering.
            view.setOnClickListener(v -> {
                if (reordering) {
                    return;
                }
                listener.onStickerClicked(getItem(getAdapterPosition()));
            });
        }

        private void updateTopMargin() {
            // Holders are recycled between positions, so every other row gets its margin reset to
            // 0; otherwise a holder that once showed row 0 would keep the gap elsewhere.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) lp;
            layoutParams.topMargin = getAdapterPosition() == 0 ? topMargin : 0;
            itemView.setLayoutParams(layoutParams);
        }

        private void bindName(Sticker sticker) {
            stickerName.setText(sticker.getName());
            stickerImage.setImageResource(sticker.getImageResId());
        }

        private void bindProgress(Sticker sticker) {
            if (!sticker.isDownloading()) {
                return;
            }
            moreImage.setVisibility(View.GONE);
            downloadImage.setVisibility(View.GONE);
            downloadCancel.setVisibility(View.VISIBLE);
            downloadProgress.setVisibility(View.VISIBLE);
            downloadProgress.setMax(sticker.getTotalSize());
            downloadProgress.setProgress(sticker.getProgress());
        }

        private void bindMore(Sticker sticker) {
            if (!sticker.isDownloaded()) {
                return;
            }
            downloadProgress.setVisibility(View.GONE);
            downloadCancel.setVisibility(View.GONE);
            moreImage.setVisibility(View.VISIBLE);
            downloadImage.setVisibility(View.GONE);
        }

        private void bindDownloadState(Sticker sticker) {
            if (sticker.isDownloaded() || sticker.isDownloading()) {
                return;
            }
            downloadProgress.setVisibility(View.GONE);
            downloadCancel.setVisibility(View.GONE);
            moreImage.setVisibility(View.GONE);
            downloadImage.setVisibility(View.VISIBLE);
        }

        void bind(Sticker sticker) {
            updateTopMargin();

            bindName(sticker);

            if (reordering) {
                bindReordering(sticker);
                return;
            }

            // Resets the icon to the move drawable because a recycled holder may still show the
            // reordering handle set by bindReordering.
            moreImage.setImageResource(R.drawable.ic_c_move);
            bindButtons(sticker);
        }

        /**
         * Each state method returns early unless the sticker is in its state, so only the matching
         * ones change visibilities. If a sticker reports both downloaded and downloading,
         * bindProgress runs last and its layout wins. The delete button is hidden first because
         * only reordering mode shows it.
         */
        void bindButtons(Sticker sticker) {
            stickerDelete.setVisibility(View.GONE);
            bindDownloadState(sticker);
            bindMore(sticker);
            bindProgress(sticker);
        }

        void bindReordering(Sticker sticker) {
            // Writes the row's 1-based position back to the sticker, e.g. adapter position 2 gives
            // position 3, the same numbering refreshPositions uses.
            sticker.setPosition(getAdapterPosition() + 1);
            stickerDelete.setVisibility(View.VISIBLE);
            downloadImage.setVisibility(View.GONE);
            downloadCancel.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.GONE);
            moreImage.setVisibility(View.VISIBLE);
            moreImage.setImageResource(R.drawable.ic_st_reordering_control);
        }

        @OnClick(R.id.download)
        public void onDownloadClicked() {
            Sticker sticker = getItem(getAdapterPosition());
            if (sticker == null) {
                return;
            }

            b_2.b("onDownloadClicked %s", sticker.getId());
            pendingSticker = sticker;
            pendingProgressBar = downloadProgress;
            // An entry is added on every click, even during reordering, and records the row's
            // position at click time; updateProgress falls back to that position if the sticker is
            // no longer in the list.
            progressList.add(new StickerProgress(getAdapterPosition(), sticker));

            // Only outside reordering is the sticker marked as downloading, its row redrawn into
            // the progress layout and the download requested from the listener.
            if (!reordering) {
                sticker.setDownloadState(Sticker.DownloadState.DOWNLOADING);
                notifyItemChanged(getAdapterPosition());
                listener.onDownloadRequested(sticker);
            }
        }

        @OnClick(R.id.download_cancel)
        void onDownalodCancelClicked() {
            Sticker neoSticker = getItem(getAdapterPosition());
            removeProgressById(neoSticker.getId());
            listener.onDownloadCanceled(neoSticker);
        }

        @OnClick(R.id.sticker_del)
        void onStickerDeleteClicked() {
            listener.onStickerDeleted(getItem(getAdapterPosition()));
        }
    }

    private SettingStickerContract.StickerListener listener;

    @Nullable
    private Sticker pendingSticker;
    private ProgressBar pendingProgressBar;

    private int downloadPosition;

    private List<StickerProgress> progressList = new ArrayList<>();

    SettingStickerAdapter(SettingStickerContract.StickerListener listener) {
        this.listener = listener;
    }

    @Nullable
    private StickerProgress findProgressById(String id) {
        for (StickerProgress stickerProgress : progressList) {
            if (StringUtils.equals(stickerProgress.sticker.getId(), id)) {
                return stickerProgress;
            }
        }
        return null;
    }

    private void removeProgress(@NonNull StickerProgress stickerProgress) {
        progressList.remove(stickerProgress);
    }

    private boolean matchesPosition(int index, StickerProgress stickerProgress) {
        // True when index equals the sticker's total size minus one, e.g. for a total of 10 only
        // an index of 9 matches.
        return stickerProgress.sticker.getTotalSize() - 1 == index;
    }

    private void removeProgressById(String id) {
        StickerProgress stickerProgress = findProgressById(id);
        if (stickerProgress == null) {
            return;
        }
        removeProgress(stickerProgress);
    }

    private void refreshPositions() {
        // Positions are 1-based: three stickers end up numbered 1, 2, 3 in list order.
        int position = 1;
        for (Sticker sticker : getItems()) {
            sticker.setPosition(position++);
        }
    }

    void startReordering() {
        reordering = true;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition != toPosition) {
            changed = true;
        }
        // Moves the item one step at a time with adjacent swaps, so the items in between shift by
        // one. Example: [A,B,C,D] moved from 0 to 2 swaps 0-1 then 1-2, giving [B,C,A,D].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getItems(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getItems(), i, i - 1);
            }
        }
        // The move is announced first; refreshPositions then rewrites every sticker's position
        // from the new order.
        notifyItemMoved(fromPosition, toPosition);
        refreshPositions();
    }

    void updateProgress(String stickerId, int progress) {
        StickerProgress stickerProgress = findProgressById(stickerId);
        if (stickerProgress == null) {
            return;
        }
        stickerProgress.sticker.setProgress(progress);
        // Once progress reaches total size minus one the entry is removed, so later updates for
        // that id return early above.
        if (matchesPosition(progress, stickerProgress)) {
            removeProgress(stickerProgress);
        }

        // The sticker may have been dragged since the click, so its row is looked up again; if
        // indexOf returns -1, the position recorded at click time is redrawn instead.
        int currentPosition = getItems().indexOf(stickerProgress.sticker);
        notifyItemChanged(currentPosition >= 0 ? currentPosition : stickerProgress.position);
    }

    @Override
    public void setItems(List<Sticker> items) {
        changed = false;
        pendingSticker = null;
        super.setItems(items);
    }

    void stopReordering() {
        reordering = false;
        // Rebinds every row so each leaves the reordering layout for its download-state layout.
        notifyDataSetChanged();
    }

    public boolean isReordering() {
        return reordering;
    }

    public boolean isChanged() {
        return changed;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // -1 is RecyclerView's NO_POSITION; such a bind is skipped instead of fetching an item at
        // -1.
        if (position == -1) {
            return;
        }
        ((ItemViewHolder) holder).bind(getItem(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflate(parent, R.layout.setting_sticker_list_item));
    }

    /**
     * Pairs a sticker whose download was started from this adapter with the adapter position its
     * row had at that moment.
     */
    private class StickerProgress {
        @Override
        public String toString() {
            return "SettingStickerAdapter.StickerProgress(position=" + this.position + ", neoStickerCategory=" + this.sticker + ")";
        }

        private Sticker sticker;
        private int position;

        public StickerProgress(int position, Sticker sticker) {
            this.position = position;
            this.sticker = sticker;
        }
    }
}
