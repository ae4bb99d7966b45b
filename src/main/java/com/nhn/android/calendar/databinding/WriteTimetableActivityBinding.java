/*
 * Binds the views of the write_timetable_activity layout to typed, final fields so callers can
 * reach each control without repeated lookups. Callers either use inflate, which inflates the
 * layout and passes its root to bind, or call bind directly on a view tree that already holds this
 * layout. bind looks up each required child id in a fixed order, stops at the first one that is
 * absent, and reports that id by its resource name in a NullPointerException. The private
 * constructor runs only when every lookup succeeds, so each instance holds a non-null reference in
 * every field, and getRoot returns the root that was bound.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.view.CustomScrollView;
import com.nhn.android.calendar.core.mobile.ui.view.TintCheckedTextView;
import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat;
import com.nhn.android.calendar.feature.write.ui.CustomRelativeLayout;

/**
 * Holds one reference per required view, each final and assigned once in the constructor. Because
 * the constructor is private, instances come only from bind, and inflate also ends in bind. The
 * fields point into the live view tree, so changes made through them show on screen at once, and
 * holding the binding keeps that tree reachable.
 */
public final class WriteTimetableActivityBinding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot. bind casts the passed root to
   * CustomRelativeLayout, so a layout whose root is another class makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * description is an AppCompatTextView and image is an AppCompatImageView. Unlike most fields,
   * their ids have no write_ prefix, so bind looks them up as R.id.description and R.id.image.
   */
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageButton writeAdd;

  @NonNull
  public final ImageButton writeCancel;

  /**
   * Like the other ViewStub fields, this keeps the stub object found at bind time. A ViewStub
   * removes itself from its parent when inflated, so after inflation this reference no longer
   * points at a view in the hierarchy; the inflated content has to be reached through the view
   * returned by inflate.
   */
  @NonNull
  public final ViewStub writeColorGridEditStub;

  @NonNull
  public final ViewStub writeColorGridViewStub;

  /**
   * An EditText, so its text is read with getText(), which returns an Editable rather than a
   * String.
   */
  @NonNull
  public final EditText writeContent;

  /**
   * writeContentLayer and writeTimetableEndDateLayer are FrameLayouts, while the other layer
   * fields are LinearLayout or RelativeLayout, so the LayoutParams class for their children
   * differs from field to field.
   */
  @NonNull
  public final FrameLayout writeContentLayer;

  @NonNull
  public final ViewStub writeDateYearPickerStub;

  /**
   * writeEmptyView and writeEmptyViewForFab are typed as plain View, so only View methods are
   * available through them without a cast.
   */
  @NonNull
  public final View writeEmptyView;

  @NonNull
  public final View writeEmptyViewForFab;

  @NonNull
  public final LinearLayout writeHeader;

  @NonNull
  public final TextView writeHeaderTitle;

  /**
   * Holds the same object as rootView. bind assigns it by casting the root rather than by a child
   * lookup, so both fields always hold one instance.
   */
  @NonNull
  public final CustomRelativeLayout writeRoot;

  @NonNull
  public final ViewStub writeReminderEditStub;

  @NonNull
  public final ViewStub writeReminderViewStub;

  /**
   * Typed as CustomScrollView, so the view with this id in the layout must be that class or a
   * subclass. A view of another class with the same id makes bind fail with a ClassCastException
   * instead of the missing-id exception.
   */
  @NonNull
  public final CustomScrollView writeScrollViewTimetable;

  @NonNull
  public final ViewStub writeTimetableClassTimeEditStub;

  @NonNull
  public final ViewStub writeTimetableCleantimeEditStub;

  @NonNull
  public final ViewStub writeTimetableCleantimeViewStub;

  /**
   * The arrow fields and the top and bottom line fields are plain View references, so only View
   * methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View writeTimetableDateArrow;

  @NonNull
  public final LinearLayout writeTimetableDateLayer;

  @NonNull
  public final TextView writeTimetableDescription;

  @NonNull
  public final LinearLayout writeTimetableDescriptionLayer;

  @NonNull
  public final TextView writeTimetableDescriptionTitle;

  @NonNull
  public final View writeTimetableEndBottomLine;

  @NonNull
  public final TextView writeTimetableEndClass;

  @NonNull
  public final ViewStub writeTimetableEndClassEditStub;

  @NonNull
  public final LinearLayout writeTimetableEndClassLayer;

  @NonNull
  public final TextView writeTimetableEndClassTitle;

  @NonNull
  public final TextView writeTimetableEndDate;

  @NonNull
  public final FrameLayout writeTimetableEndDateLayer;

  @NonNull
  public final TextView writeTimetableEndDateTitle;

  @NonNull
  public final TextView writeTimetableEndTime;

  @NonNull
  public final View writeTimetableEndTimeBottomLine;

  @NonNull
  public final LinearLayout writeTimetableEndTimeLayer;

  @NonNull
  public final TextView writeTimetableEndTimeTitle;

  @NonNull
  public final View writeTimetableEndTopLine;

  @NonNull
  public final TintSwitchCompat writeTimetableFirstclassButton;

  @NonNull
  public final RelativeLayout writeTimetableFirstclassLayer;

  @NonNull
  public final TextView writeTimetableFirstclassTitle;

  /**
   * Friday, Saturday and Sunday are the only day fields bound here, each a TintCheckedTextView.
   * The layout must declare all three ids, because bind treats each as required.
   */
  @NonNull
  public final TintCheckedTextView writeTimetableFriday;

  @NonNull
  public final RelativeLayout writeTimetableLastDayofweekLayer;

  @NonNull
  public final TextView writeTimetableLastDayofweekTitle;

  @NonNull
  public final ViewStub writeTimetableLessontimeViewStub;

  @NonNull
  public final ViewStub writeTimetableLunchtimeEditStub;

  @NonNull
  public final ViewStub writeTimetableLunchtimeViewStub;

  @NonNull
  public final TintCheckedTextView writeTimetableSaturday;

  @NonNull
  public final View writeTimetableStartBottomLine;

  @NonNull
  public final TextView writeTimetableStartDate;

  @NonNull
  public final LinearLayout writeTimetableStartDateLayer;

  @NonNull
  public final LinearLayout writeTimetableStartDateTextFrame;

  @NonNull
  public final TextView writeTimetableStartDateTitle;

  @NonNull
  public final TextView writeTimetableStartTime;

  @NonNull
  public final View writeTimetableStartTimeBottomLine;

  @NonNull
  public final LinearLayout writeTimetableStartTimeLayer;

  @NonNull
  public final TextView writeTimetableStartTimeTitle;

  @NonNull
  public final View writeTimetableStartTopLine;

  @NonNull
  public final TintCheckedTextView writeTimetableSunday;

  @NonNull
  public final View writeTimetableTimeArrow;

  @NonNull
  public final LinearLayout writeTimetableTimeDateTextFrame;

  @NonNull
  public final ViewStub writeTimetableTimeEditStub;

  @NonNull
  public final LinearLayout writeTimetableTimeLayer;

  /**
   * The four school-type labels sit alongside writeTypeLayer, a HorizontalScrollView. bind looks
   * up each label from the root independently, so it does not check that they are children of that
   * scroll view.
   */
  @NonNull
  public final TextView writeTypeElementaryschool;

  @NonNull
  public final TextView writeTypeHighschool;

  @NonNull
  public final HorizontalScrollView writeTypeLayer;

  @NonNull
  public final TextView writeTypeMiddleschool;

  @NonNull
  public final TextView writeTypeUniversity;

  /**
   * Two wheel picker stubs are bound separately, one for date-time and one for hours. Like every
   * stub field, each points into the hierarchy only until that stub is inflated.
   */
  @NonNull
  public final ViewStub writeWheelDateTimePickerEditStub;

  @NonNull
  public final ViewStub writeWheelDateTimePickerHourEditStub;

  private WriteTimetableActivityBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView image,
      @NonNull ImageButton writeAdd, @NonNull ImageButton writeCancel,
      @NonNull ViewStub writeColorGridEditStub, @NonNull ViewStub writeColorGridViewStub,
      @NonNull EditText writeContent, @NonNull FrameLayout writeContentLayer,
      @NonNull ViewStub writeDateYearPickerStub, @NonNull View writeEmptyView,
      @NonNull View writeEmptyViewForFab, @NonNull LinearLayout writeHeader,
      @NonNull TextView writeHeaderTitle, @NonNull CustomRelativeLayout writeRoot,
      @NonNull ViewStub writeReminderEditStub, @NonNull ViewStub writeReminderViewStub,
      @NonNull CustomScrollView writeScrollViewTimetable,
      @NonNull ViewStub writeTimetableClassTimeEditStub,
      @NonNull ViewStub writeTimetableCleantimeEditStub,
      @NonNull ViewStub writeTimetableCleantimeViewStub, @NonNull View writeTimetableDateArrow,
      @NonNull LinearLayout writeTimetableDateLayer, @NonNull TextView writeTimetableDescription,
      @NonNull LinearLayout writeTimetableDescriptionLayer,
      @NonNull TextView writeTimetableDescriptionTitle,
      @NonNull View writeTimetableEndBottomLine, @NonNull TextView writeTimetableEndClass,
      @NonNull ViewStub writeTimetableEndClassEditStub,
      @NonNull LinearLayout writeTimetableEndClassLayer,
      @NonNull TextView writeTimetableEndClassTitle, @NonNull TextView writeTimetableEndDate,
      @NonNull FrameLayout writeTimetableEndDateLayer,
      @NonNull TextView writeTimetableEndDateTitle, @NonNull TextView writeTimetableEndTime,
      @NonNull View writeTimetableEndTimeBottomLine,
      @NonNull LinearLayout writeTimetableEndTimeLayer, @NonNull TextView writeTimetableEndTimeTitle,
      @NonNull View writeTimetableEndTopLine, @NonNull TintSwitchCompat writeTimetableFirstclassButton,
      @NonNull RelativeLayout writeTimetableFirstclassLayer,
      @NonNull TextView writeTimetableFirstclassTitle,
      @NonNull TintCheckedTextView writeTimetableFriday,
      @NonNull RelativeLayout writeTimetableLastDayofweekLayer,
      @NonNull TextView writeTimetableLastDayofweekTitle,
      @NonNull ViewStub writeTimetableLessontimeViewStub,
      @NonNull ViewStub writeTimetableLunchtimeEditStub,
      @NonNull ViewStub writeTimetableLunchtimeViewStub,
      @NonNull TintCheckedTextView writeTimetableSaturday,
      @NonNull View writeTimetableStartBottomLine, @NonNull TextView writeTimetableStartDate,
      @NonNull LinearLayout writeTimetableStartDateLayer,
      @NonNull LinearLayout writeTimetableStartDateTextFrame,
      @NonNull TextView writeTimetableStartDateTitle, @NonNull TextView writeTimetableStartTime,
      @NonNull View writeTimetableStartTimeBottomLine,
      @NonNull LinearLayout writeTimetableStartTimeLayer,
      @NonNull TextView writeTimetableStartTimeTitle, @NonNull View writeTimetableStartTopLine,
      @NonNull TintCheckedTextView writeTimetableSunday, @NonNull View writeTimetableTimeArrow,
      @NonNull LinearLayout writeTimetableTimeDateTextFrame,
      @NonNull ViewStub writeTimetableTimeEditStub, @NonNull LinearLayout writeTimetableTimeLayer,
      @NonNull TextView writeTypeElementaryschool, @NonNull TextView writeTypeHighschool,
      @NonNull HorizontalScrollView writeTypeLayer, @NonNull TextView writeTypeMiddleschool,
      @NonNull TextView writeTypeUniversity, @NonNull ViewStub writeWheelDateTimePickerEditStub,
      @NonNull ViewStub writeWheelDateTimePickerHourEditStub) {
    // Assignments follow the parameter order. Adding a field needs four matching changes: a
    // parameter, an assignment here, a lookup in bind and an argument in the constructor call
    // there. Java rejects a final field that is left unassigned.
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.writeAdd = writeAdd;
    this.writeCancel = writeCancel;
    this.writeColorGridEditStub = writeColorGridEditStub;
    this.writeColorGridViewStub = writeColorGridViewStub;
    this.writeContent = writeContent;
    this.writeContentLayer = writeContentLayer;
    this.writeDateYearPickerStub = writeDateYearPickerStub;
    this.writeEmptyView = writeEmptyView;
    this.writeEmptyViewForFab = writeEmptyViewForFab;
    this.writeHeader = writeHeader;
    this.writeHeaderTitle = writeHeaderTitle;
    this.writeRoot = writeRoot;
    this.writeReminderEditStub = writeReminderEditStub;
    this.writeReminderViewStub = writeReminderViewStub;
    this.writeScrollViewTimetable = writeScrollViewTimetable;
    this.writeTimetableClassTimeEditStub = writeTimetableClassTimeEditStub;
    this.writeTimetableCleantimeEditStub = writeTimetableCleantimeEditStub;
    this.writeTimetableCleantimeViewStub = writeTimetableCleantimeViewStub;
    this.writeTimetableDateArrow = writeTimetableDateArrow;
    this.writeTimetableDateLayer = writeTimetableDateLayer;
    this.writeTimetableDescription = writeTimetableDescription;
    this.writeTimetableDescriptionLayer = writeTimetableDescriptionLayer;
    this.writeTimetableDescriptionTitle = writeTimetableDescriptionTitle;
    this.writeTimetableEndBottomLine = writeTimetableEndBottomLine;
    this.writeTimetableEndClass = writeTimetableEndClass;
    this.writeTimetableEndClassEditStub = writeTimetableEndClassEditStub;
    this.writeTimetableEndClassLayer = writeTimetableEndClassLayer;
    this.writeTimetableEndClassTitle = writeTimetableEndClassTitle;
    this.writeTimetableEndDate = writeTimetableEndDate;
    this.writeTimetableEndDateLayer = writeTimetableEndDateLayer;
    this.writeTimetableEndDateTitle = writeTimetableEndDateTitle;
    this.writeTimetableEndTime = writeTimetableEndTime;
    this.writeTimetableEndTimeBottomLine = writeTimetableEndTimeBottomLine;
    this.writeTimetableEndTimeLayer = writeTimetableEndTimeLayer;
    this.writeTimetableEndTimeTitle = writeTimetableEndTimeTitle;
    this.writeTimetableEndTopLine = writeTimetableEndTopLine;
    this.writeTimetableFirstclassButton = writeTimetableFirstclassButton;
    this.writeTimetableFirstclassLayer = writeTimetableFirstclassLayer;
    this.writeTimetableFirstclassTitle = writeTimetableFirstclassTitle;
    this.writeTimetableFriday = writeTimetableFriday;
    this.writeTimetableLastDayofweekLayer = writeTimetableLastDayofweekLayer;
    this.writeTimetableLastDayofweekTitle = writeTimetableLastDayofweekTitle;
    this.writeTimetableLessontimeViewStub = writeTimetableLessontimeViewStub;
    this.writeTimetableLunchtimeEditStub = writeTimetableLunchtimeEditStub;
    this.writeTimetableLunchtimeViewStub = writeTimetableLunchtimeViewStub;
    this.writeTimetableSaturday = writeTimetableSaturday;
    this.writeTimetableStartBottomLine = writeTimetableStartBottomLine;
    this.writeTimetableStartDate = writeTimetableStartDate;
    this.writeTimetableStartDateLayer = writeTimetableStartDateLayer;
    this.writeTimetableStartDateTextFrame = writeTimetableStartDateTextFrame;
    this.writeTimetableStartDateTitle = writeTimetableStartDateTitle;
    this.writeTimetableStartTime = writeTimetableStartTime;
    this.writeTimetableStartTimeBottomLine = writeTimetableStartTimeBottomLine;
    this.writeTimetableStartTimeLayer = writeTimetableStartTimeLayer;
    this.writeTimetableStartTimeTitle = writeTimetableStartTimeTitle;
    this.writeTimetableStartTopLine = writeTimetableStartTopLine;
    this.writeTimetableSunday = writeTimetableSunday;
    this.writeTimetableTimeArrow = writeTimetableTimeArrow;
    this.writeTimetableTimeDateTextFrame = writeTimetableTimeDateTextFrame;
    this.writeTimetableTimeEditStub = writeTimetableTimeEditStub;
    this.writeTimetableTimeLayer = writeTimetableTimeLayer;
    this.writeTypeElementaryschool = writeTypeElementaryschool;
    this.writeTypeHighschool = writeTypeHighschool;
    this.writeTypeLayer = writeTypeLayer;
    this.writeTypeMiddleschool = writeTypeMiddleschool;
    this.writeTypeUniversity = writeTypeUniversity;
    this.writeWheelDateTimePickerEditStub = writeWheelDateTimePickerEditStub;
    this.writeWheelDateTimePickerHourEditStub = writeWheelDateTimePickerHourEditStub;
  }

  /**
   * Returns the root captured at bind time with its narrower CustomRelativeLayout type, which the
   * ViewBinding interface allows as a covariant override of getRoot.
   */
  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteTimetableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from. The root
    // element's layout_width and layout_height are therefore not turned into LayoutParams until
    // the root is added to some parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates write_timetable_activity, optionally adds the root to parent, and binds it. getRoot
   * on the result is the inflated root even when that root was attached.
   */
  @NonNull
  public static WriteTimetableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent is, so the inflater returns the inflated root itself;
    // with true it would return the parent, which bind could not use. When parent is non-null, the
    // inflater still uses it to create LayoutParams for the root, so the manual addView below
    // keeps the layout's size attributes.
    View root = inflater.inflate(R.layout.write_timetable_activity, parent, false);
    // If attachToParent is true, parent must be non-null; a null parent throws
    // NullPointerException on addView. The root is added before bind runs, so a missing id throws
    // after the root is already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the inflated root, not the parent, so views that the parent already held
    // are never picked up.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree whose root must be a CustomRelativeLayout containing
   * every required id. A missing id throws a NullPointerException that names it, and a view of the
   * wrong class throws a ClassCastException.
   */
  @NonNull
  public static WriteTimetableActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that
    // after a break it still names the missing view for the exception message.
    int id;
    // The labeled block exits only through the return at its end or through a break, and each
    // break jumps straight to the exception below. Lookups run in a fixed order and the first
    // absent id stops the method, so when several are missing only the first in this order is
    // reported. For example, if both write_add and write_content are absent, the message names
    // write_add.
    missingId: {
      id = R.id.description;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, which is why the root is taken by a cast further down instead of by id. The return
      // type is inferred from the variable, so a view of a different class fails here with a
      // ClassCastException.
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.write_add;
      ImageButton writeAdd = ViewBindings.findChildViewById(rootView, id);
      if (writeAdd == null) {
        break missingId;
      }

      id = R.id.write_cancel;
      ImageButton writeCancel = ViewBindings.findChildViewById(rootView, id);
      if (writeCancel == null) {
        break missingId;
      }

      id = R.id.write_color_grid_edit_stub;
      ViewStub writeColorGridEditStub = ViewBindings.findChildViewById(rootView, id);
      if (writeColorGridEditStub == null) {
        break missingId;
      }

      id = R.id.write_color_grid_view_stub;
      ViewStub writeColorGridViewStub = ViewBindings.findChildViewById(rootView, id);
      if (writeColorGridViewStub == null) {
        break missingId;
      }

      id = R.id.write_content;
      EditText writeContent = ViewBindings.findChildViewById(rootView, id);
      if (writeContent == null) {
        break missingId;
      }

      id = R.id.write_content_layer;
      FrameLayout writeContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeContentLayer == null) {
        break missingId;
      }

      id = R.id.write_date_year_picker_stub;
      ViewStub writeDateYearPickerStub = ViewBindings.findChildViewById(rootView, id);
      if (writeDateYearPickerStub == null) {
        break missingId;
      }

      // These two lookups are bound as plain View, so any view class in the layout satisfies them;
      // only the id has to be present.
      id = R.id.write_empty_view;
      View writeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (writeEmptyView == null) {
        break missingId;
      }

      id = R.id.write_empty_view_for_fab;
      View writeEmptyViewForFab = ViewBindings.findChildViewById(rootView, id);
      if (writeEmptyViewForFab == null) {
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

      // The root is cast, not looked up, and id is not updated here, so a failure at this step is
      // a ClassCastException rather than the missing-id exception. The same cast runs again in the
      // constructor call below, so writeRoot and rootView end up as one object.
      CustomRelativeLayout writeRoot = (CustomRelativeLayout) rootView;

      id = R.id.write_reminder_edit_stub;
      ViewStub writeReminderEditStub = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderEditStub == null) {
        break missingId;
      }

      id = R.id.write_reminder_view_stub;
      ViewStub writeReminderViewStub = ViewBindings.findChildViewById(rootView, id);
      if (writeReminderViewStub == null) {
        break missingId;
      }

      id = R.id.write_scroll_view_timetable;
      CustomScrollView writeScrollViewTimetable = ViewBindings.findChildViewById(rootView, id);
      if (writeScrollViewTimetable == null) {
        break missingId;
      }

      // A stub lookup succeeds only while that stub is still in the tree. Suppose bind runs again
      // on a root whose stub was already inflated and removed, and no other view carries its id.
      // The lookup then returns null and bind throws.
      id = R.id.write_timetable_class_time_edit_stub;
      ViewStub writeTimetableClassTimeEditStub = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableClassTimeEditStub == null) {
        break missingId;
      }

      id = R.id.write_timetable_cleantime_edit_stub;
      ViewStub writeTimetableCleantimeEditStub = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableCleantimeEditStub == null) {
        break missingId;
      }

      id = R.id.write_timetable_cleantime_view_stub;
      ViewStub writeTimetableCleantimeViewStub = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableCleantimeViewStub == null) {
        break missingId;
      }

      id = R.id.write_timetable_date_arrow;
      View writeTimetableDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableDateArrow == null) {
        break missingId;
      }

      id = R.id.write_timetable_date_layer;
      LinearLayout writeTimetableDateLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableDateLayer == null) {
        break missingId;
      }

      id = R.id.write_timetable_description;
      TextView writeTimetableDescription = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableDescription == null) {
        break missingId;
      }

      id = R.id.write_timetable_description_layer;
      LinearLayout writeTimetableDescriptionLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableDescriptionLayer == null) {
        break missingId;
      }

      id = R.id.write_timetable_description_title;
      TextView writeTimetableDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.write_timetable_end_bottom_line;
      View writeTimetableEndBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableEndBottomLine == null) {
        break missingId;
      }

      id = R.id.write_timetable_end_class;
      TextView writeTimetableEndClass = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableEndClass == null) {
        break missingId;
      }

      id = R.id.write_timetable_end_class_edit_stub;
      ViewStub writeTimetableEndClassEditStub = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableEndClassEditStub == null) {
        break missingId;
      }

      id = R.id.write_timetable_end_class_layer;
      LinearLayout writeTimetableEndClassLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableEndClassLayer == null) {
        break missingId;
      }

      id = R.id.write_timetable_end_class_title;
      TextView writeTimetableEndClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableEndClassTitle == null) {
        break missingId;
      }

      id = R.id.write_timetable_end_date;
      TextView writeTimetableEndDate = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableEndDate == null) {
        break missingId;
      }

      id = R.id.write_timetable_end_date_layer;
      FrameLayout writeTimetableEndDateLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableEndDateLayer == null) {
        break missingId;
      }

      id = R.id.write_timetable_end_date_title;
      TextView writeTimetableEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableEndDateTitle == null) {
        break missingId;
      }

      id = R.id.write_timetable_end_time;
      TextView writeTimetableEndTime = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableEndTime == null) {
        break missingId;
      }

      id = R.id.write_timetable_end_time_bottom_line;
      View writeTimetableEndTimeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableEndTimeBottomLine == null) {
        break missingId;
      }

      id = R.id.write_timetable_end_time_layer;
      LinearLayout writeTimetableEndTimeLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableEndTimeLayer == null) {
        break missingId;
      }

      id = R.id.write_timetable_end_time_title;
      TextView writeTimetableEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.write_timetable_end_top_line;
      View writeTimetableEndTopLine = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableEndTopLine == null) {
        break missingId;
      }

      id = R.id.write_timetable_firstclass_button;
      TintSwitchCompat writeTimetableFirstclassButton = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableFirstclassButton == null) {
        break missingId;
      }

      id = R.id.write_timetable_firstclass_layer;
      RelativeLayout writeTimetableFirstclassLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableFirstclassLayer == null) {
        break missingId;
      }

      id = R.id.write_timetable_firstclass_title;
      TextView writeTimetableFirstclassTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableFirstclassTitle == null) {
        break missingId;
      }

      // The day toggles are found in the order Friday, Saturday, Sunday, with other ids between
      // them. The order of these statements, not the on-screen order, decides which missing id
      // gets reported.
      id = R.id.write_timetable_friday;
      TintCheckedTextView writeTimetableFriday = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableFriday == null) {
        break missingId;
      }

      id = R.id.write_timetable_last_dayofweek_layer;
      RelativeLayout writeTimetableLastDayofweekLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableLastDayofweekLayer == null) {
        break missingId;
      }

      id = R.id.write_timetable_last_dayofweek_title;
      TextView writeTimetableLastDayofweekTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableLastDayofweekTitle == null) {
        break missingId;
      }

      id = R.id.write_timetable_lessontime_view_stub;
      ViewStub writeTimetableLessontimeViewStub = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableLessontimeViewStub == null) {
        break missingId;
      }

      id = R.id.write_timetable_lunchtime_edit_stub;
      ViewStub writeTimetableLunchtimeEditStub = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableLunchtimeEditStub == null) {
        break missingId;
      }

      id = R.id.write_timetable_lunchtime_view_stub;
      ViewStub writeTimetableLunchtimeViewStub = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableLunchtimeViewStub == null) {
        break missingId;
      }

      id = R.id.write_timetable_saturday;
      TintCheckedTextView writeTimetableSaturday = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableSaturday == null) {
        break missingId;
      }

      id = R.id.write_timetable_start_bottom_line;
      View writeTimetableStartBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableStartBottomLine == null) {
        break missingId;
      }

      id = R.id.write_timetable_start_date;
      TextView writeTimetableStartDate = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableStartDate == null) {
        break missingId;
      }

      id = R.id.write_timetable_start_date_layer;
      LinearLayout writeTimetableStartDateLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableStartDateLayer == null) {
        break missingId;
      }

      id = R.id.write_timetable_start_date_text_frame;
      LinearLayout writeTimetableStartDateTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableStartDateTextFrame == null) {
        break missingId;
      }

      id = R.id.write_timetable_start_date_title;
      TextView writeTimetableStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableStartDateTitle == null) {
        break missingId;
      }

      id = R.id.write_timetable_start_time;
      TextView writeTimetableStartTime = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableStartTime == null) {
        break missingId;
      }

      id = R.id.write_timetable_start_time_bottom_line;
      View writeTimetableStartTimeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableStartTimeBottomLine == null) {
        break missingId;
      }

      id = R.id.write_timetable_start_time_layer;
      LinearLayout writeTimetableStartTimeLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableStartTimeLayer == null) {
        break missingId;
      }

      id = R.id.write_timetable_start_time_title;
      TextView writeTimetableStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.write_timetable_start_top_line;
      View writeTimetableStartTopLine = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableStartTopLine == null) {
        break missingId;
      }

      id = R.id.write_timetable_sunday;
      TintCheckedTextView writeTimetableSunday = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableSunday == null) {
        break missingId;
      }

      id = R.id.write_timetable_time_arrow;
      View writeTimetableTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableTimeArrow == null) {
        break missingId;
      }

      id = R.id.write_timetable_time_date_text_frame;
      LinearLayout writeTimetableTimeDateTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableTimeDateTextFrame == null) {
        break missingId;
      }

      id = R.id.write_timetable_time_edit_stub;
      ViewStub writeTimetableTimeEditStub = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableTimeEditStub == null) {
        break missingId;
      }

      id = R.id.write_timetable_time_layer;
      LinearLayout writeTimetableTimeLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeTimetableTimeLayer == null) {
        break missingId;
      }

      id = R.id.write_type_elementaryschool;
      TextView writeTypeElementaryschool = ViewBindings.findChildViewById(rootView, id);
      if (writeTypeElementaryschool == null) {
        break missingId;
      }

      id = R.id.write_type_highschool;
      TextView writeTypeHighschool = ViewBindings.findChildViewById(rootView, id);
      if (writeTypeHighschool == null) {
        break missingId;
      }

      // writeTypeLayer is bound as a HorizontalScrollView, so the view with this id must be that
      // class or a subclass.
      id = R.id.write_type_layer;
      HorizontalScrollView writeTypeLayer = ViewBindings.findChildViewById(rootView, id);
      if (writeTypeLayer == null) {
        break missingId;
      }

      id = R.id.write_type_middleschool;
      TextView writeTypeMiddleschool = ViewBindings.findChildViewById(rootView, id);
      if (writeTypeMiddleschool == null) {
        break missingId;
      }

      id = R.id.write_type_university;
      TextView writeTypeUniversity = ViewBindings.findChildViewById(rootView, id);
      if (writeTypeUniversity == null) {
        break missingId;
      }

      id = R.id.write_wheel_date_time_picker_edit_stub;
      ViewStub writeWheelDateTimePickerEditStub = ViewBindings.findChildViewById(rootView, id);
      if (writeWheelDateTimePickerEditStub == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means every id was found, so
      // the constructor receives no null argument.
      id = R.id.write_wheel_date_time_picker_hour_edit_stub;
      ViewStub writeWheelDateTimePickerHourEditStub = ViewBindings.findChildViewById(rootView, id);
      if (writeWheelDateTimePickerHourEditStub == null) {
        break missingId;
      }

      // rootView is cast again for the first argument and writeRoot is passed already cast, so
      // both fields get the same object. Arguments must match the constructor's parameter order
      // exactly. Many neighbouring parameters share a type such as ViewStub or TextView, so a swap
      // would still compile and would bind the wrong view to a field.
      return new WriteTimetableActivityBinding((CustomRelativeLayout) rootView, description, image,
          writeAdd, writeCancel, writeColorGridEditStub, writeColorGridViewStub, writeContent,
          writeContentLayer, writeDateYearPickerStub, writeEmptyView, writeEmptyViewForFab,
          writeHeader, writeHeaderTitle, writeRoot, writeReminderEditStub, writeReminderViewStub,
          writeScrollViewTimetable, writeTimetableClassTimeEditStub,
          writeTimetableCleantimeEditStub, writeTimetableCleantimeViewStub, writeTimetableDateArrow,
          writeTimetableDateLayer, writeTimetableDescription, writeTimetableDescriptionLayer,
          writeTimetableDescriptionTitle, writeTimetableEndBottomLine, writeTimetableEndClass,
          writeTimetableEndClassEditStub, writeTimetableEndClassLayer, writeTimetableEndClassTitle,
          writeTimetableEndDate, writeTimetableEndDateLayer, writeTimetableEndDateTitle,
          writeTimetableEndTime, writeTimetableEndTimeBottomLine, writeTimetableEndTimeLayer,
          writeTimetableEndTimeTitle, writeTimetableEndTopLine, writeTimetableFirstclassButton,
          writeTimetableFirstclassLayer, writeTimetableFirstclassTitle, writeTimetableFriday,
          writeTimetableLastDayofweekLayer, writeTimetableLastDayofweekTitle,
          writeTimetableLessontimeViewStub, writeTimetableLunchtimeEditStub,
          writeTimetableLunchtimeViewStub, writeTimetableSaturday, writeTimetableStartBottomLine,
          writeTimetableStartDate, writeTimetableStartDateLayer, writeTimetableStartDateTextFrame,
          writeTimetableStartDateTitle, writeTimetableStartTime, writeTimetableStartTimeBottomLine,
          writeTimetableStartTimeLayer, writeTimetableStartTimeTitle, writeTimetableStartTopLine,
          writeTimetableSunday, writeTimetableTimeArrow, writeTimetableTimeDateTextFrame,
          writeTimetableTimeEditStub, writeTimetableTimeLayer, writeTypeElementaryschool,
          writeTypeHighschool, writeTypeLayer, writeTypeMiddleschool, writeTypeUniversity,
          writeWheelDateTimePickerEditStub, writeWheelDateTimePickerHourEditStub);
    }
    // Reached only through a break, so id holds the first missing id in lookup order.
    // getResourceName returns the full name in package:type/entry form. It throws
    // Resources.NotFoundException if these resources do not know the id, which would replace the
    // exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException although nothing was dereferenced, so callers see the
    // missing view's name in the message rather than a later failure on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
