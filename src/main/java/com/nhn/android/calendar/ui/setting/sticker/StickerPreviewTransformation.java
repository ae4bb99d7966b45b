/*
 * Picasso transformation that scales a loaded sticker preview to the full screen width, keeping
 * its aspect ratio.
 */
package com.nhn.android.calendar.ui.setting.sticker;

import android.graphics.Bitmap;

import com.nhn.android.calendar.support.util.DisplayUtils;
import com.squareup.picasso.Transformation;

public class StickerPreviewTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        float scale = DisplayUtils.getScreenWidth() / (float) source.getWidth();
        // For example, a 500x250 source on a 1000px-wide screen gives scale 2.0 and a 1000x500
        // result.
        Bitmap result = Bitmap.createScaledBitmap(source, DisplayUtils.getScreenWidth(), (int) (scale * source.getHeight()), true);

        // createScaledBitmap can hand back the source itself, and recycling it then would destroy
        // the returned bitmap.
        if (result != source) {
            source.recycle();
        }

        return result;
    }

    @Override
    public String key() {
        return "stickerPreview";
    }
}
