/*
 * Wires a ScheduleMainFragment to its inflated layout. The constructor looks up each required view
 * under source, stores it in a fragment field, sends the quick sticker button's clicks to
 * onFloatingStickerButtonClicked and reads two theme colors. unbind reverses this by nulling those
 * fields and removing the click listener. It may run only once per binding, because the cleared
 * target field serves as the marker that unbinding already happened.
 */
package com.nhn.android.calendar.ui.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.views.QuickStickerButton;

public class ScheduleMainFragment_ViewBinding implements Unbinder {
	private ScheduleMainFragment target;

	/**
	 * Kept so that unbind can detach the click listener from the same view after the fragment's
	 * field has been nulled.
	 */
	private View quickStickerView;

	@UiThread
	public ScheduleMainFragment_ViewBinding(final ScheduleMainFragment target, View source) {
		this.target = target;

		// Each required lookup fails with a message naming the field when the id is not found
		// under source, so a layout lacking any of these views breaks here at bind time.
		target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
		target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'",
				DrawerLayout.class);
		target.drawerLeftLayout = Utils.findRequiredView(source, R.id.drawer_left_layout, "field 'drawerLeftLayout'");
		target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container,
				"field 'toolbarContainer'", ViewGroup.class);
		target.stickerCenterImage = Utils.findRequiredViewAsType(source, R.id.sticker_write_center_image,
				"field 'stickerCenterImage'",
				ImageView.class);
		target.mainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
		View view;
		view = Utils.findRequiredView(source, R.id.quick_sticker_button, "field 'quickStickerButton' and method 'onFloatingStickerButtonClicked'");
		target.quickStickerButton = Utils.castView(view, R.id.quick_sticker_button, "field 'quickStickerButton'", QuickStickerButton.class);
		quickStickerView = view;
		// The debouncing listener drops clicks that arrive too close together, so rapid taps reach
		// the fragment handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onFloatingStickerButtonClicked();
			}
		});

		// Both colors are resolved once, from the bound view's context, and are not refreshed
		// afterwards.
		Context context = source.getContext();
		target.backgroundColor = ContextCompat.getColor(context, R.color.theme_background);
		target.dateColor = ContextCompat.getColor(context, R.color.theme_date);
	}

	@CallSuper
	@Override
	public void unbind() {
		ScheduleMainFragment target = this.target;
		// A null target means unbind already ran, so a second call throws instead of touching
		// fields that are already cleared.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.contentLayout = null;
		target.drawerLayout = null;
		target.drawerLeftLayout = null;
		target.toolbarContainer = null;
		target.stickerCenterImage = null;
		target.mainLayout = null;
		target.quickStickerButton = null;

		quickStickerView.setOnClickListener(null);
		quickStickerView = null;
	}
}
