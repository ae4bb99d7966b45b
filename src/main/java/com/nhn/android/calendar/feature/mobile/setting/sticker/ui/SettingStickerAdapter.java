/*
 * Lists sticker categories in a RecyclerView, adds one guide row after them, and draws each
 * category row in either a normal layout (download button, cancel, progress bar, more image) or a
 * sort layout (delete button, reorder handle). Taps on a row go to a
 * SettingStickerContracts.UserAction, which does the real work. Each download started from a row
 * gets an entry in stickerProgressList, so that updateProgress can store the new count and redraw
 * that row. onItemMove keeps those stored positions and every category's sort order in step with
 * drag moves. The sortMode flag controls both how rows are bound and whether taps open a category.
 */
package com.nhn.android.calendar.feature.mobile.setting.sticker.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.core.common.locale.LocaleInfo;
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse;
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader;
import com.nhn.android.calendar.core.mobile.ui.ItemTouchHelperAdapter;
import com.nhn.android.calendar.feature.mobile.setting.R;
import com.nhn.android.calendar.legacy.ui.base.RecyclerViewArrayAdapter;
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SettingStickerAdapter extends RecyclerViewArrayAdapter<NeoStickerCategoryResponse> implements ItemTouchHelperAdapter {
    /**
     * Sort orders are numbered from 1, not from the list index 0.
     */
    private static final int FIRST_POSITION = 1;

    /**
     * Holds one entry per download started from a row. An entry is removed when the last item's
     * progress arrives or when that row's download is cancelled.
     */
    private final List<StickerProgress> stickerProgressList = new ArrayList<>();
    private final SettingStickerContracts.UserAction userAction;
    private final RequestManager requestManager;

    /**
     * Read each time a row is bound or clicked; only enterSortMode and exitSortMode change it.
     */
    private boolean sortMode;
    /**
     * Set by any move whose two positions differ, and cleared by setItems, so it covers only moves
     * made since the last load.
     */
    private boolean orderChanged;

    // valid, during download
    @Nullable
    private NeoStickerCategoryResponse pendingCategory;
    private ProgressBar progressBar;
    private int progressValue;

    SettingStickerAdapter(SettingStickerContracts.UserAction userAction, RequestManager requestManager) {
        this.userAction = userAction;
        this.requestManager = requestManager;
    }

    /**
     * Tracks a download started from a row: the category and the adapter position of its row,
     * kept current when rows move. That position is the one refreshed on each progress update.
     */
    private class StickerProgress {
        private int position;
        private NeoStickerCategoryResponse category;

        public StickerProgress(int position, NeoStickerCategoryResponse category) {
            this.position = position;
            this.category = category;
        }

        static NeoStickerCategoryResponse getCategory(StickerProgress progress) {
            return progress.category;
        }

        static int getPosition(StickerProgress progress) {
            return progress.position;
        }

        @Override
        public String toString() {
            return "StickerProgress{position=" + position
                    + ", neoStickerCategory=" + category + '}';
        }
    }

    /**
     * A download counts as finished when progress reaches count - 1; for a category of 12
     * stickers, a progress of 11 is the last one.
     */
    private boolean isLastPosition(int position, StickerProgress stickerProgress) {
        return StickerProgress.getCategory(stickerProgress).getCount() - 1 == position;
    }

    /**
     * Runs after every move: dragging C to the top of [A, B, C] gives [C, A, B], which are then
     * numbered 1, 2, 3.
     */
    private void renumberPositions() {
        // Sort order is renumbered from 1 in the current list order.
        int newSortOrder = FIRST_POSITION;
        for (NeoStickerCategoryResponse category : getItems()) {
            category.setSortOrder(newSortOrder);
            newSortOrder++;
        }
    }

    private void removeProgress(@NonNull StickerProgress stickerProgress) {
        stickerProgressList.remove(stickerProgress);
    }

    /**
     * Does nothing when no entry matches, for example when a cancel arrives for a category that
     * was never started from a row.
     */
    private void removeProgressByCategoryId(String categoryId) {
        final StickerProgress progress = findProgressByCategoryId(categoryId);
        if (progress == null) {
            return;
        }

        removeProgress(progress);
    }

    /**
     * StringUtils.equals treats null as a value, so a null id matches an entry whose category id
     * is also null. The first match in list order is returned.
     */
    @Nullable
    private StickerProgress findProgressByCategoryId(String categoryId) {
        for (StickerProgress stickerProgress : stickerProgressList) {
            NeoStickerCategoryResponse category = StickerProgress.getCategory(stickerProgress);
            if (StringUtils.equals(category.getCategoryId(), categoryId)) {
                return stickerProgress;
            }
        }

        return null;
    }

    public boolean isSortMode() {
        return sortMode;
    }

    public boolean isOrderChanged() {
        return orderChanged;
    }

    /**
     * Progress for a category with no entry is ignored. Otherwise the count is written onto the
     * category object that the row binds, so a redraw shows it through showDownloadingState.
     */
    void updateProgress(String categoryId, int progress) {
        StickerProgress stickerProgress = findProgressByCategoryId(categoryId);
        if (stickerProgress == null) {
            return;
        }

        NeoStickerCategoryResponse category = StickerProgress.getCategory(stickerProgress);
        category.setCompleteCount(progress);

        if (isLastPosition(progress, stickerProgress)) {
            removeProgress(stickerProgress);
        }

        // Uses the stored position even when the entry was just removed, so the final count is
        // still drawn.
        notifyItemChanged(StickerProgress.getPosition(stickerProgress));
    }

    /**
     * Moves the dragged category, shifts the stored download positions to match, tells the
     * RecyclerView about the move, and then renumbers sort orders.
     */
    @Override
    public void onItemMove(int fromPos, int toPos) {
        if (fromPos != toPos) {
            orderChanged = true;
        }

        // Swapping neighbours one step at a time moves one item and keeps the others in their
        // order; moving from 1 to 3 swaps (1,2) and then (2,3).
        if (fromPos < toPos) {
            for (int i = fromPos; i < toPos; i++) {
                Collections.swap(getItems(), i, i + 1);
            }
        } else {
            for (int i = fromPos; i > toPos; i--) {
                Collections.swap(getItems(), i, i - 1);
            }
        }

        // Remaps stored positions in the same way: when moving from 1 to 3, an entry at 1 becomes
        // 3, entries at 2 and 3 become 1 and 2, and all others stay where they are.
        for (StickerProgress stickerProgress : stickerProgressList) {
            int pos = stickerProgress.position;
            if (pos == fromPos) {
                stickerProgress.position = toPos;
            } else if (fromPos < toPos && pos > fromPos && pos <= toPos) {
                stickerProgress.position = pos - 1;
            } else if (fromPos > toPos && pos >= toPos && pos < fromPos) {
                stickerProgress.position = pos + 1;
            }
        }

        notifyItemMoved(fromPos, toPos);
        renumberPositions();
    }

    /**
     * Counts only category rows and leaves out the trailing guide row.
     */
    @Override
    public int getMovableItemCount() {
        return super.getItemCount();
    }

    /**
     * One more than the category count, for the guide row that always comes last.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    /**
     * Layout resource ids are used as view types, so onCreateViewHolder can inflate the view type
     * directly.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == getItemCount() - 1) {
            return R.layout.sticker_sort_order_guide_layout;
        }

        return R.layout.setting_sticker_list_item;
    }

    /**
     * Resets orderChanged so that a fresh load starts with no pending reorder.
     */
    @Override
    public void setItems(List<NeoStickerCategoryResponse> items) {
        this.orderChanged = false;
        this.pendingCategory = null;
        super.setItems(items);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // The guide row is bound from the sortMode flag alone and has no category to bind.
        if (viewHolder instanceof SortOrderChangeGuideViewHolder) {
            ((SortOrderChangeGuideViewHolder) viewHolder).bindGuide();
            return;
        }

        if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).bindItem(viewHolder.itemView.getContext(), getItem(position));
            return;
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        if (viewType == R.layout.sticker_sort_order_guide_layout) {
            return new SortOrderChangeGuideViewHolder(view);
        }

        return new ItemViewHolder(view);
    }

    /**
     * Holds the sort-order guide, which is visible only in sort mode and GONE otherwise.
     */
    class SortOrderChangeGuideViewHolder extends RecyclerView.ViewHolder {
        View guideView;

        SortOrderChangeGuideViewHolder(View itemView) {
            super(itemView);
            guideView = itemView.findViewById(R.id.sort_order_change_guide);
        }

        void bindGuide() {
            guideView.setVisibility(isSortMode() ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * notifyDataSetChanged rebinds every row and the guide, so they leave the sort layout.
     */
    void exitSortMode() {
        this.sortMode = false;
        notifyDataSetChanged();
    }

    /**
     * Redraws nothing by itself; the fragment's startSortMode reloads the list right after calling
     * this.
     */
    void enterSortMode() {
        this.sortMode = true;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView stickerImage;
        TextView stickerName;
        ProgressBar downloadProgress;
        ImageView moreImage;
        ImageView downloadCancel;
        ImageView stickerDelete;
        ImageView downloadButton;
        /**
         * The 9dp margin is converted to pixels once for each holder.
         */
        int topMarginPx;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.topMarginPx = (int) DisplayUtils.dpToPx(9.0f);

            bindViews(itemView);
            setClickListeners();
        }

        private void bindViews(View itemView) {
            stickerImage = itemView.findViewById(R.id.sticker_image);
            stickerName = itemView.findViewById(R.id.sticker_name);
            downloadProgress = itemView.findViewById(R.id.download_progress);
            moreImage = itemView.findViewById(R.id.more_image);
            downloadCancel = itemView.findViewById(R.id.download_cancel);
            stickerDelete = itemView.findViewById(R.id.sticker_del);
            downloadButton = itemView.findViewById(R.id.download);
        }

        /**
         * Only the row at adapter position 0 gets the margin. Other rows are set back to 0,
         * because a holder used for the first row can be reused further down.
         */
        private void applyTopMargin() {
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            lp.topMargin = getAdapterPosition() == 0 ? topMarginPx : 0;
            itemView.setLayoutParams(lp);
        }

        private void setClickListeners() {
            itemView.setOnClickListener(this::onItemClick);

            downloadButton.setOnClickListener(this::onDownloadClick);
            downloadCancel.setOnClickListener(this::onCancelClick);
            stickerDelete.setOnClickListener(this::onDeleteClick);
        }

        /**
         * Taps on a row do nothing while rows are being reordered.
         */
        private void onItemClick(View view) {
            if (sortMode) {
                return;
            }

            userAction.openCategory(getItem(getBindingAdapterPosition()));
        }

        private void onDownloadClick(View view) {
            startDownload();
        }

        private void onCancelClick(View view) {
            cancelDownload();
        }

        private void onDeleteClick(View view) {
            requestDelete();
        }

        private void bindInfo(@NonNull Context context, @NonNull NeoStickerCategoryResponse neoStickerCategory) {
            stickerName.setText(neoStickerCategory.getName(LocaleInfo.getLocale(context)));

            String categoryId = neoStickerCategory.getCategoryId();
            if (categoryId != null) {
                StickerImageLoader.loadThumbnail(requestManager, stickerImage, categoryId);
            }

            // Categories that are not downloaded are drawn at half opacity.
            stickerName.setAlpha(neoStickerCategory.isDownloaded() ? 1.0f : 0.5f);
            stickerImage.setAlpha(neoStickerCategory.isDownloaded() ? 1.0f : 0.5f);
        }

        /**
         * The idle layout applies only when the category is neither downloaded nor downloading.
         */
        private void showIdleState(NeoStickerCategoryResponse neoStickerCategory) {
            if (neoStickerCategory.isDownloaded() || neoStickerCategory.isDownloading()) {
                return;
            }

            downloadProgress.setVisibility(View.GONE);
            downloadCancel.setVisibility(View.GONE);
            moreImage.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
        }

        private void showDownloadedState(NeoStickerCategoryResponse neoStickerCategory) {
            if (!neoStickerCategory.isDownloaded()) {
                return;
            }

            downloadProgress.setVisibility(View.GONE);
            downloadCancel.setVisibility(View.GONE);
            moreImage.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
        }

        /**
         * The bar shows completeCount out of count; with 20 stickers and 5 complete, it is a
         * quarter full.
         */
        private void showDownloadingState(NeoStickerCategoryResponse neoStickerCategory) {
            if (!neoStickerCategory.isDownloading()) {
                return;
            }

            moreImage.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
            downloadCancel.setVisibility(View.VISIBLE);
            downloadProgress.setVisibility(View.VISIBLE);
            downloadProgress.setMax(neoStickerCategory.getCount());
            downloadProgress.setProgress(neoStickerCategory.getCompleteCount());
        }

        /**
         * Removes the tracking entry first, so any later progress events for this category are
         * ignored by updateProgress.
         */
        void cancelDownload() {
            NeoStickerCategoryResponse category = getItem(getAdapterPosition());
            removeProgressByCategoryId(category.getCategoryId());
            userAction.cancelDownload(category);
        }

        /**
         * Stores a tracking entry at the row's current position, marks the category DOWNLOADING,
         * redraws the row, and then passes the category to userAction.startDownload.
         */
        void startDownload() {
            NeoStickerCategoryResponse category = getItem(getAdapterPosition());
            if (category == null) {
                return;
            }

            pendingCategory = category;
            progressBar = downloadProgress;

            stickerProgressList.add(new StickerProgress(getAdapterPosition(), category));

            // The download button is hidden in the sort layout. If the method is reached in sort
            // mode anyway, it stops after storing the entry and leaves the status unchanged.
            if (sortMode) {
                return;
            }

            category.setDownloadStatus(NeoStickerCategoryResponse.DownloadStatus.DOWNLOADING);
            notifyItemChanged(getAdapterPosition());

            userAction.startDownload(category);
        }

        void requestDelete() {
            userAction.requestDelete(getItem(getAdapterPosition()));
        }

        /**
         * The margin and the name, thumbnail and opacity are bound first; sortMode then picks
         * which controls the row shows.
         */
        void bindItem(@NonNull Context context, @NonNull NeoStickerCategoryResponse neoStickerCategory) {
            applyTopMargin();

            bindInfo(context, neoStickerCategory);

            if (sortMode) {
                showSortState(neoStickerCategory);
            } else {
                showNormalState(neoStickerCategory);
            }
        }

        /**
         * Shows the delete button and turns the more image into the reorder handle.
         */
        void showSortState(NeoStickerCategoryResponse neoStickerCategory) {
            stickerDelete.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
            downloadCancel.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.GONE);
            moreImage.setVisibility(View.VISIBLE);
            moreImage.setImageResource(R.drawable.ic_reordering_control);

        }

        /**
         * Hides the delete button and resets the more image, because this holder may last have
         * been bound in the sort layout. The three state methods each return early unless their
         * status matches.
         */
        void showNormalState(NeoStickerCategoryResponse neoStickerCategory) {
            stickerDelete.setVisibility(View.GONE);
            moreImage.setImageResource(R.drawable.ic_c_move);

            showIdleState(neoStickerCategory);
            showDownloadedState(neoStickerCategory);
            showDownloadingState(neoStickerCategory);
        }
    }
}
