/*
 * Wires a place search row to its PlaceSearchAdapter.ViewHolder. The constructor looks up three
 * required views by id, casts them into the holder's fields, and routes clicks on the row root to
 * the holder's onItemClicked through a debouncing listener. unbind undoes every one of these
 * assignments. It can run only once per constructed binding.
 */
package com.nhn.android.calendar.ui.write;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class PlaceSearchAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is what makes a second unbind detectable.
     */
    private PlaceSearchAdapter.ViewHolder target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View itemRootView;

    @UiThread
    public PlaceSearchAdapter$ViewHolder_ViewBinding(final PlaceSearchAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not of the given class. The quoted
        // description names the field in that error.
        target.mapIcon = Utils.findRequiredViewAsType(source, R.id.place_search_map_icon, "field 'mapIcon'", ImageView.class);
        target.placeName = Utils.findRequiredViewAsType(source, R.id.place_search_result_name, "field 'placeName'", TextView.class);
        target.placeAddress = Utils.findRequiredViewAsType(source, R.id.place_search_result_address, "field 'placeAddress'", TextView.class);

        // The description names the bound method for the error raised when the root id is missing.
        itemRootView = Utils.findRequiredView(source, R.id.place_search_item_root, "method 'onItemClicked'");
        itemRootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PlaceSearchAdapter.ViewHolder target = this.target;
        // A second call finds target already cleared and throws, so unbinding is one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapIcon = null;
        target.placeName = null;
        target.placeAddress = null;

        // Removing the listener drops the anonymous class's captured reference to target.
        itemRootView.setOnClickListener(null);
        itemRootView = null;
    }
}
