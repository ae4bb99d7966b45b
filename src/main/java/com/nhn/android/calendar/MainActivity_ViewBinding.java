/*
 * Assigns MainActivity's view fields from its layout and sends clicks on the two block views to
 * onBlockClicked. Both block_view and block_up_view call the same no-argument handler, so it
 * cannot tell which one was tapped. The other seven fields are plain required lookups, and three
 * of them are checked against RelativeLayout, TextView or DrawerLayout. unbind clears every field
 * and both listeners, and it throws if it has already run.
 */
package com.nhn.android.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which turns a repeated unbind into an exception.
     */
    private MainActivity target;

    private View blockClickView;

    private View blockUpClickView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the decor view, so this must run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Throws if block_view is missing from the layout; the error text names both the field and
        // the handler.
        view = Utils.findRequiredView(source, R.id.block_view, "field 'blockView' and method 'onBlockClicked'");
        target.blockView = view;
        blockClickView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onBlockClicked();
            }
        });
        // Uses the same handler as block_view; the second reference is kept only so unbind can
        // detach it.
        view = Utils.findRequiredView(source, R.id.block_up_view, "field 'blockUpView' and method 'onBlockClicked'");
        target.blockUpView = view;
        blockUpClickView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onBlockClicked();
            }
        });
        target.menuNewIcon = Utils.findRequiredView(source, R.id.menu_new_icon, "field 'menuNewIcon'");
        target.settingNewIcon = Utils.findRequiredView(source, R.id.set_new_icon, "field 'settingNewIcon'");
        // A typed lookup also throws when the found view is not the expected class.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentLayout'", RelativeLayout.class);
        target.monthTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'monthTitle'", TextView.class);
        target.navigationFrame = Utils.findRequiredView(source, R.id.navigation_frame, "field 'navigationFrame'");
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.drawerLeftLayout = Utils.findRequiredView(source, R.id.drawer_left_layout, "field 'drawerLeftLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.blockView = null;
        target.blockUpView = null;
        target.menuNewIcon = null;
        target.settingNewIcon = null;
        target.contentLayout = null;
        target.monthTitle = null;
        target.navigationFrame = null;
        target.drawerLayout = null;
        target.drawerLeftLayout = null;

        // Clearing the listeners stops the views from keeping the activity alive through the
        // captured target.
        blockClickView.setOnClickListener(null);
        blockClickView = null;
        blockUpClickView.setOnClickListener(null);
        blockUpClickView = null;
    }
}
