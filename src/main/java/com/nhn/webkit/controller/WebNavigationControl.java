/*
 * Declares history checks and moves, back-press handling, and access to the navigation list.
 */
package com.nhn.webkit.controller;

import org.jetbrains.annotations.NotNull;

public interface WebNavigationControl {
	boolean canGoBack();
	boolean canGoForward();

	void goBack();
	void goForward();
	boolean goBackBy();

	boolean backPressed();

	@NotNull
	WebNavigationList getNavigationList();
}
