/*
 * Feeds a list of sticker categories into a RecyclerView, with one extra row at the end for a
 * sort-order guide. In normal mode, rows show download, progress or ready controls according to
 * each category's status. In edit mode, rows show delete and reorder handles, and the guide text
 * appears. Dragging reorders the backing list, renumbers sort orders from 1 and marks the order
 * changed until the next setItems. Download clicks record a progress entry per category;
 * updateProgress finds it by id, updates the count, refreshes the row and drops the entry at the
 * last step. Row clicks, downloads, cancels and deletes go to the UserAction callback.
 */
package com.nhn.android.calendar.ui.setting.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.ui.base.RecyclerViewArrayAdapter;
import com.nhn.android.calendar.ui.common.dragdrop.ItemTouchHelperAdapter;
import com.nhn.android.calendar.ui.support.StickerImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SettingStickerAdapter extends RecyclerViewArrayAdapter<NeoStickerCategory>
        implements ItemTouchHelperAdapter {

    /**
     * First sort order written by renumberCategories, so items are numbered 1, 2, 3 and on in list
     * order.
     */
    private static final int INITIAL_INDEX = 1;

    private final SettingStickerContracts.UserAction userAction;
    private final RequestManager requestManager;

    private boolean editMode;

    @Nullable
    private NeoStickerCategory pendingCategory; // 최근에 선택된 카테고리 (for download_progress)

    private ProgressBar pendingProgressBar; // 다운로드 받을 뷰

    /**
     * Downloads started from this adapter, searched by category id; an entry leaves on cancel or
     * when updateProgress sees the last step.
     */
    private final List<StickerProgress> pendingDownloads = new ArrayList<>();

    /**
     * Pairs a category with the row position it had when its download started; updateProgress
     * falls back to that position when the category is no longer in the list.
     */
    private class StickerProgress {
        private int position;
        private NeoStickerCategory category;

        public StickerProgress(int position, NeoStickerCategory category) {
            this.position = position;
            this.category = category;
        }

        @Override
        public String toString() {
            return "StickerProgress{"
                    + "position=" + position
                    + ", neoStickerCategory=" + category
                    + '}';
        }
    }

    @Nullable
    private StickerProgress findProgress(final String categoryId) {
        for (StickerProgress stickerProgress : pendingDownloads) {
            if (StringUtils.equals(stickerProgress.category.getCategoryId(), categoryId)) {
                return stickerProgress;
            }
        }

        return null;
    }

    /**
     * True when position equals count - 1: with count 10, a completeCount of 9 is the last step.
     */
    private boolean isLastPosition(int position, StickerProgress stickerProgress) {
        return (stickerProgress.category.getCount() - 1) == position;
    }

    private void removeProgress(@NonNull StickerProgress stickerProgress) {
        // StickerProgress does not override equals, so this removes that exact entry by identity.
        pendingDownloads.remove(stickerProgress);
    }

    private void removeProgressById(String categoryId) {
        StickerProgress stickerProgress = findProgress(categoryId);

        if (stickerProgress == null) {
            return;
        }

        removeProgress(stickerProgress);
    }

    /**
     * Set by a move between different positions and cleared by setItems.
     */
    private boolean orderChanged;

    SettingStickerAdapter(SettingStickerContracts.UserAction userAction, RequestManager requestManager) {
        this.userAction = userAction;
        this.requestManager = requestManager;
    }

    @Override
    public void setItems(List<NeoStickerCategory> items) {
        // A new list starts with no recorded reorder and no pending category.
        orderChanged = false;
        pendingCategory = null;

        super.setItems(items);
    }

    @Override
    public int getItemCount() {
        // One extra row after the categories holds the sort-order guide: 5 categories give 6 rows,
        // with the guide at position 5.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemListCount() {
        // Counts the categories alone, without the guide row.
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids serve as view types, so onCreateViewHolder can inflate the type directly.
        if (position == getItemCount() - 1) {
            return R.layout.sticker_sort_order_guide_layout;
        } else {
            return R.layout.setting_sticker_list_item;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A holder without a valid position has nothing to bind.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // The guide row only needs its visibility refreshed for the current mode.
        if (holder instanceof SortOrderChangeGuideViewHolder) {
            ((SortOrderChangeGuideViewHolder)holder).updateGuideVisibility();
            return;
        }

        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder)holder).bind(getItem(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        // The guide layout gets its own holder; every other type becomes a category row.
        if (viewType == R.layout.sticker_sort_order_guide_layout) {
            return new SortOrderChangeGuideViewHolder(view);
        } else {
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A drop onto the same position is not counted as a reorder.
        if (fromPosition != toPosition) {
            orderChanged = true;
        }

        // Adjacent swaps shift the items in between by one: moving 0 to 2 in [A, B, C] gives [B,
        // A, C], then [B, C, A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getItems(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getItems(), i, i - 1);
            }
        }

        notifyItemMoved(fromPosition, toPosition);

        // Sort orders are rewritten after every move, so they follow the new list order.
        renumberCategories();
    }

    private void renumberCategories() {
        int index = INITIAL_INDEX;

        for (NeoStickerCategory item : getItems()) {
            item.setSortOrder(index++);
        }
    }

    void exitEditMode() {
        // Rebinds every row so the edit controls go away and the guide hides; enterEditMode only
        // sets the flag, which rows use when they are next bound.
        editMode = false;
        notifyDataSetChanged();
    }

    void enterEditMode() {
        editMode = true;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public boolean isOrderChanged() {
        return orderChanged;
    }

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

        @BindView(R.id.download_image)
        ImageView downloadImage;

        /**
         * Top margin for the first row: 9 scaled by DisplayUtils.scaleForToolbar, truncated to
         * whole pixels.
         */
        int topMarginPx = (int) DisplayUtils.scaleForToolbar(9f);

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // A tap anywhere on the row goes to handleItemClick.
            itemView.setOnClickListener(this::handleItemClick);
        }

        private void applyTopMargin() {
            RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) itemView.getLayoutParams());

            // Holders are recycled, so every row other than the first resets its margin to 0.
            layoutParams.topMargin = getAdapterPosition() == 0 ? topMarginPx : 0;

            itemView.setLayoutParams(layoutParams);
        }

        private void handleItemClick(View view) {
            // Row taps do nothing while edit mode is on.
            if (editMode) {
                return;
            }

            userAction.onItemClicked(getItem(getAdapterPosition()));
        }

        private void bindSticker(NeoStickerCategory stickerCategory) {
            stickerName.setText(stickerCategory.getLocalizedDescription());
            StickerImageLoader.loadThumbnail(requestManager, stickerImage, stickerCategory.getCategoryId());

            // Categories not yet downloaded are drawn at half opacity.
            stickerName.setAlpha(stickerCategory.isDownloaded() ? 1f : 0.5f);
            stickerImage.setAlpha(stickerCategory.isDownloaded() ? 1f : 0.5f);
        }

        private void showDownloadButton(NeoStickerCategory stickerCategory) {
            // Takes effect only when the category is neither downloaded nor downloading.
            if (!stickerCategory.isDownloaded() && !stickerCategory.isDownloading()) {
                downloadProgress.setVisibility(View.GONE);
                downloadCancel.setVisibility(View.GONE);
                moreImage.setVisibility(View.GONE);
                downloadImage.setVisibility(View.VISIBLE);
            }
        }

        private void showReadyState(NeoStickerCategory stickerCategory) {
            if (!stickerCategory.isDownloaded()) {
                return;
            }

            downloadProgress.setVisibility(View.GONE);
            downloadCancel.setVisibility(View.GONE);
            moreImage.setVisibility(View.VISIBLE);
            downloadImage.setVisibility(View.GONE);
        }

        private void showDownloadingState(NeoStickerCategory stickerCategory) {
            if (!stickerCategory.isDownloading()) {
                return;
            }

            moreImage.setVisibility(View.GONE);
            downloadImage.setVisibility(View.GONE);
            downloadCancel.setVisibility(View.VISIBLE);
            downloadProgress.setVisibility(View.VISIBLE);
            // The bar's maximum is the category's sticker count and its value is the completed
            // count.
            downloadProgress.setMax(stickerCategory.getCount());
            downloadProgress.setProgress(stickerCategory.getCompleteCount());
        }

        void bind(NeoStickerCategory stickerCategory) {
            applyTopMargin();
            bindSticker(stickerCategory);

            // Edit mode overrides the download status when choosing controls.
            if (editMode) {
                bindEditState(stickerCategory);
            } else {
                bindNormalState(stickerCategory);
            }
        }

        /**
         * Hides every download control whatever the status, and turns moreImage into the reorder
         * handle.
         */
        void bindEditState(NeoStickerCategory stickerCategory) {
            stickerDelete.setVisibility(View.VISIBLE);
            downloadImage.setVisibility(View.GONE);
            downloadCancel.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.GONE);

            moreImage.setVisibility(View.VISIBLE);
            moreImage.setImageResource(R.drawable.ic_reordering_control);
        }

        void bindNormalState(NeoStickerCategory stickerCategory) {
            // Undoes what edit mode changed, since a recycled holder may last have been bound in
            // edit mode.
            stickerDelete.setVisibility(View.GONE);
            moreImage.setImageResource(R.drawable.ic_c_move);

            // Each show method checks the status itself and returns when it does not match, so all
            // three are called in turn.
            showDownloadButton(stickerCategory);
            showReadyState(stickerCategory);
            showDownloadingState(stickerCategory);
        }

        @OnClick(R.id.download_cancel)
        void onDownloadCancelClicked() {
            NeoStickerCategory stickerCategory = getItem(getAdapterPosition());
            // The entry is removed before the callback, so later updateProgress calls for this id
            // are ignored.
            removeProgressById(stickerCategory.getCategoryId());
            userAction.onStickerDownloadCancelClicked(stickerCategory);
        }

        @OnClick(R.id.download_image)
        void onDownloadClicked() {
            NeoStickerCategory stickerCategory = getItem(getAdapterPosition());

            // A null category ends the click without any change.
            if (stickerCategory == null) {
                return;
            }

            pendingCategory = stickerCategory;
            pendingProgressBar = downloadProgress;
            // The entry is recorded before the edit-mode check; the status change, row refresh and
            // callback happen only outside edit mode.
            pendingDownloads.add(new StickerProgress(getAdapterPosition(), stickerCategory));

            if (!editMode) {
                // Marking DOWNLOADING before the refresh makes the rebound row show the progress
                // bar and cancel icon.
                stickerCategory.setDownloadStatus(NeoStickerCategory.DownloadStatus.DOWNLOADING);

                notifyItemChanged(getAdapterPosition());

                userAction.onStickerDownloadClicked(stickerCategory);
            }
        }

        @OnClick(R.id.sticker_del)
        void onStickerDeleteClicked() {
            // The delete itself is left to the UserAction.
            userAction.onStickerDeleteClicked(getItem(getAdapterPosition()));
        }
    }

    class SortOrderChangeGuideViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sort_order_change_guide)
        View guideText;

        SortOrderChangeGuideViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void updateGuideVisibility() {
            // The guide appears only in edit mode.
            guideText.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Ignores unknown ids. It refreshes the category's current row and drops the entry once
     * completeCount reaches count - 1.
     */
    void updateProgress(final String categoryId, final int completeCount) {
        StickerProgress stickerProgress = findProgress(categoryId);

        if (stickerProgress == null) {
            return;
        }

        // The count is stored on the category object itself, and showDownloadingState reads it
        // when the row is rebound.
        stickerProgress.category.setCompleteCount(completeCount);

        // At the last step the entry is removed, so later updates for this id are ignored, but the
        // row below is still refreshed once.
        if (isLastPosition(completeCount, stickerProgress)) {
            removeProgress(stickerProgress);
        }

        // The category may have been dragged since the download began. Its current index is used,
        // and the saved start position only when indexOf gives -1.
        int currentPosition = getItems().indexOf(stickerProgress.category);
        notifyItemChanged(currentPosition >= 0 ? currentPosition : stickerProgress.position);
    }
}
