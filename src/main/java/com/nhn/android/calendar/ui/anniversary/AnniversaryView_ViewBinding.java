/*
 * Binds one anniversary row holder: it finds the sticker, title, date, today and D-day views in
 * the row layout and reads the item top margin in pixels. unbind releases the five view references
 * and can run once per binding.
 */
package com.nhn.android.calendar.ui.anniversary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class AnniversaryView_ViewBinding implements Unbinder {
    private AnniversaryView view;

    @UiThread
    public AnniversaryView_ViewBinding(AnniversaryView view, View source) {
        this.view = view;
        view.sticker = Utils.findRequiredViewAsType(source, R.id.anniversary_view_list_row_sticker, "field 'sticker'", ImageView.class);
        view.title = Utils.findRequiredViewAsType(source, R.id.anniversary_view_list_row_title, "field 'title'", TextView.class);
        view.date = Utils.findRequiredViewAsType(source, R.id.anniversary_view_list_row_date, "field 'date'", TextView.class);
        view.today = Utils.findRequiredViewAsType(source, R.id.anniversary_view_list_row_remain_today, "field 'today'", TextView.class);
        view.dday = Utils.findRequiredViewAsType(source, R.id.anniversary_view_list_row_remain_dday, "field 'dday'", TextView.class);

        // getDimensionPixelSize rounds the dimension to whole pixels, giving at least 1 for any
        // nonzero size.
        view.topMargin = source.getContext().getResources().getDimensionPixelSize(R.dimen.anniversary_item_top_margin);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The binding drops its holder before clearing the fields, so a second unbind finds null
        // and throws.
        if (view == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        AnniversaryView target = view;
        view = null;

        target.sticker = null;
        target.title = null;
        target.date = null;
        target.today = null;
        target.dday = null;
    }
}
