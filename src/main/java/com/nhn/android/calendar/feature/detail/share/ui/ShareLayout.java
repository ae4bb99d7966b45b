/*
 * Contract for a share screen view: it exposes its root View, renders a ShareLayoutState, and
 * reports user actions as ShareLayoutEvent through a Listener.
 */
package com.nhn.android.calendar.feature.detail.share.ui;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ShareLayout {
  void initialize();

  @NotNull
  View getView();

  void setState(@NotNull ShareLayoutState state);

  void setListener(@NotNull ShareLayout.Listener listener);

  public interface Listener {
    void onEvent(@NotNull ShareLayoutEvent event);
  }
}
