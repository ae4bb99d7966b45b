/*
 * Singleton text watcher that, after every edit, hands the edited text to
 * MemoAutoLink.removeShortPhoneLinks. The before and during callbacks do nothing, and a null
 * Editable is ignored.
 */
package com.nhn.android.calendar.core.mobile.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ShortPhoneLinkRemover implements TextWatcher {
  @NotNull
  public static final ShortPhoneLinkRemover INSTANCE = new ShortPhoneLinkRemover();

  private ShortPhoneLinkRemover() {
  }

  @Override
  public void beforeTextChanged(@Nullable final CharSequence s, final int start, final int count, final int after) {
  }

  @Override
  public void onTextChanged(@Nullable final CharSequence s, final int start, final int before, final int count) {
  }

  @Override
  public void afterTextChanged(@Nullable final Editable s) {
    if (s != null) {
      MemoAutoLink.removeShortPhoneLinks(s);
    }
  }
}
