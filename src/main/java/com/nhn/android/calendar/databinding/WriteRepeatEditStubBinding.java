/*
 * Wraps an inflated write_repeat_edit_stub tree and gives callers typed, non-null references to
 * its header, repeat, tab, weekday, end-date, list and picker views, including two ViewStubs.
 * Callers either use one of the two inflate methods, which both end in bind, or pass an
 * already-inflated tree straight to bind. bind resolves each child by id once, in a fixed order,
 * and stops at the first one that is absent, throwing with that id's resource name. Only when
 * every child is found does it call the private constructor, and the instance then holds nothing
 * but these references and never looks them up again.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

/**
 * Instances come only from bind, so holding one means every required child was present at bind
 * time; all fields are final and set once.
 */
public final class WriteRepeatEditStubBinding implements ViewBinding {
  /**
   * The inflated root; it is the very same object as writeRepeatEnd, because bind fills that field
   * from the root instead of searching for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton writeBack;

  @NonNull
  public final ImageButton writeConfirm;

  @NonNull
  public final LinearLayout writeHeader;

  @NonNull
  public final TextView writeHeaderTitle;

  @NonNull
  public final EditText writeRepeatCycleEdit;

  @NonNull
  public final RelativeLayout writeRepeatCycleLayer;

  @NonNull
  public final TextView writeRepeatCycleText;

  @NonNull
  public final RelativeLayout writeRepeatDatePickerContainer;

  @NonNull
  public final FrameLayout writeRepeatDatePickerFragment;

  /**
   * Holds the ViewStub itself; once the stub is inflated, Android replaces it in the hierarchy
   * with the new view, and this field still points at the detached stub rather than at that view.
   */
  @NonNull
  public final ViewStub writeRepeatDateYearPickerStub;

  @NonNull
  public final LinearLayout writeRepeatDayLayer;

  @NonNull
  public final TextView writeRepeatEdit;

  @NonNull
  public final ImageView writeRepeatEditIcon;

  /**
   * Not a child view: bind fills it with the root cast to LinearLayout, so any change made through
   * it is a change to getRoot().
   */
  @NonNull
  public final LinearLayout writeRepeatEnd;

  @NonNull
  public final ImageButton writeRepeatEndClear;

  @NonNull
  public final LinearLayout writeRepeatEndContentLayer;

  @NonNull
  public final Button writeRepeatEndDateBtn;

  @NonNull
  public final TextView writeRepeatEndEdit;

  @NonNull
  public final RelativeLayout writeRepeatEndLayer;

  @NonNull
  public final TextView writeRepeatFriday;

  @NonNull
  public final LinearLayout writeRepeatHeader;

  @NonNull
  public final ListView writeRepeatList;

  @NonNull
  public final LinearLayout writeRepeatListLayer;

  @NonNull
  public final TextView writeRepeatMonday;

  @NonNull
  public final TextView writeRepeatSaturday;

  @NonNull
  public final TextView writeRepeatSunday;

  @NonNull
  public final LinearLayout writeRepeatTab;

  @NonNull
  public final TextView writeRepeatTabEveryday;

  @NonNull
  public final TextView writeRepeatTabEverymonth;

  @NonNull
  public final TextView writeRepeatTabEveryweek;

  @NonNull
  public final TextView writeRepeatTabEveryyear;

  @NonNull
  public final TextView writeRepeatTabNone;

  @NonNull
  public final TextView writeRepeatThursday;

  @NonNull
  public final TextView writeRepeatTuesday;

  @NonNull
  public final TextView writeRepeatWednesday;

  @NonNull
  public final TextView writeRepeatWeekday;

  @NonNull
  public final LinearLayout writeRepeatWeekLayer;

  /**
   * Like writeRepeatDateYearPickerStub, a reference to the stub object, which can expand its
   * layout only while it is still in the tree.
   */
  @NonNull
  public final ViewStub writeRepeatWheelDateTimePickerEditStub;

