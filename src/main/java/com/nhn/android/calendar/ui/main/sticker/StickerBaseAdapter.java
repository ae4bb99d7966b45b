/*
 * Base for sticker grids that remembers the chosen sticker by both its id and its adapter
 * position. select records both values and rebinds every row. animateIfSelected plays the small
 * scale-up only for the row matching both, then clears the position so later rebinds of that row
 * don't replay it. Subclasses supply the sticker lookup.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.ui.support.StickerImageLoader;

import org.apache.commons.lang3.StringUtils;

abstract class StickerBaseAdapter extends RecyclerView.Adapter {

    private static final int NO_POSITION = -1;

    protected RequestManager requestManager;
    String selectedStickerId;
    boolean animateEnabled;

    private int selectedPosition = NO_POSITION;

    void loadPreview(ImageView preview) {
        if (preview == null) {
            return;
        }
        // Only clears any pending or shown image; no preview is loaded here.
        StickerImageLoader.clear(requestManager, preview);
    }

    abstract NeoSticker getStickerAt(int position);

    boolean isSelectedId(String id) {
        // StringUtils.equals is null-safe, so two null ids count as equal.
        return StringUtils.equals(selectedStickerId, id);
    }

    void loadThumbnail(ImageView image, int categoryId) {
        StickerImageLoader.loadResource(requestManager, image, categoryId);
    }

    void select(NeoSticker sticker, int position) {
        selectedPosition = position;
        selectedStickerId = sticker.getStickerId();
        notifyDataSetChanged();
    }

    void animateIfSelected(ImageView image, int position) {
        NeoSticker sticker = getStickerAt(position);

        // Positions without a sticker are skipped.
        if (sticker == null) {
            return;
        }

        if (animateEnabled && isSelectedId(sticker.getStickerId()) && selectedPosition == position) {
            StickerAnimationUtils.scaleUpSmall(image);
            // Reset only after animating, so the animation plays once per select call.
            selectedPosition = NO_POSITION;
        }
    }
}
