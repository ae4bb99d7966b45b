/*
 * Binds TutorialFragment's views, listeners and resources from an inflated layout root, and undoes
 * all of it in unbind. The constructor looks up each required view by id and stores it in the
 * fragment's fields. It attaches a page-change listener to the pager and click listeners to the
 * start and skip buttons, then reads the indicator color and three pixel dimensions. It keeps its
 * own references to the views that received listeners so that unbind can detach them after
 * clearing the fragment's fields. A second unbind throws IllegalStateException.
 */
package com.nhn.android.calendar.ui.tutorial;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.views.OvalView;

public class TutorialFragment_ViewBinding implements Unbinder {

    /**
     * Non-null only while bound; unbind clears it first, which is how a repeated unbind is
     * detected.
     */
    private TutorialFragment target;

    private View pageChangeView;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private View startButtonView;
    private View skipView;

    @UiThread
    public TutorialFragment_ViewBinding(final TutorialFragment target, View source) {
        this.target = target;

        View view;
        // The message names the field and the method, and it is reported when the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
        target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);

        pageChangeView = view;
        // Saved together with its view so that unbind can remove it from the pager.
        pageChangeListener = new TutorialPageChangeListener(this, target);
        ((ViewPager) view).addOnPageChangeListener(pageChangeListener);

        view = Utils.findRequiredView(source, R.id.start_button, "field 'startButton' and method 'onSkipClicked'");
        target.startButton = view;

        startButtonView = view;
        // The start button and the skip button each get their own listener, built with this
        // binding and the fragment.
        view.setOnClickListener(new TutorialStartClickListener(this, target));

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);

        view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onSkipClicked'");
        target.skip = view;

        skipView = view;
        view.setOnClickListener(new TutorialSkipClickListener(this, target));

        target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
        // This argument order fixes the order of pageIcons, which the indicator updates rely on.
        target.pageIcons = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.page_indicator1, "field 'pageIcons'", OvalView.class),
                Utils.findRequiredViewAsType(source, R.id.page_indicator2, "field 'pageIcons'", OvalView.class),
                Utils.findRequiredViewAsType(source, R.id.page_indicator3, "field 'pageIcons'", OvalView.class),
                Utils.findRequiredViewAsType(source, R.id.page_indicator4, "field 'pageIcons'", OvalView.class));

        // Colors and sizes are resolved through the layout's own context, so they follow its
        // configuration.
        Context context = source.getContext();

        Resources res = context.getResources();
        target.indicatorColor = ContextCompat.getColor(context, R.color.tutorial_indicator_color);
        target.defaultIndicatorSize = res.getDimensionPixelSize(R.dimen.tutorial_default_indicator);
        target.selectIndicatorSize = res.getDimensionPixelSize(R.dimen.tutorial_selected_indicator);
        target.bottomHeight = res.getDimensionPixelSize(R.dimen.tutorial_bottom_layout_height);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorialFragment target = this.target;
        // Reads and then nulls the target, so only the first call passes this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fragment's view fields are cleared before the listeners are detached. The detach
        // uses this binding's saved view references, because the fragment's fields are already
        // null.
        target.viewPager = null;
        target.startButton = null;
        target.title = null;
        target.description = null;
        target.skip = null;
        target.bottomLayout = null;
        target.pageIcons = null;

        ((ViewPager) pageChangeView).removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = null;
        pageChangeView = null;
        startButtonView.setOnClickListener(null);
        startButtonView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