  /**
   * Stores the references as given with no checks; bind is the only caller and has already
   * confirmed each one is non-null, which is what the NonNull annotations rely on.
   */
  private WriteRepeatEditStubBinding(@NonNull LinearLayout rootView, @NonNull ImageButton writeBack,
      @NonNull ImageButton writeConfirm, @NonNull LinearLayout writeHeader,
      @NonNull TextView writeHeaderTitle, @NonNull EditText writeRepeatCycleEdit,
      @NonNull RelativeLayout writeRepeatCycleLayer, @NonNull TextView writeRepeatCycleText,
      @NonNull RelativeLayout writeRepeatDatePickerContainer,
      @NonNull FrameLayout writeRepeatDatePickerFragment,
      @NonNull ViewStub writeRepeatDateYearPickerStub, @NonNull LinearLayout writeRepeatDayLayer,
      @NonNull TextView writeRepeatEdit, @NonNull ImageView writeRepeatEditIcon,
      @NonNull LinearLayout writeRepeatEnd, @NonNull ImageButton writeRepeatEndClear,
      @NonNull LinearLayout writeRepeatEndContentLayer, @NonNull Button writeRepeatEndDateBtn,
      @NonNull TextView writeRepeatEndEdit, @NonNull RelativeLayout writeRepeatEndLayer,
      @NonNull TextView writeRepeatFriday, @NonNull LinearLayout writeRepeatHeader,
      @NonNull ListView writeRepeatList, @NonNull LinearLayout writeRepeatListLayer,
      @NonNull TextView writeRepeatMonday, @NonNull TextView writeRepeatSaturday,
      @NonNull TextView writeRepeatSunday, @NonNull LinearLayout writeRepeatTab,
      @NonNull TextView writeRepeatTabEveryday, @NonNull TextView writeRepeatTabEverymonth,
      @NonNull TextView writeRepeatTabEveryweek, @NonNull TextView writeRepeatTabEveryyear,
      @NonNull TextView writeRepeatTabNone, @NonNull TextView writeRepeatThursday,
      @NonNull TextView writeRepeatTuesday, @NonNull TextView writeRepeatWednesday,
      @NonNull TextView writeRepeatWeekday, @NonNull LinearLayout writeRepeatWeekLayer,
      @NonNull ViewStub writeRepeatWheelDateTimePickerEditStub) {
    this.rootView = rootView;
    this.writeBack = writeBack;
    this.writeConfirm = writeConfirm;
    this.writeHeader = writeHeader;
    this.writeHeaderTitle = writeHeaderTitle;
    this.writeRepeatCycleEdit = writeRepeatCycleEdit;
    this.writeRepeatCycleLayer = writeRepeatCycleLayer;
    this.writeRepeatCycleText = writeRepeatCycleText;
    this.writeRepeatDatePickerContainer = writeRepeatDatePickerContainer;
    this.writeRepeatDatePickerFragment = writeRepeatDatePickerFragment;
    this.writeRepeatDateYearPickerStub = writeRepeatDateYearPickerStub;
    this.writeRepeatDayLayer = writeRepeatDayLayer;
    this.writeRepeatEdit = writeRepeatEdit;
    this.writeRepeatEditIcon = writeRepeatEditIcon;
    this.writeRepeatEnd = writeRepeatEnd;
    this.writeRepeatEndClear = writeRepeatEndClear;
    this.writeRepeatEndContentLayer = writeRepeatEndContentLayer;
    this.writeRepeatEndDateBtn = writeRepeatEndDateBtn;
    this.writeRepeatEndEdit = writeRepeatEndEdit;
    this.writeRepeatEndLayer = writeRepeatEndLayer;
    this.writeRepeatFriday = writeRepeatFriday;
    this.writeRepeatHeader = writeRepeatHeader;
    this.writeRepeatList = writeRepeatList;
    this.writeRepeatListLayer = writeRepeatListLayer;
    this.writeRepeatMonday = writeRepeatMonday;
    this.writeRepeatSaturday = writeRepeatSaturday;
    this.writeRepeatSunday = writeRepeatSunday;
    this.writeRepeatTab = writeRepeatTab;
    this.writeRepeatTabEveryday = writeRepeatTabEveryday;
    this.writeRepeatTabEverymonth = writeRepeatTabEverymonth;
    this.writeRepeatTabEveryweek = writeRepeatTabEveryweek;
    this.writeRepeatTabEveryyear = writeRepeatTabEveryyear;
    this.writeRepeatTabNone = writeRepeatTabNone;
    this.writeRepeatThursday = writeRepeatThursday;
    this.writeRepeatTuesday = writeRepeatTuesday;
    this.writeRepeatWednesday = writeRepeatWednesday;
    this.writeRepeatWeekday = writeRepeatWeekday;
    this.writeRepeatWeekLayer = writeRepeatWeekLayer;
    this.writeRepeatWheelDateTimePickerEditStub = writeRepeatWheelDateTimePickerEditStub;
  }

