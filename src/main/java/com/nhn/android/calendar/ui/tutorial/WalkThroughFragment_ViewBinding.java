/*
 * Connects WalkThroughFragment to its inflated layout. It finds each required view, casting where
 * a field has a narrower type, collects the four page indicators in order, and reads the indicator
 * color and dimensions once. It also installs the listeners that turn pager selection and button
 * clicks into calls on the fragment. unbind reverses this: it nulls every view field, detaches
 * each listener from the views it kept, and clears the target so that a second unbind throws
 * IllegalStateException.
 */
package com.nhn.android.calendar.ui.tutorial;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.views.OvalView;

public class WalkThroughFragment_ViewBinding implements Unbinder {
  private WalkThroughFragment target;

  /**
   * Kept only so unbind can detach listeners from these same views after the fragment's fields are
   * nulled.
   */
  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerViewPagerOnPageChangeListener;

  private View startButtonView;

  private View skipView;

  @UiThread
  public WalkThroughFragment_ViewBinding(final WalkThroughFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view_pager; the message names both the field and the method that
    // need it.
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only selection is forwarded; scroll progress and scroll state changes are ignored.
    viewPagerViewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerViewPagerOnPageChangeListener);
    view = Utils.findRequiredView(source, R.id.start_button, "field 'startButton' and method 'onSkipClicked'");
    target.startButton = view;
    startButtonView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not run onSkipClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onSkipClicked'");
    target.skip = view;
    skipView = view;
    // Skip gets its own listener, which calls the same method as start.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    // The list keeps indicator1 to indicator4 in that order; each lookup is required, so none is
    // null and the list holds all four.
    target.pageIcons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.page_indicator1, "field 'pageIcons'", OvalView.class), 
        Utils.findRequiredViewAsType(source, R.id.page_indicator2, "field 'pageIcons'", OvalView.class), 
        Utils.findRequiredViewAsType(source, R.id.page_indicator3, "field 'pageIcons'", OvalView.class), 
        Utils.findRequiredViewAsType(source, R.id.page_indicator4, "field 'pageIcons'", OvalView.class)
    );

    Context context = source.getContext();
    Resources res = context.getResources();
    // The color and dimensions are resolved once here, against the layout's context.
    target.indicatorColor = ContextCompat.getColor(context, R.color.tutorial_indicator_color);
    target.defaultIndicatorSize = res.getDimensionPixelSize(R.dimen.tutorial_default_indicator);
    target.selectIndicatorWidth = res.getDimensionPixelSize(R.dimen.tutorial_selected_indicator_width);
    target.selectIndicatorHeight = res.getDimensionPixelSize(R.dimen.tutorial_selected_indicator_height);
    target.selectIndicatorRadius = res.getDimensionPixelSize(R.dimen.tutorial_selected_indicator_radius);
    target.bottomHeight = res.getDimensionPixelSize(R.dimen.tutorial_bottom_layout_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkThroughFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.startButton = null;
    target.title = null;
    target.description = null;
    target.skip = null;
    target.bottomLayout = null;
    target.pageIcons = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerViewPagerOnPageChangeListener);
    viewPagerViewPagerOnPageChangeListener = null;
    viewPagerView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
