/*
 * Holds direct references to the views of the widget_quick_add layout so callers can reach them
 * without looking each one up again. Instances come only from bind, either called on an existing
 * view tree or reached through inflate, which builds the layout and then binds it. bind looks up
 * each of the twenty child ids in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. Otherwise it wraps the root, cast to FrameLayout,
 * together with the found children. All references are final, so a binding always points at the
 * tree it was built from.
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

/**
 * Implements ViewBinding so code that accepts any binding can reach the root through getRoot. The
 * class is final and its constructor private, so bind is the only way to get an instance.
 */
public final class WidgetQuickAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout aiInputBar;

  @NonNull
  public final ImageView aiInputBarBackground;

  @NonNull
  public final TextView aiInputHint;

  @NonNull
  public final ImageView aiSymbol;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout diaryButton;

  @NonNull
  public final ImageView diaryButtonImage;

  @NonNull
  public final TextView diaryButtonText;

  @NonNull
  public final LinearLayout habitButton;

  @NonNull
  public final ImageView habitButtonImage;

  @NonNull
  public final TextView habitButtonText;

  @NonNull
  public final LinearLayout scheduleButton;

  @NonNull
  public final ImageView scheduleButtonImage;

  @NonNull
  public final TextView scheduleButtonText;

  @NonNull
  public final LinearLayout todoButton;

  @NonNull
  public final ImageView todoButtonImage;

  @NonNull
  public final TextView todoButtonText;

  @NonNull
  public final ImageView voiceButton;

  /**
   * Only stores the references. bind has already checked every argument for null, so no field here
   * is ever null.
   */
  private WidgetQuickAddBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout aiInputBar,
      @NonNull ImageView aiInputBarBackground, @NonNull TextView aiInputHint,
      @NonNull ImageView aiSymbol, @NonNull ImageView background,
      @NonNull LinearLayout buttonsContainer, @NonNull LinearLayout container,
      @NonNull LinearLayout diaryButton, @NonNull ImageView diaryButtonImage,
      @NonNull TextView diaryButtonText, @NonNull LinearLayout habitButton,
      @NonNull ImageView habitButtonImage, @NonNull TextView habitButtonText,
      @NonNull LinearLayout scheduleButton, @NonNull ImageView scheduleButtonImage,
      @NonNull TextView scheduleButtonText, @NonNull LinearLayout todoButton,
      @NonNull ImageView todoButtonImage, @NonNull TextView todoButtonText,
      @NonNull ImageView voiceButton) {
    this.rootLayout = rootLayout;
    this.aiInputBar = aiInputBar;
    this.aiInputBarBackground = aiInputBarBackground;
    this.aiInputHint = aiInputHint;
    this.aiSymbol = aiSymbol;
    this.background = background;
    this.buttonsContainer = buttonsContainer;
    this.container = container;
    this.diaryButton = diaryButton;
    this.diaryButtonImage = diaryButtonImage;
    this.diaryButtonText = diaryButtonText;
    this.habitButton = habitButton;
    this.habitButtonImage = habitButtonImage;
    this.habitButtonText = habitButtonText;
    this.scheduleButton = scheduleButton;
    this.scheduleButtonImage = scheduleButtonImage;
    this.scheduleButtonText = scheduleButtonText;
    this.todoButton = todoButton;
    this.todoButtonImage = todoButtonImage;
    this.todoButtonText = todoButtonText;
    this.voiceButton = voiceButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetQuickAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the layout's root element are not
    // resolved against any container, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetQuickAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater can then still build layout
    // parameters suited to the parent, while the attaching is done separately below.
    View root = inflater.inflate(R.layout.widget_quick_add, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws, the new view has already been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static WidgetQuickAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump past the return with id still holding the id
    // that was just tried. For example, if both diary_button_image and voice_button are absent,
    // diary_button_image is checked first, so it is the one named in the message.
    missingId: {
      id = R.id.ai_input_bar;
      FrameLayout aiInputBar = ViewBindings.findChildViewById(rootView, id);
      if (aiInputBar == null) {
        break missingId;
      }

      id = R.id.ai_input_bar_background;
      ImageView aiInputBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (aiInputBarBackground == null) {
        break missingId;
      }

      id = R.id.ai_input_hint;
      TextView aiInputHint = ViewBindings.findChildViewById(rootView, id);
      if (aiInputHint == null) {
        break missingId;
      }

      id = R.id.ai_symbol;
      ImageView aiSymbol = ViewBindings.findChildViewById(rootView, id);
      if (aiSymbol == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.diary_button;
      LinearLayout diaryButton = ViewBindings.findChildViewById(rootView, id);
      if (diaryButton == null) {
        break missingId;
      }

      id = R.id.diary_button_image;
      ImageView diaryButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (diaryButtonImage == null) {
        break missingId;
      }

      id = R.id.diary_button_text;
      TextView diaryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (diaryButtonText == null) {
        break missingId;
      }

      id = R.id.habit_button;
      LinearLayout habitButton = ViewBindings.findChildViewById(rootView, id);
      if (habitButton == null) {
        break missingId;
      }

      id = R.id.habit_button_image;
      ImageView habitButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (habitButtonImage == null) {
        break missingId;
      }

      id = R.id.habit_button_text;
      TextView habitButtonText = ViewBindings.findChildViewById(rootView, id);
      if (habitButtonText == null) {
        break missingId;
      }

      id = R.id.schedule_button;
      LinearLayout scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      id = R.id.schedule_button_image;
      ImageView scheduleButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButtonImage == null) {
        break missingId;
      }

      id = R.id.schedule_button_text;
      TextView scheduleButtonText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButtonText == null) {
        break missingId;
      }

      id = R.id.todo_button;
      LinearLayout todoButton = ViewBindings.findChildViewById(rootView, id);
      if (todoButton == null) {
        break missingId;
      }

      id = R.id.todo_button_image;
      ImageView todoButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (todoButtonImage == null) {
        break missingId;
      }

      id = R.id.todo_button_text;
      TextView todoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (todoButtonText == null) {
        break missingId;
      }

      id = R.id.voice_button;
      ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The argument order must match the
      // constructor's parameter order by hand, since several neighbouring arguments share a type
      // and a swap would still compile.
      return new WidgetQuickAddBinding((FrameLayout) rootView, aiInputBar, aiInputBarBackground,
          aiInputHint, aiSymbol, background, buttonsContainer, container, diaryButton,
          diaryButtonImage, diaryButtonText, habitButton, habitButtonImage, habitButtonText,
          scheduleButton, scheduleButtonImage, scheduleButtonText, todoButton, todoButtonImage,
          todoButtonText, voiceButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
