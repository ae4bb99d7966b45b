/*
 * Connects WeatherDialogFragment to its layout. The constructor looks up the required web view and
 * cancel button in source, fills the fragment's webView field and routes cancel clicks to
 * onCancelClicked, and unbind undoes all of this.
 */
package com.nhn.android.calendar.ui.briefing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class WeatherDialogFragment_ViewBinding implements Unbinder {
  private WeatherDialogFragment target;

  private View cancelView;

  @UiThread
  public WeatherDialogFragment_ViewBinding(final WeatherDialogFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the view is missing or has the wrong type, and the message names the
    // field or method concerned.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherDialogFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
