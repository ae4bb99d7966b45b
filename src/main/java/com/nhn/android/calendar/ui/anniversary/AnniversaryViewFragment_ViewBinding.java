/*
 * Binds the fragment's annotated fields. It finds the list and empty-state views in the inflated
 * layout, and resolves the anniversary color and the two margin dimensions into pixel values.
 * unbind clears the view references, and only once.
 */
package com.nhn.android.calendar.ui.anniversary;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class AnniversaryViewFragment_ViewBinding implements Unbinder {
    private AnniversaryViewFragment fragment;

    @UiThread
    public AnniversaryViewFragment_ViewBinding(AnniversaryViewFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // holds another view type.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.anniversary_list, "field 'recyclerView'", RecyclerView.class);
        fragment.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);

        Resources res = source.getContext().getResources();

        fragment.defaultAnniversaryColor = ContextCompat.getColor(source.getContext(),
                R.color.anniversary_color);

        fragment.topMargin = res.getDimensionPixelSize(R.dimen.anniversary_top_margin);
        fragment.bottomMargin = res.getDimensionPixelSize(R.dimen.anniversary_bottom_margin);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The holder reference is cleared on the first unbind, so a second call throws instead of
        // clearing again.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        AnniversaryViewFragment target = fragment;
        fragment = null;

        // Only the view references are cleared; the color and margin ints keep their values.
        target.recyclerView = null;
        target.emptyView = null;
    }
}
