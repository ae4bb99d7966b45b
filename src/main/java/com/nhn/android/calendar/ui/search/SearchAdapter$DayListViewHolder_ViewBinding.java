/*
 * Wires a DayListViewHolder to its row layout. The constructor looks up each required child view
 * by id, casts it to the field's type and stores it in the holder. It also attaches debounced
 * click listeners that call the holder's onTodoCheckClicked and onItemClicked, and reads theme
 * colors and pixel sizes from the view's context into the holder's int fields. unbind reverses
 * this by nulling the holder's view fields and detaching both listeners; it works once, since a
 * second call finds target already null and throws.
 */
package com.nhn.android.calendar.ui.search;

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
import com.nhn.android.calendar.ui.views.TodoCheckedLottieView;

public class SearchAdapter$DayListViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private SearchAdapter.DayListViewHolder target;
    /**
     * The check view and the whole-row view are kept here only so unbind can remove their click
     * listeners; the holder itself has no field for the row view.
     */
    private View todoCheckView;
    private View dayViewItem;

    @UiThread
    public SearchAdapter$DayListViewHolder_ViewBinding(final SearchAdapter.DayListViewHolder finder, View view) {
        this.target = finder;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted text names the field in that error message.
        finder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        finder.colorCircleView = Utils.findRequiredViewAsType(view, R.id.color_circle_view, "field 'colorCircleView'", CircleView.class);
        finder.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView.class);
        finder.memo = Utils.findRequiredViewAsType(view, R.id.memo, "field 'memo'", TextView.class);
        finder.fileCount = Utils.findRequiredViewAsType(view, R.id.file_count, "field 'fileCount'", TextView.class);
        finder.inviteeCount = Utils.findRequiredViewAsType(view, R.id.invitee_count, "field 'inviteeCount'", TextView.class);
        finder.sticker = Utils.findRequiredViewAsType(view, R.id.sticker, "field 'sticker'", ImageView.class);
        // One view serves as both a field and a click target, so it is looked up untyped and then
        // cast, letting the same View reference carry the listener.
        View checkView = Utils.findRequiredView(view, R.id.todo_check_view, "field 'todoCheck' and method 'onTodoCheckClicked'");
        finder.todoCheck = Utils.castView(checkView, R.id.todo_check_view, "field 'todoCheck'", TodoCheckedLottieView.class);
        this.todoCheckView = checkView;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has
        // run again after the previous one, so a fast double tap reaches onTodoCheckClicked only
        // once.
        checkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                finder.onTodoCheckClicked();
            }
        });
        finder.topLine = Utils.findRequiredView(view, R.id.top_line, "field 'topLine'");
        finder.bottomLine = Utils.findRequiredView(view, R.id.bottom_line, "field 'bottomLine'");
        finder.currentColorCircleView = Utils.findRequiredViewAsType(view, R.id.current_color_circle_view, "field 'currentColorCircleView'", LottieAnimationView.class);
        finder.fileImageLayout = Utils.findRequiredView(view, R.id.fileImageLayout, "field 'fileImageLayout'");
        finder.topPadding = Utils.findRequiredView(view, R.id.top_padding, "field 'topPadding'");
        finder.bottomPadding = Utils.findRequiredView(view, R.id.bottom_padding, "field 'bottomPadding'");
        // The row root is used only for clicks, so no holder field receives it.
        View itemClickView = Utils.findRequiredView(view, R.id.day_view_item, "method 'onItemClicked'");
        this.dayViewItem = itemClickView;
        itemClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                finder.onItemClicked();
            }
        });
        Context context = view.getContext();
        Resources resources = context.getResources();
        // Colors and sizes are resolved through the row view's context, so they follow its current
        // theme; colors become ARGB ints and dimensions whole pixels.
        finder.grayLineColor = ContextCompat.getColor(context, R.color.theme_sub_info_alpha_25);
        finder.faintGrayLineColor = ContextCompat.getColor(context, R.color.theme_sub_info_alpha_15);
        finder.topMargin = resources.getDimensionPixelSize(R.dimen.day_view_item_top_margin);
        finder.firstItemTopMargin = resources.getDimensionPixelSize(R.dimen.day_view_first_item_top_margin);
        finder.bottomMargin = resources.getDimensionPixelSize(R.dimen.day_view_bottom_padding);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SearchAdapter.DayListViewHolder dayListViewHolder = this.target;
        if (dayListViewHolder == null) {
            // Guards against a second unbind: target is cleared just below, so a repeated call
            // throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        dayListViewHolder.content = null;
        dayListViewHolder.colorCircleView = null;
        dayListViewHolder.description = null;
        dayListViewHolder.memo = null;
        dayListViewHolder.fileCount = null;
        dayListViewHolder.inviteeCount = null;
        dayListViewHolder.sticker = null;
        dayListViewHolder.todoCheck = null;
        dayListViewHolder.topLine = null;
        dayListViewHolder.bottomLine = null;
        dayListViewHolder.currentColorCircleView = null;
        dayListViewHolder.fileImageLayout = null;
        dayListViewHolder.topPadding = null;
        dayListViewHolder.bottomPadding = null;
        // Removing the listeners drops the anonymous listeners' references to the holder, so the
        // views no longer call back into it.
        this.todoCheckView.setOnClickListener(null);
        this.todoCheckView = null;
        this.dayViewItem.setOnClickListener(null);
        this.dayViewItem = null;
    }
}
