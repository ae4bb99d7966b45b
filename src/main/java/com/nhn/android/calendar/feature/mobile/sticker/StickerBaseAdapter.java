/*
 * Base for sticker RecyclerView adapters. It loads and clears sticker images through a Glide
 * RequestManager and tracks one selected sticker, both by id and by position. select records both
 * values and redraws the list. animateSelection bounces only the image at the recorded position,
 * then resets that position, so each selection bounces once while the id stays for isSelected.
 */
package com.nhn.android.calendar.feature.mobile.sticker;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse;
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader;
import com.nhn.android.calendar.legacy.ui.util.StickerAnimationUtils;

import org.apache.commons.lang3.StringUtils;

public abstract class StickerBaseAdapter extends RecyclerView.Adapter {

    private final static int NO_POSITION = -1;

    protected RequestManager requestManager;
    private int selectedPosition = NO_POSITION;
    String selectedId;
    /**
     * When this is false, animateSelection never bounces anything.
     */
    boolean animate;

    void loadImage(ImageView imageView, int position) {
        StickerImageLoader.loadSticker(requestManager, imageView, position);
    }

    void clearImage(ImageView imageView) {
        // A null view is ignored rather than passed to the loader.
        if (imageView == null) {
            return;
        }
        StickerImageLoader.clear(requestManager, imageView);
    }

    void select(NeoStickerResponse sticker, int position) {
        this.selectedPosition = position;
        this.selectedId = sticker.getStickerId();
        notifyDataSetChanged();
    }

    void animateSelection(ImageView imageView, int position) {
        NeoStickerResponse sticker = getSticker(position);
        // A null sticker at this position skips the animation.
        if (sticker == null) {
            return;
        }
        if (animate && isSelected(sticker.getStickerId()) && selectedPosition == position) {
            StickerAnimationUtils.bounceInImage(imageView);
            // Resetting the position means a later rebind of the same row does not bounce again.
            selectedPosition = NO_POSITION;
        }
    }

    boolean isSelected(String id) {
        // StringUtils.equals treats two nulls as equal, so with nothing selected a null id counts
        // as selected.
        return StringUtils.equals(selectedId, id);
    }

    abstract NeoStickerResponse getSticker(int position);
}
