/*
 * Receives a WebLoadingEvent together with the controller whose loading state changed.
 */
package com.nhn.webkit.controller;

import org.jetbrains.annotations.NotNull;

public interface WebNavigationListener {
	void onStateChanged(@NotNull WebViewController controller, @NotNull WebLoadingEvent event);
}
