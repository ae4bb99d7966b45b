/*
 * Connects MapViewFragment's view fields and click handlers to the views of its inflated layout,
 * then clears them on unbind. The constructor looks up each required view by id, assigns the typed
 * fields, and gives the search, center, more and back views debouncing click listeners that
 * forward to the fragment's handlers. unbind nulls the fragment's view fields, detaches those four
 * listeners and drops its own references, and it can run only once.
 */
package com.nhn.android.calendar.ui.write;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class MapViewFragment_ViewBinding implements Unbinder {
    private MapViewFragment target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View searchButtonView;
    private View mapCenterView;
    private View moreView;
    private View backView;

    @UiThread
    public MapViewFragment_ViewBinding(final MapViewFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the quoted field or method when the
        // id is missing, and castView also checks the view's type.
        target.header = Utils.findRequiredViewAsType(source, R.id.write_header, "field 'header'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.view_map_search, "field 'searchButton' and method 'onClickSearch'");
        target.searchButton = Utils.castView(view, R.id.view_map_search, "field 'searchButton'", ImageView.class);
        searchButtonView = view;
        // Clicks pass through DebouncingOnClickListener and then reach the fragment's annotated
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickSearch(clickedView);
            }
        });
        target.webViewHolder = Utils.findRequiredViewAsType(source, R.id.view_map_webview_holder, "field 'webViewHolder'", FrameLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.view_map_webview, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.view_map_center, "field 'mapCenterButton' and method 'onClickCenter'");
        target.mapCenterButton = Utils.castView(view, R.id.view_map_center, "field 'mapCenterButton'", ImageView.class);
        mapCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCenter(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_map_more, "method 'onClickMore'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickMore(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_map_back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBack(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapViewFragment target = this.target;
        // A second unbind throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.searchButton = null;
        target.webViewHolder = null;
        target.webView = null;
        target.mapCenterButton = null;

        // Detaching the listeners removes the views' references to the fragment through the
        // anonymous listeners.
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        mapCenterView.setOnClickListener(null);
        mapCenterView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
