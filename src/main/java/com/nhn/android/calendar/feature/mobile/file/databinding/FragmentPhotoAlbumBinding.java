/*
 * Binds the fragment_photo_album layout, whose RelativeLayout root wraps a required RecyclerView.
 * The root is exposed both through getRoot and as the public rootLayoutSelf field, and both refer
 * to the same object. bind resolves only the RecyclerView by ID and throws NullPointerException
 * naming it if it is absent.
 */
package com.nhn.android.calendar.feature.mobile.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.file.R;

public final class FragmentPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Same object as the private root, published under its own field name.
   */
  @NonNull
  public final RelativeLayout rootLayoutSelf;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPhotoAlbumBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rootLayoutSelf, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.rootLayoutSelf = rootLayoutSelf;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Attaching happens by hand so the returned view is the layout root,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoAlbumBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when recyclerView exists.
      RelativeLayout rootLayoutSelf = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPhotoAlbumBinding((RelativeLayout) rootView, rootLayoutSelf, recyclerView);
    }
    // id is always R.id.recyclerView here, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
