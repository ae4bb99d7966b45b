/*
 * Binds StickerConfirmFragment's views and click handlers from an inflated layout. The constructor
 * finds each required view by id, casts it into the matching fragment field, and gives seven of
 * them a debouncing click listener that calls a fragment method. It also reads the theme
 * background color once. It keeps its own references to the clickable views, so unbind can later
 * null the fragment fields and detach those listeners; unbind may run only once per binding.
 */
package com.nhn.android.calendar.ui.main.sticker.quicksticker;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.views.StickerEditText;

public class StickerConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private StickerConfirmFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; each clickable view has one such
   * field, separate from the fragment's own fields.
   */
  private View confirmView;

  private View bookmarkView;

  private View messageView;

  private View cancelView;

  private View backView;

  private View modifyIconView;

  private View modifyTooltipLayoutView;

  @UiThread
  public StickerConfirmFragment_ViewBinding(final StickerConfirmFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field and method in that error. The same view serves as both the confirmButton field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onStickerWriteClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onStickerWriteClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStickerWriteClicked();
      }
    });
    target.stickerImage = Utils.findRequiredViewAsType(source, R.id.sticker_image, "field 'stickerImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bookmark_image_button, "field 'bookmarkButton' and method 'onBookmarkImageClicked'");
    target.bookmarkButton = Utils.castView(view, R.id.bookmark_image_button, "field 'bookmarkButton'", ImageButton.class);
    bookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookmarkImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onMessageClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", StickerEditText.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessageClicked();
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.sticker_date, "field 'date'", TextView.class);
    // contentLayout, cancelButton, backButton, modifyTooltip and modifyTooltipLayout are plain
    // View fields, so they are assigned without a cast.
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onStickerWriteCancel'");
    target.cancelButton = view;
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStickerWriteCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackClicked'");
    target.backButton = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_modify_icon, "field 'modifyIcon' and method 'onModifyIconClicked'");
    target.modifyIcon = Utils.castView(view, R.id.message_modify_icon, "field 'modifyIcon'", ImageView.class);
    modifyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModifyIconClicked();
      }
    });
    target.selectionTooltip = Utils.findRequiredViewAsType(source, R.id.selection_tooltip, "field 'selectionTooltip'", TextView.class);
    target.modifyTooltip = Utils.findRequiredView(source, R.id.modify_tooltip, "field 'modifyTooltip'");
    view = Utils.findRequiredView(source, R.id.modify_tooltip_layout, "field 'modifyTooltipLayout' and method 'onModifyTooltipClicked'");
    target.modifyTooltipLayout = view;
    modifyTooltipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModifyTooltipClicked();
      }
    });
    // The color is read once at bind time from the source view's context, so backgroundColor does
    // not follow a theme change made after binding.
    Context context = source.getContext();
    target.backgroundColor = ContextCompat.getColor(context, R.color.theme_background);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerConfirmFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is already null by then.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so if a later step throws, the binding still counts as
    // released and a retry throws.
    this.target = null;

    // backgroundColor is an int and is left unchanged.
    target.confirmButton = null;
    target.stickerImage = null;
    target.bookmarkButton = null;
    target.message = null;
    target.date = null;
    target.contentLayout = null;
    target.cancelButton = null;
    target.backButton = null;
    target.modifyIcon = null;
    target.selectionTooltip = null;
    target.modifyTooltip = null;
    target.modifyTooltipLayout = null;

    // Listeners are removed from the saved view references, not through the fragment fields nulled
    // above.
    confirmView.setOnClickListener(null);
    confirmView = null;
    bookmarkView.setOnClickListener(null);
    bookmarkView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    backView.setOnClickListener(null);
    backView = null;
    modifyIconView.setOnClickListener(null);
    modifyIconView = null;
    modifyTooltipLayoutView.setOnClickListener(null);
    modifyTooltipLayoutView = null;
  }
}
