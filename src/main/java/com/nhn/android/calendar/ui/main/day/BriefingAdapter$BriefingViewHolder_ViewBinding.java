/*
 * Connects a BriefingViewHolder to its item view. The constructor finds the image and message
 * views by id and stores the briefing_height dimension in pixels, and unbind later drops both view
 * references while leaving the stored height in place.
 */
package com.nhn.android.calendar.ui.main.day;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class BriefingAdapter$BriefingViewHolder_ViewBinding implements Unbinder {

    private BriefingAdapter.BriefingViewHolder target;

    @UiThread
    public BriefingAdapter$BriefingViewHolder_ViewBinding(BriefingAdapter.BriefingViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.briefing_image, "field 'image'", ImageView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.briefing_message, "field 'message'", TextView.class);

        Resources res = source.getContext().getResources();
        target.height = res.getDimensionPixelSize(R.dimen.briefing_height);
    }

    @CallSuper
    @Override
    public void unbind() {
        BriefingAdapter.BriefingViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind fails here instead of
        // touching a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.message = null;
    }
}
