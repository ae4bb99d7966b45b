/*
 * Binds StickerCategoryViewHolder fields to the views of a category item layout, reads two pixel
 * sizes from resources, and routes container clicks to onItemClicked. unbind clears the view
 * fields and detaches the click listener. After that, the binding cannot be used again.
 */
package com.nhn.android.calendar.ui.main.sticker;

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

public class StickerCategoryAdapter$StickerCategoryViewHolder_ViewBinding implements Unbinder {

    private StickerCategoryAdapter.StickerCategoryViewHolder target;

    private View containerView;

    @UiThread
    public StickerCategoryAdapter$StickerCategoryViewHolder_ViewBinding(StickerCategoryAdapter.StickerCategoryViewHolder target, View view) {
        this.target = target;

        // findRequiredView throws with this field description if the layout lacks the id. This
        // keeps a missing view from surfacing later as a null field.
        View containerView = Utils.findRequiredView(view, R.id.sticker_write_category_image_container, "field 'categoryImageContainer' and method 'onItemClicked'");
        target.categoryImageContainer = containerView;
        // Kept so unbind can remove the click listener that holds the target.
        this.containerView = containerView;
        // The debouncing listener keeps rapid repeat taps from each reaching onItemClicked.
        containerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onItemClicked();
            }
        });

        target.categoryImage = Utils.findRequiredViewAsType(view, R.id.sticker_category_image, "field 'categoryImage'", ImageView.class);
        target.newBadge = Utils.findRequiredView(view, R.id.sticker_category_new_badge, "field 'newBadge'");

        Context context = view.getContext();
        Resources res = context.getResources();

        // Resolved to pixel sizes once at bind time; these int fields are not cleared by unbind.
        target.normalImageSize = res.getDimensionPixelSize(R.dimen.sticker_category_normal_image);
        target.smallImageSize = res.getDimensionPixelSize(R.dimen.sticker_category_small_image);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerCategoryAdapter.StickerCategoryViewHolder target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.categoryImageContainer = null;
        target.categoryImage = null;
        target.newBadge = null;

        // Detaching the listener drops its reference to the old target.
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
