/*
 * Wires a PasscodeActivity's layout to its fields and click handlers, using ButterKnife's Utils to
 * look up each view by id under a root view. The text fields and the list of four input indicators
 * are written straight into the activity's fields. The cancel, lost-password, ten digit and
 * backspace views each get a debounced click listener that forwards to a method on the activity.
 * Those clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. Bind once, after the layout is set, and call unbind at most once: a second call
 * throws.
 */
package com.nhn.android.calendar.common.passcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class PasscodeActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect that the bindings are already cleared.
   */
  private PasscodeActivity activity;

  /**
   * This view and the other view fields below are kept only so unbind can remove their click
   * listeners.
   */
  private View cancelView;

  private View lostPasswordView;

  private View number0View;

  private View number1View;

  private View number2View;

  private View number3View;

  private View number4View;

  private View number5View;

  private View number6View;

  private View number7View;

  private View number8View;

  private View number9View;

  private View backspaceView;

  @UiThread
  public PasscodeActivity_ViewBinding(final PasscodeActivity activity) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PasscodeActivity_ViewBinding(final PasscodeActivity activity, View source) {
    this.activity = activity;

    // A missing view or one of the wrong type fails here with an exception whose message includes
    // the quoted description, rather than leaving a null field.
    activity.message = Utils.findRequiredViewAsType(source, R.id.passcode_message, "field 'message'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.passcode_cancel, "field 'cancelButton' and method 'onCancelClicked'");
    activity.cancelButton = view;
    cancelView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // post has run, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lost_password_message, "field 'lostPasswordMessage' and method 'onLostPasswordClicked'");
    // The same view found above is cast to TextView for the field, and the cast fails with the
    // described message if it is some other type.
    activity.lostPasswordMessage = Utils.castView(view, R.id.lost_password_message, "field 'lostPasswordMessage'", TextView.class);
    lostPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onLostPasswordClicked();
      }
    });
    // All ten digit keys share one handler and pass the clicked view, so the activity must tell
    // the digits apart from that view; none of them is stored on the activity.
    view = Utils.findRequiredView(source, R.id.passcode_number0, "method 'onNumberClicked'");
    number0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onNumberClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passcode_number1, "method 'onNumberClicked'");
    number1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onNumberClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passcode_number2, "method 'onNumberClicked'");
    number2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onNumberClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passcode_number3, "method 'onNumberClicked'");
    number3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onNumberClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passcode_number4, "method 'onNumberClicked'");
    number4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onNumberClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passcode_number5, "method 'onNumberClicked'");
    number5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onNumberClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passcode_number6, "method 'onNumberClicked'");
    number6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onNumberClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passcode_number7, "method 'onNumberClicked'");
    number7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onNumberClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passcode_number8, "method 'onNumberClicked'");
    number8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onNumberClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passcode_number9, "method 'onNumberClicked'");
    number9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onNumberClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passcode_backspace, "method 'onBackspaceClicked'");
    backspaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onBackspaceClicked();
      }
    });

    // The indicators are listed in id order 1 to 4, so list index 0 is passcode_input_1 and index
    // 3 is passcode_input_4. Since each view is required, no null is filtered out and the list
    // always has four entries.
    activity.inputViewButton = Utils.listFilteringNull(new ImageView[]{Utils.findRequiredViewAsType(source, R.id.passcode_input_1, "field 'inputViewButton'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.passcode_input_2, "field 'inputViewButton'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.passcode_input_3, "field 'inputViewButton'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.passcode_input_4, "field 'inputViewButton'", ImageView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so that this.activity can be cleared first while its fields are still
    // reachable for nulling.
    PasscodeActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.activity = null;
    activity.message = null;
    activity.cancelButton = null;
    activity.lostPasswordMessage = null;
    activity.inputViewButton = null;

    // The listeners are anonymous classes holding the activity, so removing them stops these views
    // from keeping the activity reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    lostPasswordView.setOnClickListener(null);
    lostPasswordView = null;
    number0View.setOnClickListener(null);
    number0View = null;
    number1View.setOnClickListener(null);
    number1View = null;
    number2View.setOnClickListener(null);
    number2View = null;
    number3View.setOnClickListener(null);
    number3View = null;
    number4View.setOnClickListener(null);
    number4View = null;
    number5View.setOnClickListener(null);
    number5View = null;
    number6View.setOnClickListener(null);
    number6View = null;
    number7View.setOnClickListener(null);
    number7View = null;
    number8View.setOnClickListener(null);
    number8View = null;
    number9View.setOnClickListener(null);
    number9View = null;
    backspaceView.setOnClickListener(null);
    backspaceView = null;
  }
}
