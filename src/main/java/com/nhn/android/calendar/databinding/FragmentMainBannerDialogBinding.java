/*
 * Binds the main banner dialog layout, holding its ConstraintLayout root plus two text views and
 * an image view found by id. Inflation goes through bind, which resolves the three children in a
 * fixed order and stops at the first one missing. It then turns that id into a resource name for
 * the NullPointerException message. The field names differ from the ids: mainBannerClose feeds
 * closeText, mainBannerImage feeds bannerImage and mainBannerSkip feeds skipText.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class FragmentMainBannerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView closeText;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatTextView skipText;

  private FragmentMainBannerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView closeText, @NonNull AppCompatImageView bannerImage,
      @NonNull AppCompatTextView skipText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.bannerImage = bannerImage;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBannerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBannerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_banner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBannerDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run close, image, skip; for example, if both mainBannerImage and mainBannerSkip are
      // absent, id still holds mainBannerImage when the block is left, so only that name is
      // reported.
      id = R.id.mainBannerClose;
      AppCompatTextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.mainBannerImage;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.mainBannerSkip;
      AppCompatTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      return new FragmentMainBannerDialogBinding((ConstraintLayout) rootView, closeText,
          bannerImage, skipText);
    }
    // getResourceName yields the package:type/name form of the id, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
