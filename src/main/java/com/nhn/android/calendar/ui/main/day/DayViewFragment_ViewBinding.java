/*
 * Fills DayViewFragment's view and resource fields from the inflated layout and forwards the
 * pager's page-selected callback to fragment.onPageSelected; unbind reverses this. The two colors
 * and the header height are resolved once here, so later resource changes are not seen until views
 * are bound again.
 */
package com.nhn.android.calendar.ui.main.day;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class DayViewFragment_ViewBinding implements Unbinder {
  private DayViewFragment fragment;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener pageChangeListener;

  @UiThread
  public DayViewFragment_ViewBinding(final DayViewFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // Fails if the layout has no pager; the description text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
    fragment.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; the scroll-progress and scroll-state callbacks are empty.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        fragment.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    fragment.dayHeaderView = Utils.findRequiredViewAsType(source, R.id.day_view_header, "field 'dayHeaderView'", DayHeaderView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    fragment.dayBackgroundColor = ContextCompat.getColor(context, R.color.theme_background);
    fragment.dayBackgroundSubColor = ContextCompat.getColor(context, R.color.theme_cal_sub);
    fragment.dayHeaderHeight = res.getDimensionPixelSize(R.dimen.day_header_height);
  }

  /**
   * A second call throws IllegalStateException because the first one nulls fragment. Afterwards
   * the fragment's pager and header fields are null, which its null checks rely on, and the
   * removed listener no longer calls into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    DayViewFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.viewPager = null;
    fragment.dayHeaderView = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    viewPagerView = null;
  }
}
