/*
 * Binds every view field of a DayListViewHolder from its item view, attaches debounced click
 * listeners that call the holder's onTodoCheckClicked and onItemClicked, and fills its line colors
 * and margin sizes from resources. unbind may run only once: it nulls the holder's views, then
 * detaches both listeners through the views this class kept in its own fields.
 */
package com.nhn.android.calendar.ui.main.day;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.control.CircleView;
import com.nhn.android.calendar.ui.main.day.file.FileImageLayout;
import com.nhn.android.calendar.ui.views.TodoCheckedLottieView;

public class DayPageAdapter$DayListViewHolder_ViewBinding implements Unbinder {
  private DayPageAdapter.DayListViewHolder target;

  /**
   * Kept only so unbind can remove the click listener, since the holder has no field for this
   * view.
   */
  private View dayItemView;

  private View todoCheckView;

  @UiThread
  public DayPageAdapter$DayListViewHolder_ViewBinding(final DayPageAdapter.DayListViewHolder target,
      View source) {
    this.target = target;

    // Reused for the two views that also carry click methods.
    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.colorCircleView = Utils.findRequiredViewAsType(source, R.id.color_circle_view, "field 'colorCircleView'", CircleView.class);
    target.currentColorCircleView = Utils.findRequiredViewAsType(source, R.id.current_color_circle_view, "field 'currentColorCircleView'", LottieAnimationView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.sticker = Utils.findRequiredViewAsType(source, R.id.sticker, "field 'sticker'", ImageView.class);
    // Found untyped first because this one view serves both a field and a click method; castView
    // then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.todo_check_view, "field 'todoCheck' and method 'onTodoCheckClicked'");
    target.todoCheck = Utils.castView(view, R.id.todo_check_view, "field 'todoCheck'", TodoCheckedLottieView.class);
    todoCheckView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a rapid double tap reaches the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTodoCheckClicked();
      }
    });
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.inviteeIcon = Utils.findRequiredViewAsType(source, R.id.invitee_icon, "field 'inviteeIcon'", ImageView.class);
    target.topPadding = Utils.findRequiredView(source, R.id.top_padding, "field 'topPadding'");
    target.bottomPadding = Utils.findRequiredView(source, R.id.bottom_padding, "field 'bottomPadding'");
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.rightLayout = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout'");
    target.highlightView = Utils.findRequiredView(source, R.id.highlight_view, "field 'highlightView'");
    target.fileCount = Utils.findRequiredViewAsType(source, R.id.file_count, "field 'fileCount'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.fileImageLayout, "field 'imageLayout'", FileImageLayout.class);
    target.memo = Utils.findRequiredViewAsType(source, R.id.memo, "field 'memo'", TextView.class);
    // This view is bound only for its click method, so no holder field receives it.
    view = Utils.findRequiredView(source, R.id.day_view_item, "method 'onItemClicked'");
    dayItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
    // The context comes from the item view, so colors and sizes follow its theme and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Colors resolve to ARGB ints here; the holder picks one of the two for the bottom line on
    // each bind.
    target.grayLineColor = ContextCompat.getColor(context, R.color.theme_sub_info_alpha_25);
    target.faintGrayLineColor = ContextCompat.getColor(context, R.color.theme_sub_info_alpha_15);
    // Dimension resources become whole pixels for the current display density.
    target.topMargin = res.getDimensionPixelSize(R.dimen.day_view_item_top_margin);
    target.firstItemTopMargin = res.getDimensionPixelSize(R.dimen.day_view_first_item_top_margin);
    target.firstItemTopMarginWithBriefing = res.getDimensionPixelSize(R.dimen.day_view_first_item_top_margin_with_briefing);
    target.bottomMargin = res.getDimensionPixelSize(R.dimen.day_view_bottom_padding);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayPageAdapter.DayListViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.colorCircleView = null;
    target.currentColorCircleView = null;
    target.description = null;
    target.sticker = null;
    target.todoCheck = null;
    target.topLine = null;
    target.bottomLine = null;
    target.inviteeIcon = null;
    target.topPadding = null;
    target.bottomPadding = null;
    target.contentLayout = null;
    target.rightLayout = null;
    target.highlightView = null;
    target.fileCount = null;
    target.imageLayout = null;
    target.memo = null;

    // Listeners are removed last, through the views kept in this class, after the holder's own
    // references are already null.
    todoCheckView.setOnClickListener(null);
    todoCheckView = null;
    dayItemView.setOnClickListener(null);
    dayItemView = null;
  }
}
