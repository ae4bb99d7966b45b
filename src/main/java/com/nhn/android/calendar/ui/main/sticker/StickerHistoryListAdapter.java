/*
 * Feeds a RecyclerView whose rows hold spanCount cells with two sticker sections, recently used
 * and bookmarked, as one flat list of positions. The order is a header at 0, the recent stickers
 * padded with blank cells to a full row, a bookmark header, the bookmarks padded the same way, and
 * then one footer. Position helpers map any position to a section, an index and a sticker id from
 * the two list sizes and spanCount. updateStickers swaps the lists and redraws every row. View
 * types are layout ids, which onCreateViewHolder inflates and maps to one inner holder class each;
 * the holders read the adapter's lists and flags when bound.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.util.StickerUtils;
import com.nhn.android.calendar.support.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

public class StickerHistoryListAdapter extends StickerBaseAdapter {

    /**
     * The header and the footer each take exactly one adapter position in the position arithmetic
     * below.
     */
    private static final int HEADER_SPAN_SIZE = 1;
    private static final int FOOTER_SPAN_SIZE = 1;

    /**
     * Returned for every position without a sticker: both headers, the padding cells and the
     * footer.
     */
    private static final int NO_STICKER_ID = -1;

    static final int SPAN_COUNT_DEFAULT = 1;

    /**
     * Both lists are held as passed to updateStickers. They start empty so that counts and
     * positions are valid before the first update.
     */
    private List<NeoSticker> latestUsedStickers = new ArrayList<>();
    private List<NeoSticker> bookmarkStickers = new ArrayList<>();

    /**
     * Cells per row. It must be at least 1 because the padding helpers take a remainder by it.
     */
    private int spanCount;

    /**
     * One-shot animation target set by setSelectedStickerId, separate from the base
     * selectedStickerId. updateSelection clears it after animating the matching bookmark cell, so
     * the animation plays only once.
     */
    private String selectedStickerId2;

    StickerHistoryListAdapter(int spanCount, boolean animateEnabled, String selectedStickerId, RequestManager glide) {
        // animateEnabled, selectedStickerId and glide are fields inherited from
        // StickerBaseAdapter.
        this.spanCount = spanCount;
        this.animateEnabled = animateEnabled;
        this.selectedStickerId = selectedStickerId;
        this.glide = glide;
    }

    private boolean isLatestUsedEmpty() {
        return latestUsedStickers.size() == 0 ? true : false;
    }

    private boolean isFooterPosition(int position) {
        return position == getItemCount() - FOOTER_SPAN_SIZE;
    }

    private boolean isEmptyGuideVisible() {
        // Guide-text case: animation off, at least one recent sticker and no bookmarks. It selects
        // the text footer layout, makes that text visible, and collapses the bookmark header.
        return !animateEnabled && !isLatestUsedEmpty() && isBookmarkEmpty();
    }

    private boolean isEmptyListFooterVisible() {
        // This case also selects the text footer layout, but the text stays hidden because
        // isEmptyGuideVisible is false whenever animation is on.
        return animateEnabled && isLatestUsedEmpty();
    }

    private int getContentCount() {
        // Counts the positions between the top header and the footer other than the bookmark
        // header: all stickers plus the blank cells that pad each section to a full row.
        return latestUsedStickers.size()
                + bookmarkStickers.size()
                + getBookmarkSectionSize();
    }

    private int getBookmarkPadding() {
        // Blank cells needed to finish the last bookmark row. For example, 6 bookmarks with
        // spanCount 4 leave a remainder of 2, so 4 - 2 = 2 cells are added; 8 bookmarks need 0.
        return bookmarkStickers.size() % spanCount == 0 ? 0 : spanCount - bookmarkStickers.size() % spanCount;
    }

    private int getBookmarkStartPosition() {
        // Skips the bookmark header after the recent section. With spanCount 4 and 5 recent
        // stickers, the section ends at 8, the bookmark header sits at 9 and bookmarks start at
        // 10.
        return getLatestUsedSectionEnd() + HEADER_SPAN_SIZE + HEADER_SPAN_SIZE;
    }

    private int getBookmarkEndPosition() {
        return getBookmarkStartPosition() + bookmarkStickers.size() - 1;
    }

    @Nullable
    private NeoSticker getBookmarkSticker(int position) {
        // Positions outside the bookmark range, including its padding cells and the footer, give
        // null.
        if (getBookmarkStartPosition() <= position && getBookmarkEndPosition() >= position) {
            int index = position - getBookmarkStartPosition();
            return bookmarkStickers.get(index);
        } else {
            return null;
        }
    }

    private int getBookmarkStickerId(int position) {
        if (getBookmarkStartPosition() <= position && getBookmarkEndPosition() >= position) {
            int index = position - getBookmarkStartPosition();
            // Sticker ids must be numeric strings, because parseInt throws NumberFormatException
            // otherwise.
            return Integer.parseInt(bookmarkStickers.get(index).getStickerId());
        } else {
            return NO_STICKER_ID;
        }
    }

    private int getBookmarkSectionSize() {
        // Despite its name, this is the padding of both sections together, which getContentCount
        // adds to the sticker counts.
        return getLatestUsedPadding() + getBookmarkPadding();
    }

    private int getLatestUsedPadding() {
        return latestUsedStickers.size() % spanCount == 0 ? 0 : spanCount - latestUsedStickers.size() % spanCount;
    }

    @Nullable
    private NeoSticker getLatestUsedSticker(int position) {
        // Recent stickers start at position 1, right after the top header. Positions past the
        // list, such as padding cells, give null.
        int index = position - HEADER_SPAN_SIZE;
        if (index < 0 || latestUsedStickers.size() - 1 < index) {
            return null;
        } else {
            return latestUsedStickers.get(index);
        }
    }

    private int getLatestUsedSectionEnd() {
        // The last position of the recent section, padding included, because the section starts at
        // 1. For example, 5 recent stickers with spanCount 4 give 5 + 3 = 8.
        return latestUsedStickers.size() + getLatestUsedPadding();
    }

    private int getLatestUsedStickerId(int position) {
        // Positions after the last recent sticker are padding cells and have no id. Callers reach
        // this only through isStickerPosition, so the position is at least 1.
        if (latestUsedStickers.size() + HEADER_SPAN_SIZE - 1 < position) {
            return NO_STICKER_ID;
        } else {
            return Integer.parseInt(latestUsedStickers.get(position - HEADER_SPAN_SIZE).getStickerId());
        }
    }

    private int getStickerIdAt(int position) {
        // Order matters here. The recent range is checked first, then the bookmark header, and
        // anything else is looked up in the bookmark range, which yields NO_STICKER_ID for
        // headers, padding and the footer.
        if (isStickerPosition(position)) {
            return getLatestUsedStickerId(position);
        } else if (isBookmarkHeaderPosition(position)) {
            return NO_STICKER_ID;
        } else {
            return getBookmarkStickerId(position);
        }
    }

    private boolean isBookmarkHeaderPosition(int position) {
        return position == getLatestUsedSectionEnd() + HEADER_SPAN_SIZE;
    }

    private boolean isBookmarkEmpty() {
        return bookmarkStickers.size() == 0 ? true : false;
    }

    public boolean isStickerPosition(int position) {
        // True for positions 1 through getLatestUsedSectionEnd, so the recent padding cells count
        // as sticker positions too.
        return position > 0 && position < getLatestUsedSectionEnd() + HEADER_SPAN_SIZE ? true : false;
    }

    public void setSelectedStickerId(String selectedStickerId) {
        // Sets only the one-shot animation target; the check mark follows the base
        // selectedStickerId instead. No notify is sent, so the change takes effect the next time
        // the matching cell is bound.
        this.selectedStickerId2 = selectedStickerId;
    }

    void updateStickers(List<NeoSticker> latestUsedStickers, List<NeoSticker> bookmarkStickers) {
        // A null list keeps the current one, so one section can be updated alone. A full notify is
        // used because every position after a changed section shifts.
        if (latestUsedStickers != null) {
            this.latestUsedStickers = latestUsedStickers;
        }
        if (bookmarkStickers != null) {
            this.bookmarkStickers = bookmarkStickers;
        }
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    NeoSticker getStickerAt(int position) {
        if (isHeaderPosition(position)) {
            return null;
        }
        if (isStickerPosition(position)) {
            return getLatestUsedSticker(position);
        } else if (isBookmarkHeaderPosition(position)) {
            return null;
        }
        return getBookmarkSticker(position);
    }

    // header + stickers and padding + bookmark header + footer
    @Override
    public int getItemCount() {
        // For example, with spanCount 4, 5 recent stickers and 2 bookmarks, the count is 1 + (5 +
        // 2 + 3 + 2) + 1 + 1 = 15 positions, with the footer at 14.
        return HEADER_SPAN_SIZE + getContentCount() + HEADER_SPAN_SIZE + FOOTER_SPAN_SIZE;
    }

    @Override
    public int getItemViewType(int position) {
        // View types are layout ids so that onCreateViewHolder can inflate them directly. Checks
        // run in the order header, bookmark header, footer; every other position, blank padding
        // cells included, uses the sticker cell layout.
        if (isHeaderPosition(position)) {
            return R.layout.history_sticker_header;
        }
        if (isBookmarkHeaderPosition(position)) {
            return R.layout.bookmark_sticker_header;
        }
        if (isFooterPosition(position)) {
            // The footer switches between the guide-text footer and a blank footer of fixed
            // height.
            if (isEmptyGuideVisible() || isEmptyListFooterVisible()) {
                return R.layout.sticker_empty_list_footer;
            }
            return R.layout.item_sticker_empty_footer;
        }
        return R.layout.sticker_list_item;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder class matches at most one branch; the early return only skips the remaining
        // checks.
        if (holder instanceof LastUsedStickerHeaderViewHolder) {
            ((LastUsedStickerHeaderViewHolder) holder).update();
            return;
        }

        if (holder instanceof LatestUsedAndBookmarkViewHolder) {
            ((LatestUsedAndBookmarkViewHolder) holder).bind(position);
        }

        if (holder instanceof BookmarkStickerHeaderViewHolder) {
            ((BookmarkStickerHeaderViewHolder) holder).update();
        }

        if (holder instanceof EmptyListTextViewHolder) {
            ((EmptyListTextViewHolder) holder).updateVisibility();
        }

        if (holder instanceof EmptyFooterViewHolder) {
            ((EmptyFooterViewHolder) holder).updateHeight();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent so it gets layout params, but not attached, because
        // RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.history_sticker_header) {
            return new LastUsedStickerHeaderViewHolder(view);
        }
        if (viewType == R.layout.bookmark_sticker_header) {
            return new BookmarkStickerHeaderViewHolder(view);
        }

        if (viewType == R.layout.item_sticker_empty_footer) {
            return new EmptyFooterViewHolder(view);
        }

        if (viewType == R.layout.sticker_empty_list_footer) {
            return new EmptyListTextViewHolder(view);
        }
        // Fallback for the sticker_list_item view type.
        return new LatestUsedAndBookmarkViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NotNull RecyclerView.ViewHolder holder) {
        // Hands the recycled cell's image view to the base adapter's loadPreview before the holder
        // is reused.
        if (holder instanceof LatestUsedAndBookmarkViewHolder) {
            loadPreview(((LatestUsedAndBookmarkViewHolder) holder).stickerImage);
        }
    }

    private boolean isHeaderPosition(int position) {
        return position == 0 ? true : false;
    }

    class BookmarkStickerHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindDimen(R.dimen.bookmark_sticker_header_top_margin)
        int bookmarkHeaderTopMargin;

        /**
         * The height from the inflated layout, saved so that a header collapsed to 0 can be
         * restored when bookmarks appear again.
         */
        private final int headerHeight;

        BookmarkStickerHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            headerHeight = view.getLayoutParams().height;
        }

        private void applyTopMargin() {
            // No top gap when the recent section is empty.
            if (isLatestUsedEmpty()) {
                ViewUtils.setTopMargin(itemView, 0);
            } else {
                ViewUtils.setTopMargin(itemView, bookmarkHeaderTopMargin);
            }
        }

        private void updateHeaderVisibility() {
            // Collapsed by size, margin and visibility so the header cell takes no space in the
            // list.
            if (isEmptyGuideVisible() || isBookmarkEmpty()) {
                ViewUtils.setViewSize(itemView, itemView.getWidth(), 0);
                ViewUtils.setTopMargin(itemView, 0);
                itemView.setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // Restores the saved height, because a reused holder may have been collapsed
                // earlier.
                params.height = headerHeight;
                itemView.setLayoutParams(params);
                applyTopMargin();
                itemView.setVisibility(View.VISIBLE);
            }
        }

        void update() {
            updateHeaderVisibility();
        }
    }

    class LatestUsedAndBookmarkViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sticker_image)
        ImageView stickerImage;

        @BindView(R.id.sticker_name)
        TextView stickerName;

        @BindView(R.id.sticker_check_image)
        ImageView stickerCheckImage;

        @BindDimen(R.dimen.default_sticker_padding)
        int defaultStickerPadding;

        LatestUsedAndBookmarkViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void updateCheckImage(int position) {
            NeoSticker neoSticker = getStickerAt(position);
            // The check mark follows the base adapter's isSelectedId, not selectedStickerId2.
            // Padding cells have no sticker, so they lose the mark.
            if (neoSticker != null && isSelectedId(neoSticker.getStickerId())) {
                stickerCheckImage.setImageResource(R.drawable.ic_sticker_now_check);
                stickerCheckImage.setVisibility(View.VISIBLE);
            } else {
                stickerCheckImage.setVisibility(View.GONE);
            }
        }

        private void updateStickerImage(int position) {
            int stickerId = getStickerIdAt(position);

            // Blank padding cells. INVISIBLE keeps the cell's space in the row.
            if (stickerId == NO_STICKER_ID) {
                stickerImage.setVisibility(View.INVISIBLE);
                return;
            }
            // Default stickers use a local resource with extra padding. Other stickers load a
            // thumbnail with padding reset to 0, because the holder may have shown a default
            // sticker before.
            if (StickerUtils.isDefaultSticker(stickerId)) {
                stickerImage.setImageResource(StickerUtils.getDefaultStickerResId());
                ViewUtils.setPadding(stickerImage, defaultStickerPadding);
                stickerImage.setVisibility(View.VISIBLE);
            } else {
                loadThumbnail(stickerImage, stickerId);
                ViewUtils.setPadding(stickerImage, 0);
                stickerImage.setVisibility(View.VISIBLE);
                animateIfSelected(stickerImage, position);
            }
        }

        private void updateStickerName(int position) {
            NeoSticker item = getStickerAt(position);
            // The name shows only when animation is on and the cell holds a sticker.
            if (item == null || !animateEnabled) {
                stickerName.setVisibility(View.INVISIBLE);
            } else {
                stickerName.setText(item.getName());
                stickerName.setVisibility(View.VISIBLE);
            }
        }

        private void updateSelection(int position) {
            // The one-shot animation applies only to bookmark cells; recent cells leave
            // selectedStickerId2 untouched.
            if (isStickerPosition(position)) {
                return;
            }

            String stickerId = String.valueOf(getStickerIdAt(position));
            if (selectedStickerId2 != null && StringUtils.equals(selectedStickerId2, stickerId)) {
                StickerAnimationUtils.animateInViews(stickerImage, stickerName, stickerCheckImage);
                // Cleared so that later binds of this cell, such as after scrolling, don't replay
                // the animation.
                selectedStickerId2 = null;
            }
        }

        void bind(int position) {
            updateStickerImage(position);
            updateStickerName(position);
            updateCheckImage(position);
            updateSelection(position);
        }
    }

    class LastUsedStickerHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.latest_used_text)
        View latestUsedText;

        @BindView(R.id.empty_latest_used_text)
        View emptyLatestUsedText;

        @BindView(R.id.divider)
        View divider;

        @BindDimen(R.dimen.quick_sticker_header_top_margin)
        int bottomHeaderTopMargin;

        @BindDimen(R.dimen.sticker_header_top_margin)
        int headerTopMargin;

        LastUsedStickerHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void showLatestUsedHeader() {
            latestUsedText.setVisibility(View.VISIBLE);
            emptyLatestUsedText.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            // With animation on, this header uses the same margin as the empty-recent header.
            ViewUtils.setTopMargin(itemView, animateEnabled ? bottomHeaderTopMargin : headerTopMargin);
        }

        private void showEmptyLatestUsedHeader() {
            emptyLatestUsedText.setVisibility(View.VISIBLE);
            // The divider shows only when there are bookmarks below it.
            divider.setVisibility(isBookmarkEmpty() ? View.GONE : View.VISIBLE);
            latestUsedText.setVisibility(View.GONE);
            ViewUtils.setTopMargin(itemView, bottomHeaderTopMargin);
        }

        void update() {
            if (isLatestUsedEmpty()) {
                showEmptyLatestUsedHeader();
                return;
            }
            showLatestUsedHeader();
        }
    }

    class EmptyListTextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.empty_bookmark_guide_text)
        View emptyBookmarkGuideText;

        EmptyListTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void updateVisibility() {
            // The same layout is also used when isEmptyListFooterVisible is true, and in that case
            // the text stays hidden.
            if (isEmptyGuideVisible()) {
                emptyBookmarkGuideText.setVisibility(View.VISIBLE);
            } else {
                emptyBookmarkGuideText.setVisibility(View.GONE);
            }
        }
    }

    class EmptyFooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.empty_footer)
        View emptyFooterView;

        @BindDimen(R.dimen.sticker_list_empty_footer_height)
        int emptyFooterHeight;

        EmptyFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void updateHeight() {
            // Keeps the current width and sets the height from the bound dimension on every bind.
            ViewUtils.setViewSize(emptyFooterView, emptyFooterView.getWidth(), emptyFooterHeight);
        }
    }
}
