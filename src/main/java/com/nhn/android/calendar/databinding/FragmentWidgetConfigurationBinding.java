/*
 * Gives typed access to the fragment_widget_configuration layout: two ComposeView hosts, a scroll
 * container, and a preview area. The preview area is made of a background, a frame, a theme label,
 * and name and artist texts. Each inflate call delegates to bind, which looks up the eight
 * children one after another in a fixed order and creates the binding only after all are found.
 * The first absent view stops the lookup and is reported by resource name in a
 * NullPointerException, so later views are not checked.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class FragmentWidgetConfigurationBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, matching the cast in bind and the type getRoot returns.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ComposeView configComposeView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout previewBackground;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final TextView previewThemeArtist;

  @NonNull
  public final LinearLayout previewThemeLabel;

  @NonNull
  public final TextView previewThemeName;

  @NonNull
  public final ComposeView snackbarComposeView;

  private FragmentWidgetConfigurationBinding(@NonNull FrameLayout rootLayout,
      @NonNull ComposeView configComposeView, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout previewBackground, @NonNull FrameLayout previewFrame,
      @NonNull TextView previewThemeArtist, @NonNull LinearLayout previewThemeLabel,
      @NonNull TextView previewThemeName, @NonNull ComposeView snackbarComposeView) {
    this.rootLayout = rootLayout;
    this.configComposeView = configComposeView;
    this.scrollView = scrollView;
    this.previewBackground = previewBackground;
    this.previewFrame = previewFrame;
    this.previewThemeArtist = previewThemeArtist;
    this.previewThemeLabel = previewThemeLabel;
    this.previewThemeName = previewThemeName;
    this.snackbarComposeView = snackbarComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens in the next step and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_widget_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetConfigurationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order the constructor takes its arguments. Whichever ID was
      // assigned last before a null result is the one reported.
      id = R.id.configComposeView;
      ComposeView configComposeView = ViewBindings.findChildViewById(rootView, id);
      if (configComposeView == null) {
        break missingId;
      }

      // If configComposeView exists but configScrollView does not, the break leaves id at
      // R.id.configScrollView. The message then names configScrollView rather than the field name
      // scrollView.
      id = R.id.configScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.previewBackground;
      LinearLayout previewBackground = ViewBindings.findChildViewById(rootView, id);
      if (previewBackground == null) {
        break missingId;
      }

      id = R.id.previewFrame;
      FrameLayout previewFrame = ViewBindings.findChildViewById(rootView, id);
      if (previewFrame == null) {
        break missingId;
      }

      id = R.id.previewThemeArtist;
      TextView previewThemeArtist = ViewBindings.findChildViewById(rootView, id);
      if (previewThemeArtist == null) {
        break missingId;
      }

      // The label container is checked between the artist and name texts. When several preview
      // views are missing, the earliest in this order wins the report.
      id = R.id.previewThemeLabel;
      LinearLayout previewThemeLabel = ViewBindings.findChildViewById(rootView, id);
      if (previewThemeLabel == null) {
        break missingId;
      }

      id = R.id.previewThemeName;
      TextView previewThemeName = ViewBindings.findChildViewById(rootView, id);
      if (previewThemeName == null) {
        break missingId;
      }

      id = R.id.snackbarComposeView;
      ComposeView snackbarComposeView = ViewBindings.findChildViewById(rootView, id);
      if (snackbarComposeView == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes the layout root has that type; otherwise a
      // ClassCastException is thrown after all eight lookups have passed.
      return new FragmentWidgetConfigurationBinding((FrameLayout) rootView, configComposeView,
          scrollView, previewBackground, previewFrame, previewThemeArtist, previewThemeLabel,
          previewThemeName, snackbarComposeView);
    }
    // Reached only through a break, with id holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
