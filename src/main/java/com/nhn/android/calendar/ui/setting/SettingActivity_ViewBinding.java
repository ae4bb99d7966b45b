/*
 * Binds SettingActivity's view fields by id through ButterKnife and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view. Utils.findRequiredView
 * fails when an id is not found, naming the quoted field in its message. unbind clears target
 * first, so a second call throws IllegalStateException.
 */
package com.nhn.android.calendar.ui.setting;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the decor view as the search root, so every id must be in the activity's content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.appbar_layout_container, "field 'toolbarContainer'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.setting_appbar, "field 'toolbar'", Toolbar.class);
        target.layout = Utils.findRequiredView(source, R.id.setting_layout, "field 'layout'");
        target.headerLine = Utils.findRequiredView(source, R.id.header_line, "field 'headerLine'");
        target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields still be cleared after the target reference itself has
        // been nulled.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarContainer = null;
        target.toolbar = null;
        target.layout = null;
        target.headerLine = null;
        target.contentLayout = null;
    }
}
