/*
 * Holds typed references to the views of the item_widget_day_list layout, so callers can reach its
 * twenty-one children without repeated lookups. A binding comes from inflate, which inflates the
 * layout and then calls bind, or from bind alone on a view that is already inflated. bind looks up
 * every child by resource id in a fixed order and throws on the first one it cannot find, so an
 * instance exists only when all children were found. The root must be a LinearLayout, which
 * getRoot hands back. All fields are final and set once in the private constructor.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ItemWidgetDayListBinding implements ViewBinding {
  /**
   * Root view of the inflated layout; kept private and exposed only through getRoot, unlike the
   * public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView annualEvent;

  @NonNull
  public final TextView bottomPadding;

  @NonNull
  public final ImageView categoryView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateSection;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView fileCount;

  @NonNull
  public final ImageView habitIcon;

  @NonNull
  public final ImageView inviteeIcon;

  @NonNull
  public final ImageView itemBackground;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView lunarDate;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final FrameLayout startLayout;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final FrameLayout todoCheckButton;

  @NonNull
  public final ImageView todoCheckImage;

  @NonNull
  public final ImageView todoCheckImageAlignGuide;

  /**
   * Private so that instances come only from bind, which passes a view it actually found for every
   * argument.
   */
  private ItemWidgetDayListBinding(@NonNull LinearLayout rootView, @NonNull TextView annualEvent,
      @NonNull TextView bottomPadding, @NonNull ImageView categoryView, @NonNull TextView content,
      @NonNull LinearLayout contentLayout, @NonNull TextView date, @NonNull LinearLayout dateSection,
      @NonNull TextView description, @NonNull LinearLayout descriptionLayout,
      @NonNull TextView fileCount, @NonNull ImageView habitIcon, @NonNull ImageView inviteeIcon,
      @NonNull ImageView itemBackground, @NonNull LinearLayout layout,
      @NonNull TextView lunarDate, @NonNull FrameLayout rightLayout,
      @NonNull FrameLayout startLayout, @NonNull ImageView sticker,
      @NonNull FrameLayout todoCheckButton, @NonNull ImageView todoCheckImage,
      @NonNull ImageView todoCheckImageAlignGuide) {
    this.rootView = rootView;
    this.annualEvent = annualEvent;
    this.bottomPadding = bottomPadding;
    this.categoryView = categoryView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.date = date;
    this.dateSection = dateSection;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.fileCount = fileCount;
    this.habitIcon = habitIcon;
    this.inviteeIcon = inviteeIcon;
    this.itemBackground = itemBackground;
    this.layout = layout;
    this.lunarDate = lunarDate;
    this.rightLayout = rightLayout;
    this.startLayout = startLayout;
    this.sticker = sticker;
    this.todoCheckButton = todoCheckButton;
    this.todoCheckImage = todoCheckImage;
    this.todoCheckImageAlignGuide = todoCheckImageAlignGuide;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed narrower than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is detached and gets no layout params from any
   * container.
   */
  @NonNull
  public static ItemWidgetDayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and addView below does the attaching; this keeps root as the inflated layout itself rather
    // than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_widget_day_list, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. Each lookup stores its id before searching, so a break
   * carries the id of the first missing view out of the labeled block, and views after it are
   * never looked up.
   */
  @NonNull
  public static ItemWidgetDayListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; when one is missing, id holds its resource id.
    int id;
    // Labeled block used as a jump target: any break leaves it for the error path, while finding
    // every view ends in the return inside it.
    missingId: {
      id = R.id.annual_event;
      TextView annualEvent = ViewBindings.findChildViewById(rootView, id);
      if (annualEvent == null) {
        break missingId;
      }

      id = R.id.bottom_padding;
      TextView bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.category_view;
      ImageView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_section;
      LinearLayout dateSection = ViewBindings.findChildViewById(rootView, id);
      if (dateSection == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.file_count;
      TextView fileCount = ViewBindings.findChildViewById(rootView, id);
      if (fileCount == null) {
        break missingId;
      }

      id = R.id.habit_icon;
      ImageView habitIcon = ViewBindings.findChildViewById(rootView, id);
      if (habitIcon == null) {
        break missingId;
      }

      id = R.id.invitee_icon;
      ImageView inviteeIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteeIcon == null) {
        break missingId;
      }

      id = R.id.item_background;
      ImageView itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      // The child with id layout is looked up under the root like the others and is kept apart
      // from the root that is cast below.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lunar_date;
      TextView lunarDate = ViewBindings.findChildViewById(rootView, id);
      if (lunarDate == null) {
        break missingId;
      }

      id = R.id.right_layout;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.start_layout;
      FrameLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.todo_check_button;
      FrameLayout todoCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (todoCheckButton == null) {
        break missingId;
      }

      id = R.id.todo_check_image;
      ImageView todoCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (todoCheckImage == null) {
        break missingId;
      }

      id = R.id.todo_check_image_align_guide;
      ImageView todoCheckImageAlignGuide = ViewBindings.findChildViewById(rootView, id);
      if (todoCheckImageAlignGuide == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeeded; casting rootView to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new ItemWidgetDayListBinding((LinearLayout) rootView, annualEvent, bottomPadding,
          categoryView, content, contentLayout, date, dateSection, description, descriptionLayout,
          fileCount, habitIcon, inviteeIcon, itemBackground, layout, lunarDate, rightLayout,
          startLayout, sticker, todoCheckButton, todoCheckImage, todoCheckImageAlignGuide);
    }
    // getResourceName turns the saved id into a name of the form package:id/entry, for example
    // ending in id/date_section when that view is absent, so the message names the view instead of
    // a raw number; an id with no resource throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
