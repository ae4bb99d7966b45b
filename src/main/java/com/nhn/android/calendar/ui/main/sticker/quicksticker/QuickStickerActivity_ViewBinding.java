/*
 * Looks up QuickStickerActivity's content container and bottom layout, resolves its status bar
 * color from resources, and clears the two view fields on unbind.
 */
package com.nhn.android.calendar.ui.main.sticker.quicksticker;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class QuickStickerActivity_ViewBinding implements Unbinder {
  private QuickStickerActivity activity;

  @UiThread
  public QuickStickerActivity_ViewBinding(QuickStickerActivity target) {
    // With no explicit source, views are found through the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickStickerActivity_ViewBinding(QuickStickerActivity target, View source) {
    this.activity = target;

    target.stickerMainContentContainer = Utils.findRequiredView(source, R.id.sticker_main_content_container, "field 'stickerMainContentContainer'");
    target.stickerBottomLayout = Utils.findRequiredView(source, R.id.sticker_bottom_layout, "field 'stickerBottomLayout'");
    Context context = source.getContext();
    // The color is resolved once, at bind time, from the source view's context; unbind leaves this
    // primitive field as it is.
    target.statusBarColor = ContextCompat.getColor(context, R.color.theme_background);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickStickerActivity activity = this.activity;
    // The activity reference is cleared on the first unbind, so a second call throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;

      activity.stickerMainContentContainer = null;
      activity.stickerBottomLayout = null;
    }
  }
}
