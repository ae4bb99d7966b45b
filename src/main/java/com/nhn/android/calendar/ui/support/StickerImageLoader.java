/*
 * Puts sticker images into ImageViews through a Glide RequestManager, or into widget RemoteViews
 * as bitmaps. loadSticker normalizes the id, looks the sticker up, and picks a source in order:
 * the default image for sticker 501, a bundled resource, a downloaded file, or a remote URL.
 * Thumbnails use a drawable whose name is a prefix plus the sticker id when the app bundles one.
 * Otherwise they load the thumbnail URL. A null RequestManager makes the Glide-based paths do
 * nothing.
 */
package com.nhn.android.calendar.ui.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.StickerUtils;
import com.nhn.android.calendar.ui.main.month.StickerDecoder;

public class StickerImageLoader {

	/**
	 * Zero is never a valid resource id, so it marks the absence of a default image.
	 */
	private static final int NONE = 0;
	private static final String THUMBNAIL_PREFIX = "thumnail_";
	private static final String GRAY_SCALE_THUMBNAIL_PREFIX = "gray_scale_thumbnail_";
	private static final String RESOURCE_TYPE_DRAWABLE = "drawable";

	public static void clear(RequestManager glide, @NonNull ImageView imageView) {
		if (glide == null) {
			return;
		}
		glide.clear(imageView);
	}

	private static int getGrayScaleResId(String stickerId) {
		Context context = CalendarApplication.getContext();
		// getIdentifier returns 0 when no drawable has that name, for example
		// gray_scale_thumbnail_512.
		return context.getResources().getIdentifier(GRAY_SCALE_THUMBNAIL_PREFIX + stickerId, RESOURCE_TYPE_DRAWABLE, context.getPackageName());
	}

	private static int getThumbnailResId(String stickerId) {
		Context context = CalendarApplication.getContext();
		return context.getResources().getIdentifier(THUMBNAIL_PREFIX + stickerId, RESOURCE_TYPE_DRAWABLE, context.getPackageName());
	}

	/**
	 * A bundled gray-scale drawable is set directly, without Glide; otherwise this loads the same
	 * thumbnail URL as loadThumbnail.
	 */
	public static void loadGrayScaleThumbnail(RequestManager glide, ImageView imageView, String stickerId) {
		int grayScaleResId = getGrayScaleResId(stickerId);

		if (ResourceUtils.isValidResourceId(grayScaleResId)) {
			setResourceImage(imageView, grayScaleResId);
		} else {
			loadStickerByName(glide, imageView, stickerId);
		}
	}

	public static void loadResource(RequestManager glide, ImageView imageView, final @DrawableRes int resId) {
		loadSticker(glide, imageView, resId, NONE, null);
	}

	public static void loadResourceWithPlaceholder(RequestManager glide, ImageView imageView, final int resId, @DrawableRes int defaultResId) {
		loadSticker(glide, imageView, resId, defaultResId, null);
	}

	private static void loadSticker(RequestManager glide, ImageView imageView, final int resId, @DrawableRes int defaultResId, RequestListener<Drawable> listener) {
		int stickerId = StickerUtils.normalizeStickerId(resId);

		final NeoSticker sticker = StickerManager.getInstance().getSticker(stickerId);

		// Both checks run before any loading, so an unknown sticker or a null RequestManager
		// leaves the view's current image in place.
		if (sticker == null) {
			return;
		}

		if (glide == null) {
			return;
		}

		// Sticker 501 with no default falls through and is loaded from its resource, file or URL
		// like any other.
		if (stickerId == 501 && defaultResId != NONE) {
			glide.load(defaultResId)
				.into(imageView);

			return;
		}

		final int stringResId = StickerUtils.getStickerResId(stickerId);

		// A bundled resource wins over a downloaded file, and the URL is used only when neither is
		// available.
		if (ResourceUtils.isValidResourceId(stringResId)) {

			// The arguments are passed in a different order from loadSticker, with the resource id
			// last.
			loadStickerFromResource(glide, imageView, defaultResId, listener, stringResId);
		} else if (StickerUtils.isStickerDownloaded(stickerId)) {

			loadStickerFromUri(glide, imageView, stickerId, defaultResId, listener);
		} else {
			loadStickerFromPath(glide, imageView, stickerId, defaultResId, listener);
		}
	}

	public static void loadStickerWithListener(RequestManager glide, ImageView imageView, int resId,
		RequestListener<Drawable> listener) {
		loadSticker(glide, imageView, resId, NONE, listener);
	}

	public static void decodeSticker(@NonNull NeoSticker sticker, @NonNull StickerDecoder decoder, @NonNull StickerDecoder.DecodeListener listener) {
		decoder.decode(sticker, listener);
	}

	private static void loadStickerFromUri(@NonNull RequestManager glide,
		ImageView imageView, int resId, @DrawableRes int defaultResId,
		RequestListener<Drawable> listener) {

		// defaultResId and listener are passed on into the request chain unchanged, including NONE
		// and a null listener.
		glide.load(StickerUtils.getStickerFile(String.valueOf(resId)))
			.w0(defaultResId)
			.k1(listener)
			.i1(imageView);
	}

	private static void loadStickerFromResource(@NonNull RequestManager glide, ImageView imageView, @DrawableRes int defaultResId,
		RequestListener<Drawable> listener, int resId) {

		glide.load(resId)
			.w0(defaultResId)
			.k1(listener)
			.i1(imageView);
	}

	private static void loadStickerFromPath(@NonNull RequestManager glide, ImageView imageView, int resId,
		@DrawableRes int defaultResId, RequestListener<Drawable> listener) {

		glide.load(StickerUtils.getStickerUrl(String.valueOf(resId)))
                .w0(defaultResId)
				.k1(listener)
                .i1(imageView);

	}

	public static void loadThumbnail(RequestManager glide,
		ImageView imageView, String stickerId) {
		int thumbnailResId = getThumbnailResId(stickerId);

		if (ResourceUtils.isValidResourceId(thumbnailResId)) {
			setResourceImage(imageView, thumbnailResId);
		} else {
			loadStickerByName(glide, imageView, stickerId);
		}
	}

	private static void setResourceImage(ImageView imageView, int resourceId) {
		imageView.setImageResource(resourceId);
	}

	private static void loadStickerByName(RequestManager glide, ImageView imageView, String stickerId) {

		// Unlike the bundled-drawable branch, this path does nothing when the RequestManager is
		// null.
		if (glide == null) {
			return;
		}

		glide.load(StickerUtils.getThumbnailUrl(stickerId))
			 .into(imageView);
	}

	public static void setStickerBitmap(@Nullable RemoteViews remoteViews, int imageViewId, @Nullable NeoSticker sticker) {
		// Either argument being null makes this a no-op. The bitmap is loaded on the calling
		// thread and handed to the RemoteViews.
		if (remoteViews == null || sticker == null) {
			return;
		}

		remoteViews.setImageViewBitmap(imageViewId, sticker.loadBitmap());
	}
}
