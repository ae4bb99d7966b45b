/*
 * Binds a layout that holds a weather code text and a weather icon to typed fields. bind looks up
 * both children under a given root and fails at once, naming the first missing ID. inflate adds
 * the layout's views into a parent and then binds that parent.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.setting.R;

public final class ViewDummyWeeklyWeatherBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView weatherCode;

  @NonNull
  public final ImageView weatherIcon;

  private ViewDummyWeeklyWeatherBinding(@NonNull View rootView, @NonNull TextView weatherCode,
      @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.weatherCode = weatherCode;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDummyWeeklyWeatherBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends either failed lookup to one error path. id is set before each
    // lookup, so after a break it holds the missing view's ID; for example, if only the icon is
    // absent, it is R.id.weather_icon.
    missingId: {
      id = R.id.weather_code;
      TextView weatherCode = ViewBindings.findChildViewById(rootView, id);
      if (weatherCode == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      return new ViewDummyWeeklyWeatherBinding((View) rootView, weatherCode, weatherIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewDummyWeeklyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, and bind searches parent itself, so getRoot
    // returns parent rather than a new view.
    inflater.inflate(R.layout.view_dummy_weekly_weather, parent);
    return bind(parent);
  }
}
