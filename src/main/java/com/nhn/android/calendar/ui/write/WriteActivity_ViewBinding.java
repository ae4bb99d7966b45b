/*
 * Binds WriteActivity's sticker image, recommendation container, content layout and bottom margin
 * to its fields, and undoes this in unbind. The sticker view's click listener passes taps to
 * onStickerImageClicked, and the view is kept so that unbind can detach that listener.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class WriteActivity_ViewBinding implements Unbinder {

	private WriteActivity activity;

	private View stickerView;

	@UiThread
	public WriteActivity_ViewBinding(WriteActivity activity) {
		// Without an explicit root, the window's decor view is searched.
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public WriteActivity_ViewBinding(final WriteActivity activity, View view) {
		this.activity = activity;

		// Required views throw when missing and name the field in the error; the recommendation
		// container below is looked up plainly and may be null.
		View stickerView = Utils.findRequiredView(view, R.id.write_sticker_image, "field 'stickerImage' and method 'onStickerImageClicked'");
		activity.stickerImage = Utils.castView(stickerView, R.id.write_sticker_image, "field 'stickerImage'", ImageView.class);
		this.stickerView = stickerView;
		stickerView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void a(View clickedView) {
				activity.onStickerImageClicked(clickedView);
			}
		});

		activity.recommendContainer = view.findViewById(R.id.recommend_list_container);
		activity.contentLayout = Utils.findRequiredView(view, R.id.write_content_layer, "field 'contentLayout'");

		Context context = view.getContext();
		Resources resources = context.getResources();
		// The margin is read from a dimension resource as whole pixels.
		activity.contentBottomMargin = resources.getDimensionPixelSize(R.dimen.write_activity_content_bottom_margin);
	}

	@Override
	@CallSuper
	public void unbind() {
		WriteActivity activity = this.activity;
		// A second unbind throws, because the first clears the activity reference.
		if (activity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.activity = null;

		// Clearing the fields and the click listener drops this binding's hold on the activity's
		// views.
		activity.stickerImage = null;
		activity.recommendContainer = null;
		activity.contentLayout = null;

		this.stickerView.setOnClickListener(null);
		this.stickerView = null;
	}

}
