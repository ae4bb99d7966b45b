/*
 * Connects a ToolbarControllerImpl to its views and releases them again. The constructor looks up
 * each view field by id in the source view and fails if a view is missing or has the wrong type.
 * unbind drops the target first and then nulls every field, so the controller holds no views
 * afterwards, and a second call throws.
 */
package com.nhn.android.calendar.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.nhn.android.calendar.R;

public class ToolbarControllerImpl_ViewBinding implements Unbinder {

    private ToolbarControllerImpl target;

    @UiThread
    public ToolbarControllerImpl_ViewBinding(ToolbarControllerImpl target, View source) {
        this.target = target;

        // Each required lookup fails at once if the id is absent or the view is not of the
        // expected class.
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lottieNavigation = Utils.findRequiredView(source, R.id.toolbar_lottie_navigation, "field 'lottieNavigation'");
        target.lottieNavigationIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_lottie_navigation_icon, "field 'lottieNavigationIcon'", LottieAnimationView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", CheckedTextView.class);
        target.toolbarTitleContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_title_container, "field 'toolbarTitleContainer'", ViewGroup.class);
        target.toolbarSubTitleContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_sub_title_container, "field 'toolbarSubTitleContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolbarControllerImpl target = this.target;
        // A second unbind finds no target and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarContainer = null;
        target.toolbar = null;
        target.lottieNavigation = null;
        target.lottieNavigationIcon = null;
        target.toolbarTitle = null;
        target.toolbarTitleContainer = null;
        target.toolbarSubTitleContainer = null;
    }
}
