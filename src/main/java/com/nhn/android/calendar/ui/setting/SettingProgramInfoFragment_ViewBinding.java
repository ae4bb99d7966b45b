/*
 * Connects the program information fragment to its layout by binding the version text field and
 * attaching click listeners for its three tappable rows. The constructor must run before unbind(),
 * which clears the field, removes each listener and may run only once.
 */
package com.nhn.android.calendar.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingProgramInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null value marks the bindings as already cleared.
     */
    private SettingProgramInfoFragment target;

    private View viewRecentlyVersion;

    private View viewMobileWeb;

    private View viewAllApplications;

    /**
     * Must run on the UI thread; a missing view or a view of the wrong type makes a lookup throw
     * while the fragment view is being set up.
     */
    @UiThread
    public SettingProgramInfoFragment_ViewBinding(final SettingProgramInfoFragment target,
            View source) {
        this.target = target;

        View view;
        // The version row is bound both as the recentlyVersion field and as the view that starts
        // onRecentlyVersionClicked.
        view = Utils.findRequiredView(source, R.id.recently_version, "field 'recentlyVersion' and method 'onRecentlyVersionClicked'");
        target.recentlyVersion = Utils.castView(view, R.id.recently_version, "field 'recentlyVersion'", TextView.class);
        viewRecentlyVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecentlyVersionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.move_naver_mobile_web, "method 'onNaverMobileWebClicked'");
        viewMobileWeb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNaverMobileWebClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.show_all_applications, "method 'onNaverAllAppClicked'");
        viewAllApplications = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNaverAllAppClicked();
            }
        });
    }

    /**
     * Subclasses overriding this must call super so the field and all three listeners are cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingProgramInfoFragment target = this.target;
        // A second call throws because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recentlyVersion = null;

        viewRecentlyVersion.setOnClickListener(null);
        viewRecentlyVersion = null;
        viewMobileWeb.setOnClickListener(null);
        viewMobileWeb = null;
        viewAllApplications.setOnClickListener(null);
        viewAllApplications = null;
    }
}