  /**
   * Returns the LinearLayout that bind received, which is also writeRepeatEnd.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it wherever it is needed.
   */
  @NonNull
  public static WriteRepeatEditStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent must be non-null whenever attachToParent is true,
   * because the attach step calls parent.addView directly.
   */
  @NonNull
  public static WriteRepeatEditStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent rather than the inflated root, and bind would search the wrong view; passing parent
    // still builds the root's layout params for that container.
    View root = inflater.inflate(R.layout.write_repeat_edit_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id surfaces here as the exception from bind, possibly after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each expected child under rootView and builds the binding; rootView must be a
   * LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static WriteRepeatEditStubBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw, where id still names the view that was not found.
    missingId: {
      // id is assigned before each lookup so that after a break it holds the failing view's id; if
      // write_header and write_repeat_list are both absent, the message names only write_header,
      // because it is checked earlier.
      id = R.id.write_back;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // descendant carries the id.
      ImageButton writeBack = ViewBindings.findChildViewById(rootView, id);
      if (writeBack == null) {
        break missingId;
      }

      id = R.id.write_confirm;
      ImageButton writeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (writeConfirm == null) {
        break missingId;
      }

      id = R.id.write_header;
      LinearLayout writeHeader = ViewBindings.findChildViewById(rootView, id);
      if (writeHeader == null) {
        break missingId;
      }

      id = R.id.write_header_title;
      TextView writeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeHeaderTitle == null) {
        break missingId;
      }

      id = R.id.write_repeat_cycle_edit;
      EditText writeRepeatCycleEdit = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatCycleEdit == null) {
        break missingId;
      }

