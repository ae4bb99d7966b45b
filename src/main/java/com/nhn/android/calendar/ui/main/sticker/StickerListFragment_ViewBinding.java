/*
 * Binds the fragment's four views by id and wires the overlay and bookmark button clicks to its
 * handlers, keeping the two clickable views so unbind can detach their listeners. The views must
 * exist in the source layout, otherwise the lookups throw; unbind nulls the fragment fields and
 * may run only once.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class StickerListFragment_ViewBinding implements Unbinder {
  private StickerListFragment fragment;

  private View bookmarkLayoutView;

  private View bookmarkButtonView;

  @UiThread
  public StickerListFragment_ViewBinding(final StickerListFragment fragment, View source) {
    this.fragment = fragment;

    fragment.stickerRecyclerView = Utils.findRequiredViewAsType(source, R.id.sticker_recycler_view, "field 'stickerRecyclerView'", RecyclerView.class);
    fragment.stickerImage = Utils.findRequiredViewAsType(source, R.id.sticker_image, "field 'stickerImage'", ImageView.class);
    // One lookup serves both the bookmarkLayout field and the click listener of
    // onClickBookmarkLayout.
    View bookmarkLayout = Utils.findRequiredView(source, R.id.sticker_bookmark_layout, "field 'bookmarkLayout' and method 'onClickBookmarkLayout'");
    fragment.bookmarkLayout = Utils.castView(bookmarkLayout, R.id.sticker_bookmark_layout, "field 'bookmarkLayout'", ViewGroup.class);
    bookmarkLayoutView = bookmarkLayout;
    // Debouncing drops taps that arrive too soon after a previous one, so quick repeated taps do
    // not run the handler twice.
    bookmarkLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClickBookmarkLayout();
      }
    });
    View bookmarkButton = Utils.findRequiredView(source, R.id.sticker_bookmark_button, "field 'bookmarkButton' and method 'onClickBookmarkImage'");
    fragment.bookmarkButton = Utils.castView(bookmarkButton, R.id.sticker_bookmark_button, "field 'bookmarkButton'", ImageButton.class);
    bookmarkButtonView = bookmarkButton;
    bookmarkButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClickBookmarkImage();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    StickerListFragment fragment = this.fragment;
    // The fragment reference doubles as a bound flag, so a second unbind throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.stickerRecyclerView = null;
    fragment.stickerImage = null;
    fragment.bookmarkLayout = null;
    fragment.bookmarkButton = null;

    // Listeners are removed so the views no longer call into the released fragment.
    bookmarkLayoutView.setOnClickListener(null);
    bookmarkLayoutView = null;
    bookmarkButtonView.setOnClickListener(null);
    bookmarkButtonView = null;
  }
}
