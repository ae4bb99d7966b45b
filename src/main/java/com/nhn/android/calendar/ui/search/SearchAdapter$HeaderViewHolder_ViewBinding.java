/*
 * Binds a HeaderViewHolder to its layout. The constructor fills the date text, top line and search
 * line from required child views, and reads two line colors and the header top margin from
 * resources into the holder. unbind nulls only the three view fields and leaves the resolved ints;
 * a second call throws.
 */
package com.nhn.android.calendar.ui.search;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SearchAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private SearchAdapter.HeaderViewHolder target;

    @UiThread
    public SearchAdapter$HeaderViewHolder_ViewBinding(SearchAdapter.HeaderViewHolder finder, View view) {
        this.target = finder;
        finder.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
        finder.topLine = Utils.findRequiredView(view, R.id.top_line, "field 'topLine'");
        finder.searchLine = Utils.findRequiredView(view, R.id.search_line, "field 'searchLine'");
        Context context = view.getContext();
        Resources resources = context.getResources();
        // These two colors are the alternatives HeaderViewHolder.bind chooses between for its top
        // line.
        finder.grayLine = ContextCompat.getColor(context, R.color.theme_line_sub_info_alpha_40);
        finder.blackLine = ContextCompat.getColor(context, R.color.theme_line_sub_info_alpha_100);
        finder.headerTopMargin = resources.getDimensionPixelSize(R.dimen.search_header_top_margin);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SearchAdapter.HeaderViewHolder headerViewHolder = this.target;
        if (headerViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        headerViewHolder.date = null;
        headerViewHolder.topLine = null;
        headerViewHolder.searchLine = null;
    }
}
