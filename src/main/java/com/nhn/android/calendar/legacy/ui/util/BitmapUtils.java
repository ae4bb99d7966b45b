package com.nhn.android.calendar.legacy.ui.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.mobile.common.ContextLocator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.Pair;
import timber.log.Timber;

/**
 * Bitmap helpers for screens that share or draw images.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Draws the drawable over a new bitmap of the given size.
     */
    @NonNull
    public static Bitmap drawableToBitmap(@NonNull Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as PNG to the output that MediaStoreRepository.prepareFile gave: the file
     * when there is one, else the MediaStore uri. Returns the written file, or null when nothing
     * was written to a file (a MediaStore row needs no media scan).
     */
    @Nullable
    public static File saveBitmap(@NonNull Bitmap bitmap, @NonNull Pair<File, Uri> output) {
        File file = output.getFirst();
        Uri uri = output.getSecond();
        try {
            if (file != null) {
                try (OutputStream stream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                }
                return file;
            }
            if (uri != null) {
                try (OutputStream stream = ContextLocator.getApplicationContext().getContentResolver().openOutputStream(uri)) {
                    if (stream != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    }
                }
            }
        } catch (IOException e) {
            Timber.w(e);
        }
        return null;
    }
}
