/*
 * Assigns GuideActivity's view fields from its layout and routes clicks on the two button
 * containers and the start button to its handlers. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. Every lookup is required: a
 * missing id or wrong type throws at bind time with a message naming the field. unbind nulls the
 * fields and removes the three click listeners, and it may run only once.
 */
package com.nhn.android.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind be detected.
   */
  private GuideActivity target;

  private View prevContainerView;

  private View nextContainerView;

  private View startButtonView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guide_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.guide_prev_button_container, "field 'prevContainer' and method 'onClickGuideButton'");
    target.prevContainer = view;
    prevContainerView = view;
    // Passes the clicked view on, so onClickGuideButton can switch on its id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClickGuideButton(p0);
      }
    });
    target.prevButton = Utils.findRequiredView(source, R.id.guide_prev_button, "field 'prevButton'");
    view = Utils.findRequiredView(source, R.id.guide_next_button_container, "field 'nextContainer' and method 'onClickGuideButton'");
    target.nextContainer = view;
    nextContainerView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClickGuideButton(p0);
      }
    });
    target.nextButton = Utils.findRequiredView(source, R.id.guide_next_button, "field 'nextButton'");
    view = Utils.findRequiredView(source, R.id.start_calendar_button, "field 'guideStartText' and method 'onClickStartCalendar'");
    // The start view must be a Button, or castView throws.
    target.guideStartText = Utils.castView(view, R.id.start_calendar_button, "field 'guideStartText'", Button.class);
    startButtonView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClickStartCalendar(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.prevContainer = null;
    target.prevButton = null;
    target.nextContainer = null;
    target.nextButton = null;
    target.guideStartText = null;

    // Removing the listeners drops the views' references to the anonymous listeners that capture
    // the activity.
    prevContainerView.setOnClickListener(null);
    prevContainerView = null;
    nextContainerView.setOnClickListener(null);
    nextContainerView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
