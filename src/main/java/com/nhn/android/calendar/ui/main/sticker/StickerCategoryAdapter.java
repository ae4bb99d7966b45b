/*
 * Adapter for the sticker category strip. Position 0 is a fixed "recent" icon, the last position
 * is an edit icon, and positions in between load category thumbnails: in colour when selected,
 * grayscale otherwise. The selection lives in selectedPosition and is shown through a full rebind.
 * Taps are reported to a listener with the position and a numeric category id, and the caller
 * decides whether to move the selection with setSelectedPosition.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.support.StickerImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StickerCategoryAdapter extends RecyclerView.Adapter<StickerCategoryAdapter.StickerCategoryViewHolder> {

    /**
     * Replaced by reference in setCategories. It needs an entry for every row, including the first
     * and last, because the badge is read from categories for every position.
     */
    private List<NeoStickerCategory> categories = new ArrayList<>();
    private RequestManager requestManager;
    /**
     * Starts on the first item, the recent icon.
     */
    private int selectedPosition = 0;
    private CategoryChangeListener categoryChangeListener;

    StickerCategoryAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    private int getCategoryId(int position) {
        // Category ids are stored as strings. A non-numeric id throws NumberFormatException here,
        // including for the first and last rows when they are tapped.
        return Integer.parseInt(categories.get(position).getCategoryId());
    }

    public NeoStickerCategory getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    boolean isLastPosition(int position) {
        return position == (getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerCategoryViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public StickerCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_write_category_item, parent, false);
        return new StickerCategoryViewHolder(view);
    }

    void setCategories(@NonNull List<NeoStickerCategory> categories) {
        // A full refresh, since item count, images and badges may all change.
        this.categories = categories;
        notifyDataSetChanged();
    }

    public void setCategoryChangeListener(CategoryChangeListener categoryChangeListener) {
        this.categoryChangeListener = categoryChangeListener;
    }

    void setSelectedPosition(int position) {
        // 편집 버튼 누를 경우
        if (position == getItemCount() - 1) {
            return;
        }
        // Both the old and the new selected rows change appearance, so every row is rebound.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    private boolean isFirstPosition(int position) {
        return position == 0;
    }

    @FunctionalInterface
    interface CategoryChangeListener {
        void onCategoryClicked(int position, int categoryId);
    }

    class StickerCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindDimen(R.dimen.sticker_category_normal_image)
        int normalImageSize;

        @BindDimen(R.dimen.sticker_category_small_image)
        int smallImageSize;

        @BindView(R.id.sticker_write_category_image_container)
        View categoryImageContainer;

        @BindView(R.id.sticker_category_image)
        ImageView categoryImage;

        @BindView(R.id.sticker_category_new_badge)
        View newBadge;

        StickerCategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.sticker_write_category_image_container)
        void onItemClicked() {
            if (categoryChangeListener == null) {
                return;
            }
            // The position as currently laid out, which matches what the user tapped.
            int layoutPosition = getLayoutPosition();
            // The listener receives the tap even for the edit item; setSelectedPosition is what
            // ignores that position.
            categoryChangeListener.onCategoryClicked(layoutPosition, getCategoryId(layoutPosition));
        }

        private void updateSelection(int position) {
            boolean isSelected = selectedPosition == position;
            categoryImageContainer.setSelected(isSelected);
        }

        private void updateImage(int position) {
            // Only position 0 reaches here: a coloured recent icon when selected, a grayscale one
            // otherwise.
            int resId = position == selectedPosition
                    ? R.drawable.ic_recently
                    : R.drawable.ic_gray_scale_recently;
            categoryImage.setImageResource(resId);
        }

        private void loadCategoryImage(int position) {
            NeoStickerCategory category = categories.get(position);

            if (position == selectedPosition) {
                // The selected category shows its normal thumbnail, while the others load a
                // grayscale version.
                StickerImageLoader.loadThumbnail(requestManager, categoryImage, category.getCategoryId());
            } else {
                StickerImageLoader.loadGrayScaleThumbnail(requestManager, categoryImage, category.getCategoryId());
            }
        }

        private void bindImage(int position) {
            // For example, with 5 items, positions 0 and 4 use the small size and 1 to 3 the
            // normal size. With a single item, position 0 is both first and last, so it is small
            // and takes the recent-icon branch, which is checked first.
            int size = (position == 0 || position == getItemCount() - 1) ? smallImageSize : normalImageSize;
            ViewUtils.setSize(categoryImage, size, size);

            if (isFirstPosition(position)) {
                updateImage(position);
            } else if (isLastPosition(position)) {
                showEditIcon();
            } else {
                loadCategoryImage(position);
            }
        }

        private void updateNewBadge(int position) {
            // GONE rather than INVISIBLE, so the badge takes no space when there is no update.
            newBadge.setVisibility(categories.get(position).hasUpdate() ? View.VISIBLE : View.GONE);
        }

        private void showEditIcon() {
            categoryImage.setImageResource(R.drawable.sticker_edit);
        }

        /**
         * Each step reads selectedPosition, so the rebind after a selection change refreshes
         * image, selected state and badge together.
         */
        void bind(int position) {
            bindImage(position);
            updateSelection(position);
            updateNewBadge(position);
        }
    }
}
