/*
 * Binds the write_date_view_stub layout, a LinearLayout with matching start and end groups of date
 * text, date-time text, timezone text, solar-date appendix and top and bottom line views. It also
 * holds an all-day label, an arrow view and a start-only anniversary appendix. bind makes eighteen
 * child lookups plus one cast of the root. It returns a binding only when every lookup succeeds,
 * and otherwise throws NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.legacy.ui.picker.AutoResizeTextView;

public final class WriteDateViewStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allDayLabel;

  /**
   * Same object as rootView; bind takes it by casting the root, not by id.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * A plain TextView that exists only on the start side, whereas the start and end solar-date
   * appendices are AutoResizeTextView.
   */
  @NonNull
  public final TextView anniversaryStartAppendixSolarDate;

  @NonNull
  public final View dateArrow;

  /**
   * bind assigns the found view to an AutoResizeTextView variable. The layout must therefore
   * declare that class under write_end_appendix_solar_date, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView endAppendixSolarDate;

  @NonNull
  public final View endBottomLine;

  /**
   * The end group's layer is a FrameLayout while the start group's is a LinearLayout. Changing
   * either container in the layout means changing the field type here too.
   */
  @NonNull
  public final FrameLayout endDateLayer;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView endDateTimeText;

  @NonNull
  public final TextView endTimezoneText;

  @NonNull
  public final View endTopLine;

  @NonNull
  public final AutoResizeTextView startAppendixSolarDate;

  @NonNull
  public final View startBottomLine;

  @NonNull
  public final LinearLayout startDateLayer;

  @NonNull
  public final TextView startDateText;

  /**
   * startDateTextFrame has no end-side counterpart.
   */
  @NonNull
  public final LinearLayout startDateTextFrame;

  @NonNull
  public final TextView startDateTimeText;

  @NonNull
  public final TextView startTimezoneText;

  @NonNull
  public final View startTopLine;

  private WriteDateViewStubBinding(@NonNull LinearLayout rootView, @NonNull TextView allDayLabel,
      @NonNull LinearLayout containerLayout,
      @NonNull TextView anniversaryStartAppendixSolarDate, @NonNull View dateArrow,
      @NonNull AutoResizeTextView endAppendixSolarDate, @NonNull View endBottomLine,
      @NonNull FrameLayout endDateLayer, @NonNull TextView endDateText,
      @NonNull TextView endDateTimeText, @NonNull TextView endTimezoneText,
      @NonNull View endTopLine, @NonNull AutoResizeTextView startAppendixSolarDate,
      @NonNull View startBottomLine, @NonNull LinearLayout startDateLayer,
      @NonNull TextView startDateText, @NonNull LinearLayout startDateTextFrame,
      @NonNull TextView startDateTimeText, @NonNull TextView startTimezoneText,
      @NonNull View startTopLine) {
    this.rootView = rootView;
    this.allDayLabel = allDayLabel;
    this.containerLayout = containerLayout;
    this.anniversaryStartAppendixSolarDate = anniversaryStartAppendixSolarDate;
    this.dateArrow = dateArrow;
    this.endAppendixSolarDate = endAppendixSolarDate;
    this.endBottomLine = endBottomLine;
    this.endDateLayer = endDateLayer;
    this.endDateText = endDateText;
    this.endDateTimeText = endDateTimeText;
    this.endTimezoneText = endTimezoneText;
    this.endTopLine = endTopLine;
    this.startAppendixSolarDate = startAppendixSolarDate;
    this.startBottomLine = startBottomLine;
    this.startDateLayer = startDateLayer;
    this.startDateText = startDateText;
    this.startDateTextFrame = startDateTextFrame;
    this.startDateTimeText = startDateTimeText;
    this.startTimezoneText = startTimezoneText;
    this.startTopLine = startTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteDateViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteDateViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind always gets the inflated root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.write_date_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteDateViewStubBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields, with end ids before start ids. If both
    // write_end_date_text and write_start_date_text are missing, the break happens at the end one
    // and only that id appears in the message.
    missingId: {
      id = R.id.all_day_label;
      TextView allDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (allDayLabel == null) {
        break missingId;
      }

      // The cast runs after all_day_label is found. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.write_anniversary_start_appendix_solar_date;
      TextView anniversaryStartAppendixSolarDate = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryStartAppendixSolarDate == null) {
        break missingId;
      }

      id = R.id.write_date_arrow;
      View dateArrow = ViewBindings.findChildViewById(rootView, id);
      if (dateArrow == null) {
        break missingId;
      }

      id = R.id.write_end_appendix_solar_date;
      AutoResizeTextView endAppendixSolarDate = ViewBindings.findChildViewById(rootView, id);
      if (endAppendixSolarDate == null) {
        break missingId;
      }

      id = R.id.write_end_bottom_line;
      View endBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (endBottomLine == null) {
        break missingId;
      }

      id = R.id.write_end_date_layer;
      FrameLayout endDateLayer = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayer == null) {
        break missingId;
      }

      id = R.id.write_end_date_text;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.write_end_date_time_text;
      TextView endDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimeText == null) {
        break missingId;
      }

      id = R.id.write_end_timezone_text;
      TextView endTimezoneText = ViewBindings.findChildViewById(rootView, id);
      if (endTimezoneText == null) {
        break missingId;
      }

      id = R.id.write_end_top_line;
      View endTopLine = ViewBindings.findChildViewById(rootView, id);
      if (endTopLine == null) {
        break missingId;
      }

      id = R.id.write_start_appendix_solar_date;
      AutoResizeTextView startAppendixSolarDate = ViewBindings.findChildViewById(rootView, id);
      if (startAppendixSolarDate == null) {
        break missingId;
      }

      id = R.id.write_start_bottom_line;
      View startBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (startBottomLine == null) {
        break missingId;
      }

      id = R.id.write_start_date_layer;
      LinearLayout startDateLayer = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayer == null) {
        break missingId;
      }

      id = R.id.write_start_date_text;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.write_start_date_text_frame;
      LinearLayout startDateTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextFrame == null) {
        break missingId;
      }

      id = R.id.write_start_date_time_text;
      TextView startDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeText == null) {
        break missingId;
      }

      id = R.id.write_start_timezone_text;
      TextView startTimezoneText = ViewBindings.findChildViewById(rootView, id);
      if (startTimezoneText == null) {
        break missingId;
      }

      id = R.id.write_start_top_line;
      View startTopLine = ViewBindings.findChildViewById(rootView, id);
      if (startTopLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbouring parameters
      // share a type (TextView, View), so swapping two of them still compiles but binds the wrong
      // views to the fields.
      return new WriteDateViewStubBinding((LinearLayout) rootView, allDayLabel, containerLayout,
          anniversaryStartAppendixSolarDate, dateArrow, endAppendixSolarDate, endBottomLine,
          endDateLayer, endDateText, endDateTimeText, endTimezoneText, endTopLine,
          startAppendixSolarDate, startBottomLine, startDateLayer, startDateText,
          startDateTextFrame, startDateTimeText, startTimezoneText, startTopLine);
    }
    // getResourceName converts the remembered int id into the full resource name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
