/*
 * Looks up the tooltip image in the dialog's view, stores it in the fragment's field and routes
 * taps on it to onTooltipClicked. unbind undoes both, and it may run only once.
 */
package com.nhn.android.calendar.ui.main.sticker.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class StickerTooltipDialogFragment_ViewBinding implements Unbinder {
    private StickerTooltipDialogFragment fragment;

    private View tooltipView;

    @UiThread
    public StickerTooltipDialogFragment_ViewBinding(final StickerTooltipDialogFragment fragment, View source) {
        this.fragment = fragment;

        // findRequiredView throws if the layout has no R.id.tool_tip; the description string names
        // the field and method in that error.
        View tooltipView = Utils.findRequiredView(source, R.id.tool_tip, "field 'toolTipImage' and method 'onTooltipClicked'");
        fragment.toolTipImage = Utils.castView(tooltipView, R.id.tool_tip, "field 'toolTipImage'", ImageView.class);
        this.tooltipView = tooltipView;
        // The debouncing listener ignores taps that repeat in quick succession, so one tap does
        // not post the finished event twice.
        tooltipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onTooltipClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerTooltipDialogFragment fragment = this.fragment;
        // A null fragment means unbind already ran; a second call throws rather than doing
        // nothing.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;

            fragment.toolTipImage = null;

            // Removing the listener also drops the anonymous listener's hold on the fragment.
            this.tooltipView.setOnClickListener(null);
            this.tooltipView = null;
        }
    }
}
