/*
 * Fills AnniversaryActivity's bound fields: it finds the toolbar and title views under a source
 * view and resolves the anniversary color, the toolbar component color and the back icon from
 * resources. unbind clears only the two view references and may run once; a second call throws
 * IllegalStateException.
 */
package com.nhn.android.calendar.ui.anniversary;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class AnniversaryActivity_ViewBinding implements Unbinder {
  private AnniversaryActivity target;

  @UiThread
  public AnniversaryActivity_ViewBinding(AnniversaryActivity target) {
    // Uses the window's decor view as the source, so it must run after setContentView or the views
    // will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnniversaryActivity_ViewBinding(AnniversaryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and it names
    // the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    Context context = source.getContext();
    target.defaultAnniversaryColor = ContextCompat.getColor(context, R.color.anniversary_color);
    target.toolbarComponentColor = ContextCompat.getColor(context, R.color.theme_date);
    target.backDrawable = ContextCompat.getDrawable(context, R.drawable.ic_top_back);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnniversaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
  }
}