      id = R.id.write_repeat_cycle_layer;
      RelativeLayout writeRepeatCycleLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatCycleLayer == null) {
        break missingId;
      }

      id = R.id.write_repeat_cycle_text;
      TextView writeRepeatCycleText = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatCycleText == null) {
        break missingId;
      }

      id = R.id.write_repeat_date_picker_container;
      RelativeLayout writeRepeatDatePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatDatePickerContainer == null) {
        break missingId;
      }

      id = R.id.write_repeat_date_picker_fragment;
      FrameLayout writeRepeatDatePickerFragment = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatDatePickerFragment == null) {
        break missingId;
      }

      // The stub is found like any other view, so binding a tree in which this stub has already
      // been inflated fails here unless another view carries the same id, since an inflated stub
      // is removed from its parent.
      id = R.id.write_repeat_date_year_picker_stub;
      ViewStub writeRepeatDateYearPickerStub = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatDateYearPickerStub == null) {
        break missingId;
      }

      id = R.id.write_repeat_day_layer;
      LinearLayout writeRepeatDayLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatDayLayer == null) {
        break missingId;
      }

      id = R.id.write_repeat_edit;
      TextView writeRepeatEdit = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatEdit == null) {
        break missingId;
      }

      id = R.id.write_repeat_edit_icon;
      ImageView writeRepeatEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatEditIcon == null) {
        break missingId;
      }

      // No lookup here: the field is the root itself, so this step cannot fail with a missing id,
      // only with a ClassCastException when rootView is not a LinearLayout.
      LinearLayout writeRepeatEnd = (LinearLayout) rootView;

      id = R.id.write_repeat_end_clear;
      ImageButton writeRepeatEndClear = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatEndClear == null) {
        break missingId;
      }

      id = R.id.write_repeat_end_content_layer;
      LinearLayout writeRepeatEndContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatEndContentLayer == null) {
        break missingId;
      }

      id = R.id.write_repeat_end_date_btn;
      Button writeRepeatEndDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatEndDateBtn == null) {
        break missingId;
      }

      id = R.id.write_repeat_end_edit;
      TextView writeRepeatEndEdit = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatEndEdit == null) {
        break missingId;
      }

      id = R.id.write_repeat_end_layer;
      RelativeLayout writeRepeatEndLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatEndLayer == null) {
        break missingId;
      }

      id = R.id.write_repeat_friday;
      TextView writeRepeatFriday = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatFriday == null) {
        break missingId;
      }

      id = R.id.write_repeat_header;
      LinearLayout writeRepeatHeader = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatHeader == null) {
        break missingId;
      }

      id = R.id.write_repeat_list;
      ListView writeRepeatList = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatList == null) {
        break missingId;
      }

      id = R.id.write_repeat_list_layer;
      LinearLayout writeRepeatListLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatListLayer == null) {
        break missingId;
      }

      id = R.id.write_repeat_monday;
      TextView writeRepeatMonday = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatMonday == null) {
        break missingId;
      }

      id = R.id.write_repeat_saturday;
      TextView writeRepeatSaturday = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatSaturday == null) {
        break missingId;
      }

      id = R.id.write_repeat_sunday;
      TextView writeRepeatSunday = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatSunday == null) {
        break missingId;
      }

      id = R.id.write_repeat_tab;
      LinearLayout writeRepeatTab = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatTab == null) {
        break missingId;
      }

      id = R.id.write_repeat_tab_every_day;
      TextView writeRepeatTabEveryday = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatTabEveryday == null) {
        break missingId;
      }

      id = R.id.write_repeat_tab_every_month;
      TextView writeRepeatTabEverymonth = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatTabEverymonth == null) {
        break missingId;
      }

      id = R.id.write_repeat_tab_every_week;
      TextView writeRepeatTabEveryweek = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatTabEveryweek == null) {
        break missingId;
      }

      id = R.id.write_repeat_tab_every_year;
      TextView writeRepeatTabEveryyear = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatTabEveryyear == null) {
        break missingId;
      }

      id = R.id.write_repeat_tab_none;
      TextView writeRepeatTabNone = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatTabNone == null) {
        break missingId;
      }

      id = R.id.write_repeat_thursday;
      TextView writeRepeatThursday = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatThursday == null) {
        break missingId;
      }

      id = R.id.write_repeat_tuesday;
      TextView writeRepeatTuesday = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatTuesday == null) {
        break missingId;
      }

      // The id entry is write_repeat_wednessday while the field is writeRepeatWednesday, so
      // renaming the id in the layout means changing this reference too.
      id = R.id.write_repeat_wednessday;
      TextView writeRepeatWednesday = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatWednesday == null) {
        break missingId;
      }

      id = R.id.write_repeat_week_day;
      TextView writeRepeatWeekday = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatWeekday == null) {
        break missingId;
      }

      id = R.id.write_repeat_week_layer;
      LinearLayout writeRepeatWeekLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatWeekLayer == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every child was found.
      id = R.id.write_repeat_wheel_date_time_picker_edit_stub;
      ViewStub writeRepeatWheelDateTimePickerEditStub = ViewBindings.findChildViewById(rootView, id);
      if (writeRepeatWheelDateTimePickerEditStub == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and writeRepeatEnd end up as one
      // LinearLayout instance.
      return new WriteRepeatEditStubBinding((LinearLayout) rootView, writeBack, writeConfirm,
          writeHeader, writeHeaderTitle, writeRepeatCycleEdit, writeRepeatCycleLayer,
          writeRepeatCycleText, writeRepeatDatePickerContainer, writeRepeatDatePickerFragment,
          writeRepeatDateYearPickerStub, writeRepeatDayLayer, writeRepeatEdit, writeRepeatEditIcon,
          writeRepeatEnd, writeRepeatEndClear, writeRepeatEndContentLayer, writeRepeatEndDateBtn,
          writeRepeatEndEdit, writeRepeatEndLayer, writeRepeatFriday, writeRepeatHeader,
          writeRepeatList, writeRepeatListLayer, writeRepeatMonday, writeRepeatSaturday,
          writeRepeatSunday, writeRepeatTab, writeRepeatTabEveryday, writeRepeatTabEverymonth,
          writeRepeatTabEveryweek, writeRepeatTabEveryyear, writeRepeatTabNone,
          writeRepeatThursday, writeRepeatTuesday, writeRepeatWednesday, writeRepeatWeekday,
          writeRepeatWeekLayer, writeRepeatWheelDateTimePickerEditStub);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message; for example, the message ends in id/write_back when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so callers of inflate and bind need no throws
    // clause, and a layout mismatch stops at the first binding call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
