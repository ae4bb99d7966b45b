/*
 * Callback that receives the EditorNavigationError when editor navigation fails.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator;

import org.jetbrains.annotations.NotNull;

public interface EditorNavigationErrorListener {
   void onNavigationError(@NotNull EditorNavigationError error);
}
