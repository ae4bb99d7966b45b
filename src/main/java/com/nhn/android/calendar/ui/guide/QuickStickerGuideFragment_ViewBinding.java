/*
 * Connects QuickStickerGuideFragment to its inflated layout. The constructor looks up the two view
 * fields and the confirm and skip buttons by id, failing if any is missing, and routes button
 * clicks to the fragment's handlers. unbind reverses this by clearing the fields and listeners,
 * and it may run only once.
 */
package com.nhn.android.calendar.ui.guide;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.calendar.R;

public class QuickStickerGuideFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; null once unbind has run.
   */
  private QuickStickerGuideFragment target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View confirmView;

  private View skipView;

  @UiThread
  public QuickStickerGuideFragment_ViewBinding(final QuickStickerGuideFragment target, View source) {
    this.target = target;

    View view;
    target.coachMarkView = Utils.findRequiredView(source, R.id.sticker_write_coach_mark_container, "field 'coachMarkView'");
    target.lottieSticker = Utils.findRequiredViewAsType(source, R.id.sticker_lottie_emoji, "field 'lottieSticker'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.sticker_write_confirm, "method 'onConfirmClicked'");
    confirmView = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession,
    // so a fast double tap runs onConfirmClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker_write_skip, "method 'onSkipClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSkipClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickStickerGuideFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coachMarkView = null;
    target.lottieSticker = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
