/*
 * Feeds a sticker grid in which each row holds spanCount cells. Position 0 is a header: an empty
 * spacer, or the description text when description is not empty. Positions 1 to the sticker count
 * show stickers, blank cells then fill the last row to a multiple of spanCount, and the final
 * position is an empty footer. getItemViewType returns a layout id, onCreateViewHolder inflates
 * that id and picks the matching holder, and onBindViewHolder dispatches on the holder's class.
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
import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.support.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class StickerListAdapter extends StickerBaseAdapter {
    private static final int HEADER_COUNT = 1;  // 목록 앞에 헤더 하나가 있음
    private static final int FOOTER_COUNT = 1;  // 목록이 마지막에 패딩으로 사용되는 빈 Footer가 있음

    private static final int NOT_FOUND = -1;

    private List<NeoSticker> stickers = new ArrayList<>();
    private int spanCount;
    /**
     * Header text; when it is empty, position 0 becomes the spacer instead of the description
     * header.
     */
    private String description;

    public StickerListAdapter(int spanCount, String description, RequestManager glide) {
        this.spanCount = spanCount;
        this.description = description;
        this.glide = glide;
    }

    @Override
    @Nullable
    NeoSticker getStickerAt(int position) {
        // Only positions 1 to stickers.size() hold stickers. With 3 stickers, position 3 maps to
        // index 2, while 0, 4 and later positions give null.
        if (position >= HEADER_COUNT && position < stickers.size() + HEADER_COUNT) {
            return stickers.get(position - HEADER_COUNT);
        }

        return null;
    }

    private int getStickerIdAt(int position) {
        // Padding cells and the footer lie at or beyond stickers.size() + HEADER_COUNT and yield
        // NOT_FOUND. Ids are stored as strings and parsed here, so a non-numeric id throws
        // NumberFormatException.
        if (position >= stickers.size() + HEADER_COUNT) {
            return NOT_FOUND;
        }

        return Integer.parseInt(stickers.get(position - HEADER_COUNT).getStickerId());
    }

    @Override
    public int getItemCount() {
        int stickerSize = stickers.size();
        int paddingCount = 0;

        // Pads the last row so the footer starts after a full row. With spanCount 4 and 6
        // stickers, 6 % 4 = 2 gives 2 blanks and 6 + 1 + 2 + 1 = 10 items. An empty list gives 2
        // items, and a spanCount of 0 makes the modulo throw.
        if (stickerSize % spanCount != 0) {
            paddingCount = spanCount - (stickers.size() % spanCount);
        }

        return stickers.size() + HEADER_COUNT + paddingCount + FOOTER_COUNT;
    }

    private boolean isEmptyHeaderPosition(int position) {
        if (position != 0) {
            return false;
        }

        // Exactly one of this check and isDescriptionPosition matches position 0, chosen by
        // whether description is empty.
        if (!StringUtils.isEmpty(description)) {
            return false;
        }

        return true;
    }

    private boolean isDescriptionPosition(int position) {
        if (position != 0) {
            return false;
        }

        if (StringUtils.isNotEmpty(description)) {
            return true;
        }

        return false;
    }

    private boolean isEmptyFooterPosition(int position) {
        if (position == (getItemCount() - 1)) {   // 마지막 아이템은 무조건 하나의 Footer 아이템이 붙습니다.
            return true;
        }

        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // The header tests come before the footer test, so position 0 is always a header. Padding
        // cells fall through to the sticker layout and are bound with no sticker.
        if (isEmptyHeaderPosition(position)) {
            return R.layout.item_sticker_empty_header;
        } else if (isDescriptionPosition(position)) {
            return R.layout.item_sticker_description_header;
        } else if (isEmptyFooterPosition(position)) {
            return R.layout.item_sticker_empty_footer;
        } else {
            return R.layout.sticker_list_item;
        }
    }

    public void setStickers(@Nullable List<NeoSticker> stickers) {
        // A null list is ignored and the previous stickers stay. Otherwise the given list object
        // itself is kept, not copied, and the whole grid is refreshed.
        if (stickers == null) {
            return;
        }

        this.stickers = stickers;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The spacer header only needs its height set, so it returns here. The other branches
        // cannot overlap because each holder is an instance of just one of these classes.
        if (holder instanceof EmptyHeaderViewHolder) {
            ((EmptyHeaderViewHolder) holder).adjustHeight();
            return;
        }

        if (holder instanceof DescriptionHeaderViewHolder) {
            ((DescriptionHeaderViewHolder) holder).bindDescription(description);
        }

        if (holder instanceof StickerListViewHolder) {
            ((StickerListViewHolder) holder).bind(position);
        }

        if (holder instanceof EmptyFooterViewHolder) {
            ((EmptyFooterViewHolder) holder).adjustHeight();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // viewType is the layout id from getItemViewType, so it can be inflated directly.
        // attachToRoot is false because RecyclerView attaches the item itself.
        View view = layoutInflater.inflate(viewType, parent, false);
        if (viewType == R.layout.item_sticker_empty_header) {
            return new EmptyHeaderViewHolder(view);
        } else if (viewType == R.layout.item_sticker_description_header) {
            return new DescriptionHeaderViewHolder(view);
        } else if (viewType == R.layout.item_sticker_empty_footer) {
            return new EmptyFooterViewHolder(view);
        } else {
            return new StickerListViewHolder(view);
        }
    }

    class EmptyHeaderViewHolder extends RecyclerView.ViewHolder {
        EmptyHeaderViewHolder(View itemView) {
            super(itemView);
        }

        void adjustHeight() {
            // With animateEnabled the height comes from quick_sticker_list_header_height,
            // otherwise from sticker_list_header_height. The cast truncates the float to whole
            // pixels, and the current width is passed through unchanged.
            float height = animateEnabled ? AppComponents.getResources().getDimension(R.dimen.quick_sticker_list_header_height) : AppComponents.getResources().getDimension(R.dimen.sticker_list_header_height);
            ViewUtils.setSize(itemView, itemView.getWidth(), (int) height);
        }
    }

    class EmptyFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_footer) View emptyFooterView;
        @BindDimen(R.dimen.sticker_list_empty_footer_height) int emptyFooterHeight;

        EmptyFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void adjustHeight() {
            ViewUtils.setSize(emptyFooterView, emptyFooterView.getWidth(), emptyFooterHeight);
        }
    }

    class DescriptionHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sticker_description) TextView stickerDescription;

        DescriptionHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindDescription(String description) {
            // An empty description leaves whatever text the recycled view already shows.
            if (StringUtils.isEmpty(description)) {
                return;
            }

            stickerDescription.setText(description);
        }
    }

    class StickerListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sticker_image) ImageView stickerImage;
        @BindView(R.id.sticker_name) TextView stickerName;
        @BindView(R.id.sticker_check_image) ImageView stickerCheckImage;

        StickerListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindImage(int position) {
            int stickerId = getStickerIdAt(position);
            if (stickerId == NOT_FOUND) {
                // Padding cells have no sticker, so the image is hidden but still takes up its
                // space in the grid.
                stickerImage.setVisibility(View.INVISIBLE);
                return;
            }

            loadThumbnail(stickerImage, stickerId);
            stickerImage.setVisibility(View.VISIBLE);

            animateIfSelected(stickerImage, position);
        }

        private void bindCheck(int position) {
            NeoSticker sticker = getStickerAt(position);
            // The check mark shows only when this cell's sticker id passes isSelectedId. Otherwise
            // it is set to GONE, so a recycled view drops any stale mark.
            if (sticker != null && isSelectedId(sticker.getStickerId())) {
                stickerCheckImage.setImageResource(R.drawable.ic_sticker_now_check);
                stickerCheckImage.setVisibility(View.VISIBLE);
                return;
            }
            stickerCheckImage.setVisibility(View.GONE);
        }

        private void bindName(int position) {
            NeoSticker sticker = getStickerAt(position);
            // Names appear only when animateEnabled is true. INVISIBLE keeps the cell's layout
            // size unchanged.
            if (sticker != null && animateEnabled) {
                stickerName.setText(sticker.getName());
                stickerName.setVisibility(View.VISIBLE);
                return;
            }
            stickerName.setVisibility(View.INVISIBLE);
        }

        void bind(int position) {
            bindImage(position);
            bindName(position);
            bindCheck(position);
        }
    }

    /**
     * Sets the animation and selection state instead of a description, which stays null.
     */
    StickerListAdapter(int spanCount, boolean animateEnabled, String selectedStickerId, RequestManager glide) {
        this.spanCount = spanCount;
        this.animateEnabled = animateEnabled;
        this.selectedStickerId = selectedStickerId;
        this.glide = glide;
    }
}
