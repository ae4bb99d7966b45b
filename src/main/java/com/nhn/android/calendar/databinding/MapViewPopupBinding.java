package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

/**
 * Binding for map_view_popup. The root is a FrameLayout holding one required TextView.
 */
public final class MapViewPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mapViewNaverMap;

  private MapViewPopupBinding(@NonNull FrameLayout rootView, @NonNull TextView mapViewNaverMap) {
    this.rootView = rootView;
    this.mapViewNaverMap = mapViewNaverMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_view_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure message always names this ID.
      id = R.id.map_view_naver_map;
      TextView mapViewNaverMap = ViewBindings.findChildViewById(rootView, id);
      if (mapViewNaverMap == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new MapViewPopupBinding((FrameLayout) rootView, mapViewNaverMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
